/* Stand-in for the SmartRefreshLayout 1.x RefreshLayout interface (not served): what listeners get back. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void finishRefresh();

    void finishLoadMore();
}
