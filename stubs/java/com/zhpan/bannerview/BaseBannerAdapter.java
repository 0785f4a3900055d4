// Stand-in for BannerViewPager: makes and binds the banner's pages.
package com.zhpan.bannerview;

import android.view.View;

public abstract class BaseBannerAdapter<T, VH extends BaseViewHolder<T>> {
    public abstract VH createViewHolder(View itemView, int viewType);

    protected abstract void onBind(VH holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
