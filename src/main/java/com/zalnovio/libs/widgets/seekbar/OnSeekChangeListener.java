package com.zalnovio.libs.widgets.seekbar;

/**
 * Callbacks from TickSeekBar while the thumb moves, and when a drag starts or ends.
 */
public interface OnSeekChangeListener {
    /**
     * @param params 除TickSeekBar本身外的所有当前信息参数
     */
    void onSeeking(SeekParams params);

    /**
     * 开始滑动
     *
     * @param seekBar TickSeekBar本身
     */
    void onStartTrackingTouch(TickSeekBar seekBar);

    /**
     * 停止滑动
     *
     * @param seekBar TickSeekBar本身
     */
    void onStopTrackingTouch(TickSeekBar seekBar);

}
