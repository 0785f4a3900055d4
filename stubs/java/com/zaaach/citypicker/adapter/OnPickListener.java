// Stand-in for CityPicker: told the picked city, a request to locate, or a cancel.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
