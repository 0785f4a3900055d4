// Stands in for Tencent TUIKit's callback interface (com.tencent.qcloud.tim.uikit.base), which no
// registry here serves: the IM stand-in reports the outcome of a call through it.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
