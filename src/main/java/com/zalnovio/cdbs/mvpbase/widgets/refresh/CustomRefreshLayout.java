/*
 * Subclass of SmartRefreshLayout that adds nothing except the two-argument constructor that XML
 * inflation calls.
 */
package com.zalnovio.cdbs.mvpbase.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @Description: 项目统一使用的下拉刷新 / 上拉加载布局，头部和尾部用 CBApp 中设置的默认样式
 */
public class CustomRefreshLayout extends SmartRefreshLayout {

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
