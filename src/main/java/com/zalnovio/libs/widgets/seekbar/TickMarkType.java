/*
 * Integer codes selecting how tick marks are drawn, from none to divider lines.
 */
package com.zalnovio.libs.widgets.seekbar;

public interface TickMarkType {
    /**
     * 无刻度
     */
    int NONE = 0;
    /**
     * 圆形刻度,使用icon替代
     */
    int OVAL = 1;

    /**
     * 方形刻度，使用icon替代
     */
    int SQUARE = 2;
    /**
     * 分割线样式的刻度
     */
    int DIVIDER = 3;
}
