package com.zalnovio.cbds.base;

/**
 * 基础布局接口
 */
public interface IBaseView {
    /**
     * 获取字符串
     */
    String msg(int resId);
}
