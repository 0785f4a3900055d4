// Stand-in for appupdate (azhon): dp to pixels.
package com.azhon.appupdate.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
