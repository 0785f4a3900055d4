// Stand-in for XPopup: the built-in list dialog (also used for the list attached to a view): one
// row per entry, with an icon when given; choosing a row reports it and dismisses.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class CenterListPopupView extends CenterPopupView {
    public CenterListPopupView(Context context, CharSequence title, String[] data, int[] iconIds,
                               OnSelectListener listener) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        if (title != null && title.length() > 0) box.addView(ConfirmPopupView.text(context, title));
        for (int i = 0; i < data.length; i++) {
            final int position = i;
            TextView row = ConfirmPopupView.text(context, data[i]);
            row.setPadding(pad, pad, pad, pad);
            if (iconIds != null && i < iconIds.length) {
                row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            row.setOnClickListener(v -> {
                if (listener != null) listener.onSelect(position, data[position]);
                dismiss();
            });
            box.addView(row);
        }
        addView(box);
    }
}
