/*
 * Callback that ScreenPercentHelper calls at the end of each setPercentInfo() with the resolved
 * pixel values, so a view can apply extras such as text size.
 */
package com.zalnovio.libs.widgets.screenpercent;

/**
 * desc   : 接口，用于切换百分比布局
 */
public interface IScreenPercentView {
    void setPercentInfo(ScreenPercentInfo percentInfo);
}
