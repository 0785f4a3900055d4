// Stand-in for XPopup: told the text an input dialog was confirmed with.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
