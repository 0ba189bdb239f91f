/*
 * Contract for receiving a body InconstantView and a SwipeRefreshLayout used for list refreshing.
 */
package com.zalnovio.cbds.base;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 列表 View
 */
public interface IBaseRefreshEntity {
    void setBody(InconstantView bodyView);

    void setRefreshView(SwipeRefreshLayout refreshLayout);
}
