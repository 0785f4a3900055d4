// Stand-in for XPopup: told when a confirm dialog is confirmed.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
