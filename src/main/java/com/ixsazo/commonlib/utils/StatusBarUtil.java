/*
 * Status bar helpers. setTransparent and setTextDark act only on an Activity context and do
 * nothing for any other context. Both OR flags into the decor view's current system UI flags
 * instead of replacing them, so flags set earlier survive. getHeight returns 0 when the platform
 * dimension cannot be found.
 */
package com.ixsazo.commonlib.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class StatusBarUtil {
    /** Lays the content under a transparent status bar. */
    public static void setTransparent(Context context) {
        if (!(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar text and icons (for light backgrounds) or light ones. */
    public static void setTextDark(Context context, boolean dark) {
        if (!(context instanceof Activity)) return;
        View decor = ((Activity) context).getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; setting it gives dark icons and clearing it gives
        // light ones.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is absent, hence the fallback.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
