// Stand-in for SmartRefreshLayout 1.x: told how far the load-more footer has moved.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class SimpleMultiPurposeListener {
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset,
                               int footerHeight, int maxDragHeight) {
    }
}
