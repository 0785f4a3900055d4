/*
 * Screen and keyboard helpers. getScreenWidth reads the application's display metrics, so it needs
 * BaseApplication to have run onCreate.
 */
package com.ixsazo.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixsazo.commonlib.base.BaseApplication;

public class DisplayUtil {
    public static int getScreenWidth() {
        return BaseApplication.getApplication().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5,
        // and adding 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void hideSoftInputFromWindow(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the decor view still provides the window token the keyboard is
        // bound to.
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
