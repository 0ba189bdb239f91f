package com.zalnovio.libs.widgets.seekbar;

import androidx.annotation.ColorInt;

/**
 * 颜色收集器
 */
public interface ColorCollector {

    /**
     * 只用来获取信息，一次性将颜色值赋给给定的数组。也可不赋值。
     *
     * @param colors 用来获取颜色的容器
     */
    boolean collectSectionTrackColor(@ColorInt int[] colors);
}
