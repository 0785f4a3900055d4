// Stand-in for CityPicker: a list dialog offering the located city first ("定位" row), then the
// hot cities, as the caller set them; a pick reports its row and city, backing out reports cancel.
package com.zaaach.citypicker;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private final Context context;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(Context context) {
        this.context = context;
    }

    public static CityPicker from(Fragment fragment) {
        return new CityPicker(fragment.requireActivity());
    }

    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final List<City> cities = new ArrayList<>();
        if (locatedCity != null) cities.add(locatedCity);
        cities.addAll(hotCities);
        String[] names = new String[cities.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = (cities.get(i) == locatedCity ? "定位: " : "") + cities.get(i).getName();
        }
        new AlertDialog.Builder(context)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) listener.onPick(which, cities.get(which));
                })
                .setOnCancelListener(dialog -> {
                    if (listener != null) listener.onCancel();
                })
                .show();
    }
}
