// Stand-in for XPopup: told when a confirm dialog is cancelled.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
