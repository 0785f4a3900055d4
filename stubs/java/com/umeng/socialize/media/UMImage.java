// Stand-in for Umeng share: a shared picture (a bitmap, a resource or a URL).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private final Object source;

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, String url) {
        source = url;
    }

    @Override
    public String toString() {
        return "UMImage{" + source + "}";
    }
}
