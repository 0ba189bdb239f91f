/*
 * Integer codes choosing where tick text is drawn relative to the ticks.
 */
package com.zalnovio.libs.widgets.seekbar;

public interface TextPosition {
    /**
     * 无文本
     */
    int NONE = 0;
    /**
     * 刻度下面
     */
    int BELOW = 1;
    /**
     * 刻度上面
     */
    int ABOVE = 2;
}
