/*
 * Paints the status bar with a color value by adjusting the window flags and calling
 * setStatusBarColor.
 */
package com.zalnovio.cbds.utils.comm;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏背景颜色
 */
public class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * @param color 颜色值（不是资源 id）
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only takes effect when the window draws system bar backgrounds and the
        // status bar is not translucent, so both flags are changed first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
