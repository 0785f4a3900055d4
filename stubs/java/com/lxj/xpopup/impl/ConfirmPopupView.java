// Stand-in for XPopup: the built-in confirm dialog (title, text, cancel and confirm buttons) and,
// with an input box, the input-confirm dialog. Both buttons dismiss it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    public final EditText inputView;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, boolean isHideCancel, boolean withInput,
                            CharSequence inputContent, CharSequence hint, OnConfirmListener confirm,
                            OnCancelListener cancel, OnInputConfirmListener inputConfirm) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(0xFFFFFFFF);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        if (title != null && title.length() > 0) box.addView(text(context, title));
        if (content != null && content.length() > 0) box.addView(text(context, content));
        // The input box is built into this class when withInput is set, whereas XPopup puts the
        // input dialog in its own InputConfirmPopupView subclass.
        inputView = withInput ? new EditText(context) : null;
        if (inputView != null) {
            inputView.setText(inputContent);
            inputView.setHint(hint);
            box.addView(inputView);
        }
        LinearLayout buttons = new LinearLayout(context);
        Button cancelButton = new Button(context);
        cancelButton.setText(cancelText != null ? cancelText : "取消");
        cancelButton.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
        cancelButton.setOnClickListener(v -> {
            if (cancel != null) cancel.onCancel();
            dismiss();
        });
        Button confirmButton = new Button(context);
        confirmButton.setText(confirmText != null ? confirmText : "确定");
        confirmButton.setOnClickListener(v -> {
            if (confirm != null) confirm.onConfirm();
            if (inputConfirm != null) inputConfirm.onConfirm(inputView.getText().toString());
            dismiss();
        });
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        box.addView(buttons);
        addView(box);
    }

    static TextView text(Context context, CharSequence value) {
        TextView view = new TextView(context);
        view.setText(value);
        return view;
    }
}
