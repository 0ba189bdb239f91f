/*
 * Carries one snapshot of a TickSeekBar's state for OnSeekChangeListener.onSeeking.
 */
package com.zalnovio.libs.widgets.seekbar;

public class SeekParams {
    /**
     * {@link TickSeekBar}
     */
    public TickSeekBar seekBar;
    /**
     * 滑块最靠近刻度线的刻度描述文本
     */
    public String tickText;
    public int progress;
    public float progressFloat;
    /**
     * 滑块位置距离刻度轨迹起点的位置长度(px)
     */
    public int thumbPosition;
    /**
     * 是否是用户滑动引起的改变：true,滑动改变；false，初始化或者reset引起的
     */
    public boolean fromUser;

    /**
     * Sets only the bar reference; the other fields keep Java defaults until the caller assigns
     * them.
     */
    SeekParams(TickSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
