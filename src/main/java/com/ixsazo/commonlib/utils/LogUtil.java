/*
 * Error-level logging under one tag; String.valueOf turns null into "null".
 */
package com.ixsazo.commonlib.utils;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "ggzj";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
