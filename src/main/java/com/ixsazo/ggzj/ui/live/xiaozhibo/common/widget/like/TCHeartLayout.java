/*
 * Each addFavor call adds a new heart image at the bottom centre, animates it up by the layout's
 * current height while fading to transparent over 2000 ms, and removes the view when the animation
 * ends, so hearts do not pile up.
 */
package com.ixsazo.ggzj.ui.live.xiaozhibo.common.widget.like;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixsazo.ggzj.R;

/**
 * 点赞飘心：每次 addFavor 从底部飘起一颗心
 */
public class TCHeartLayout extends RelativeLayout {

    public TCHeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFavor() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_live_heart);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(heart, params);
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(2000)
                .withEndAction(() -> removeView(heart)).start();
    }
}
