// Stand-in for ConsecutiveScroller's ConsecutiveScrollerLayout: children stacked vertically in one
// column at their full heights (a match_parent child takes the layout's height) that a vertical drag
// or scrollY moves within the content, reporting each vertical scroll. The sticky offset is kept; no child is
// made sticky here, so there is no sticky change to report.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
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
    private final int touchSlop;
    private float lastY;
    private boolean dragging;
    private int contentHeight;

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? getMeasuredHeight() : MeasureSpec.getSize(heightMeasureSpec);
        contentHeight = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp.height == LayoutParams.MATCH_PARENT) {
                child.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight()
                        + lp.leftMargin + lp.rightMargin, lp.width), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
            contentHeight += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    @Override
    protected int computeVerticalScrollRange() {
        return Math.max(contentHeight, getHeight());
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, Math.max(0, Math.min(y, computeVerticalScrollRange() - getHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - lastY) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollBy(0, (int) (lastY - ev.getY()));
        }
        lastY = ev.getY();
        return true;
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

    /**
     * The listener is dropped and never called, where the library calls it whenever its stuck
     * child changes.
     */
    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (t == oldt) return;
        if (scrollListener != null) scrollListener.onScrollChange(this, t, oldt);
        // The state passed is 0 even while a finger drags, where the library reports its dragging
        // state, 1.
        if (stateListener != null) stateListener.onScrollChange(this, t, oldt, 0);
    }
}
