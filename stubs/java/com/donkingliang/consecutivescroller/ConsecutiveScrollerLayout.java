// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout: children stacked vertically in one
// column that scrollY moves, reporting each vertical scroll. The sticky offset is kept; no child is
// made sticky here, so there is no sticky change to report.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY);
    }

    /** The same report with the scroll state (always 0, idle: nothing here flings). */
    public interface OnScrollStateChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    public interface OnStickyChangeListener {
        void onStickyChange(View oldStickyView, View newStickyView);
    }

    private int stickyOffset;
    private OnScrollChangeListener scrollListener;
    private OnScrollStateChangeListener stateListener;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public int getStickyOffset() {
        return stickyOffset;
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        scrollListener = listener;
    }

    public void setOnVerticalScrollChangeListener(OnScrollStateChangeListener listener) {
        stateListener = listener;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t == oldt) return;
        if (scrollListener != null) scrollListener.onScrollChange(this, t, oldt);
        if (stateListener != null) stateListener.onScrollChange(this, t, oldt, 0);
    }
}
