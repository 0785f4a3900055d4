// Stand-in for SmartRefreshLayout 1.x: the footer shown while pulling up to load more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
