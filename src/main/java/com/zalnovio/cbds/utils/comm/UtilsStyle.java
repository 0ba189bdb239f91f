/*
 * Applies the light page style, a white status bar with dark text, by delegating to
 * StatusBarUtil.setStatusBarMode.
 */
package com.zalnovio.cbds.utils.comm;

import android.app.Activity;

import com.zalnovio.cbds.R;

/**
 * 页面样式
 */
public class UtilsStyle {

    private UtilsStyle() {
    }

    /**
     * 浅色状态栏：白色背景、深色文字
     */
    public static void statusBarLightMode(Activity activity) {
        StatusBarUtil.setStatusBarMode(activity, true, R.color.white);
    }
}
