package com.ixsazo.commonlib.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Image loading over Glide. The model is what Glide takes: a URL, a file path, an asset URI...
 */
public class GlideHelper {
    private static RequestManager with(Context context, ImageView imageView) {
        return Glide.with(context != null ? context : imageView.getContext());
    }

    public static void loadImage(Context context, ImageView imageView, Object model) {
        with(context, imageView).load(model).into(imageView);
    }

    /** Keeps the picture at its own size instead of the view's. */
    public static void loadOriginImage(Context context, ImageView imageView, Object model) {
        with(context, imageView).load(model).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    public static void loadCircleImage(Context context, ImageView imageView, Object model, int placeholder) {
        with(context, imageView).load(model)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }
}
