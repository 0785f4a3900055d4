/*
 * Static helpers for the live screens: image loading with a fallback, a camera and microphone
 * permission check, a duration formatter, and a non-cancellable dialog for an account logged in
 * elsewhere.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 直播页面的工具方法
 */
public class TCUtils {

    /** 加载图片，url 为空时显示 defaultRes */
    public static void showPicWithUrl(Context context, ImageView view, String url, int defaultRes) {
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultRes);
        } else {
            // defaultRes serves as both the loading placeholder and the error image, so a failing
            // url still shows it.
            Glide.with(context).load(url).apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)).into(view);
        }
    }

    /** 封面作为背景（url 为空时显示 defaultRes） */
    public static void blurBgPic(Context context, ImageView view, String url, int defaultRes) {
        // Delegates unchanged to showPicWithUrl.
        showPicWithUrl(context, view, url, defaultRes);
    }

    /** 摄像头和麦克风权限都有时返回 true，否则以请求码 100 申请缺少的权限 */
    public static boolean checkRecordPermission(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            // Only permissions not yet granted are requested, so if the camera is already granted
            // the request holds just RECORD_AUDIO.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), 100);
        // false means a request was made. The answer arrives in the activity's
        // onRequestPermissionsResult with code 100.
        return false;
    }

    /** 秒数格式化为 时:分:秒 */
    public static String formattedTime(long second) {
        // Hours do not wrap at 24, so 90061 seconds gives 25:01:01, and more than 99 hours simply
        // widens the hour field.
        return String.format(Locale.US, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /** 账号在别处登录：提示后关闭页面 */
    public static void showKickOut(final Activity activity) {
        // The dialog cannot be cancelled, so the only way out is the button, which finishes the
        // activity.
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("您的账号已在其他地方登录")
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }
}
