/*
 * Drags a view sideways with the finger and settles it on release. processEvent needs a view set
 * first and events in order: down records the touch x and the view's offset, move follows the
 * finger, and up or cancel animates for 200 ms to the screen width, to 0, or back to the starting
 * offset. isMoving is true only between a move and the release.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向滑动移出/移回直播间的控件层：滑过屏宽的四分之一就移到底，否则弹回
 */
public class TCSwipeAnimationController {
    private final int screenWidth;
    private View animationView;
    private float downX;
    private float startTranslation;
    private boolean moving;

    public TCSwipeAnimationController(Activity activity) {
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
    }

    public void setAnimationView(View view) {
        animationView = view;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean processEvent(MotionEvent event) {
        if (animationView == null) {
            return false;
        }
        float dx = event.getRawX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                startTranslation = animationView.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                moving = true;
                // Clamped to 0..screenWidth, so the view stays between its home position and fully
                // off to the right.
                animationView.setTranslationX(Math.max(0, Math.min(screenWidth, startTranslation + dx)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target = startTranslation;
                // With a 1080 px screen the threshold is 270: a 300 px drag right ends at 1080,
                // and a 200 px drag returns to startTranslation.
                if (Math.abs(dx) > screenWidth / 4f) {
                    target = dx > 0 ? screenWidth : 0;
                }
                animationView.animate().translationX(target).setDuration(200).start();
                moving = false;
                return true;
            default:
                return false;
        }
    }
}
