// Stand-in for SmartRefreshLayout 1.x: a layout around one scrolling child that runs its refresh
// listener on autoRefresh and its load-more listener when its RecyclerView is scrolled to the end
// (or on autoLoadMore), and ends each with finishRefresh / finishLoadMore; isRefreshing tells
// whether a refresh still runs. No header or footer is
// drawn; the footer "moves" to full height when loading starts and back to 0 when it ends.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

public class SmartRefreshLayout extends FrameLayout {
    private static final RefreshFooter FOOTER = new RefreshFooter() { };
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private SimpleMultiPurposeListener multiPurposeListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) autoLoadMore();
                }
            });
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener listener) {
        multiPurposeListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        refreshing = true;
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || !enableLoadMore || loadMoreListener == null) return false;
        loading = true;
        moveFooter(1f);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    public void finishRefresh() {
        refreshing = false;
    }

    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    public void finishLoadMore() {
        if (loading) moveFooter(0f);
        loading = false;
    }

    public void finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
    }

    private void moveFooter(float percent) {
        if (multiPurposeListener == null) return;
        int height = getHeight() / 10;
        multiPurposeListener.onFooterMoving(FOOTER, false, percent, (int) (height * percent), height, height);
    }
}
