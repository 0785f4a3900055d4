// Stand-in for SmartRefreshLayout 1.x: told when loading more starts.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(SmartRefreshLayout refreshLayout);
}
