package com.zalnovio.cbds.ui.view;

/**
 * 规格选择变化回调
 */
public interface OnSelectedListener {
    /**
     * @param title 发生选择的规格组名称
     */
    void onSelected(String title);
}
