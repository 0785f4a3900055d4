// Stand-in for RCLayout's RCRelativeLayout: a RelativeLayout clipped to rounded corners.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.rishabhharit.roundedimageview.RoundedImageView;

public class RCRelativeLayout extends RelativeLayout {
    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundedImageView.clipRounded(this);
    }
}
