// Stand-in for XPopup: a popup is a view shown in a full-window dialog. On the first show it
// inflates getImplLayoutId() and runs onCreate; each show runs onShow, each dismissal onDismiss.
// The content is centred, at the bottom or full screen according to the popup kind, or just below
// the view given to atView, moved by the offsets; a tap beside it dismisses when the builder allows.
// A popup on an activity is dismissed when that activity is destroyed.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.impl.FullScreenPopupView;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;
    private boolean dismissed = true;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isDismiss() {
        return dismissed;
    }

    public BasePopupView show() {
        if (!dismissed) return this;
        if (!created) {
            created = true;
            View content = getImplLayoutId() != 0
                    ? LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false)
                    : getChildAt(0);
            if (content != null) {
                if (content.getParent() == null) addView(content);
                content.setLayoutParams(contentParams());
                content.setClickable(true);
            }
            if (getContext() instanceof LifecycleOwner) {
                ((LifecycleOwner) getContext()).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) dismiss();
                });
            }
            onCreate();
        }
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) dismiss();
        });
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            dialog.setOnDismissListener(d -> afterDismiss());
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setSoftInputMode((popupInfo.autoOpenSoftInput
                    ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    | (popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : 0));
        }
        dismissed = false;
        dialog.show();
        // onShow runs at once because this stub has no show animation and ignores popupAnimation;
        // XPopup runs it only after its opening animation ends.
        onShow();
        return this;
    }

    private FrameLayout.LayoutParams contentParams() {
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (this instanceof FullScreenPopupView) return new FrameLayout.LayoutParams(match, match);
        if (popupInfo.atView != null) {
            int[] at = new int[2];
            popupInfo.atView.getLocationInWindow(at);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(wrap, wrap, Gravity.TOP | Gravity.START);
            params.leftMargin = at[0] + popupInfo.offsetX;
            params.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
            return params;
        }
        if (this instanceof BottomPopupView) {
            return new FrameLayout.LayoutParams(match, getPopupHeight() > 0 ? getPopupHeight() : wrap,
                    Gravity.BOTTOM);
        }
        return new FrameLayout.LayoutParams(getMaxWidth() > 0 ? getMaxWidth() : wrap,
                getPopupHeight() > 0 ? getPopupHeight() : wrap, Gravity.CENTER);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        else afterDismiss();
    }

    private void afterDismiss() {
        if (dismissed) return;
        dismissed = true;
        // onDismiss runs as soon as the dialog closes; XPopup runs it after its closing animation.
        onDismiss();
    }
}
