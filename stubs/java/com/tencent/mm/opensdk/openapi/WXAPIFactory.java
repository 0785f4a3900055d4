// Stand-in for the WeChat SDK: the WeChat app is not installed here, so a request is logged and
// not sent (sendReq answers false).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.util.Log;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> {
            Log.i("WXAPI", appId + " sendReq " + req + ": WeChat is not installed");
            return false;
        };
    }
}
