// Stand-in for XPopup: how a popup enters (the stand-in shows every popup without animation).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, NoAnimation
}
