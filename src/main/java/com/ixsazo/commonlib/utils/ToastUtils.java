/*
 * Null or empty text shows nothing. On the main thread the toast is shown at once. From another
 * thread it is posted to the main looper, so it appears a little later and the caller does not
 * wait.
 */
package com.ixsazo.commonlib.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.ixsazo.commonlib.base.BaseApplication;

/**
 * Toasts from any thread, shown on the main thread with the application context.
 */
public class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        if (text == null || text.length() == 0) return;
        // Uses the application context, so toasts need BaseApplication to be created and do not
        // depend on any screen still being alive.
        Runnable toast = () -> Toast.makeText(BaseApplication.getApplication(), text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) toast.run();
        else HANDLER.post(toast);
    }
}
