// Stand-in for BannerViewPager: a ViewPager2 that pages the data given to refreshData through the
// banner adapter, advances every interval while auto-play runs (wrapping to the first page) and
// reports page clicks. No indicator is drawn, so the indicator settings are accepted and unused.
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T, VH extends BaseViewHolder<T>> extends FrameLayout {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 pager;
    private final List<T> data = new ArrayList<>();
    private BaseBannerAdapter<T, VH> adapter;
    private OnPageClickListener clickListener;
    private boolean autoPlay;
    private int interval = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (data.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % data.size());
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setScrollDuration(int duration) {
    }

    public void setOrientation(int orientation) {
        pager.setOrientation(orientation);
    }

    public void setIndicatorVisibility(int visibility) {
    }

    public void setIndicatorStyle(int style) {
    }

    public void setIndicatorSlideMode(int mode) {
    }

    public void setIndicatorSliderColor(int normalColor, int checkedColor) {
    }

    public void setIndicatorHeight(int height) {
    }

    public void setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setIndicatorMargin(int left, int top, int right, int bottom) {
    }

    public void registerOnPageChangeCallback(ViewPager2.OnPageChangeCallback callback) {
        pager.registerOnPageChangeCallback(callback);
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
    }

    public void setAdapter(BaseBannerAdapter<T, VH> adapter) {
        this.adapter = adapter;
    }

    public BaseBannerAdapter<T, VH> getAdapter() {
        return adapter;
    }

    public List<T> getData() {
        return data;
    }

    /** Builds the pager from the adapter set before. */
    public void create() {
        pager.setAdapter(new RecyclerView.Adapter<VH>() {
            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(adapter.getLayoutId(viewType), parent, false);
                view.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                VH holder = adapter.createViewHolder(view, viewType);
                view.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (clickListener != null && position != RecyclerView.NO_POSITION) {
                        clickListener.onPageClick(position);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(VH holder, int position) {
                adapter.onBind(holder, data.get(position), position, data.size());
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        startLoop();
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        RecyclerView.Adapter<?> pages = pager.getAdapter();
        if (pages != null) pages.notifyDataSetChanged();
        startLoop();
    }

    public void startLoop() {
        stopLoop();
        if (autoPlay) postDelayed(next, interval);
    }

    public void stopLoop() {
        removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
