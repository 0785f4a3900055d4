package com.ixsazo.commonlib.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * One line of text that rolls sideways while rolling is on; several texts roll one after another.
 */
public class MarqueeView extends AppCompatTextView {
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    public void setContent(String content) {
        setText(content);
        continueRoll();
    }

    public void setContent(List<String> contents) {
        setContent(TextUtils.join("        ", contents));
    }

    public void continueRoll() {
        setSelected(true);
    }

    public void stopRoll() {
        setSelected(false);
    }
}
