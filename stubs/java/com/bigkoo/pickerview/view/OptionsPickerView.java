// Stand-in for Android-PickerView: a dialog with one wheel per column (up to three linked
// columns: the second lists the choices under the first, the third those under the first two);
// confirming reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener listener;
    private List<? extends T> options1;
    private List<? extends List<? extends T>> options2;
    private List<? extends List<? extends List<? extends T>>> options3;
    private final NumberPicker[] wheels = new NumberPicker[3];

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener listener) {
        this.context = context;
        this.title = title;
        this.listener = listener;
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<? extends T> options1, List<? extends List<? extends T>> options2,
                          List<? extends List<? extends List<? extends T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> fill());
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1f));
        }
        fill();
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOptionsSelect(
                        wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), row))
                .show();
    }

    /** Fills each column with the choices under the current picks of the columns before it. */
    private void fill() {
        int i1 = wheels[0].getValue(), i2 = wheels[1].getValue();
        set(wheels[0], options1);
        set(wheels[1], options2 != null && i1 < options2.size() ? options2.get(i1) : null);
        List<? extends List<? extends T>> under1 = options3 != null && i1 < options3.size() ? options3.get(i1) : null;
        set(wheels[2], under1 != null && i2 < under1.size() ? under1.get(i2) : null);
    }

    private void set(NumberPicker wheel, List<? extends T> items) {
        int count = items == null ? 0 : items.size();
        wheel.setVisibility(count == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
        String[] names = new String[Math.max(count, 1)];
        // Each choice shows as String.valueOf of its item; Android-PickerView instead shows
        // getPickerViewText() for items that implement IPickerViewData.
        for (int i = 0; i < count; i++) names[i] = String.valueOf(items.get(i));
        if (count == 0) names[0] = "";
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }
}
