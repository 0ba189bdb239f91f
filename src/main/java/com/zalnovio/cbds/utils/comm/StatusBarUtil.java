/*
 * Sets the status bar background through StatusBarUtils. On Android 6.0 and later it then switches
 * the light-status-bar flag to choose dark or light icons and text.
 */
package com.zalnovio.cbds.utils.comm;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 状态栏颜色与文字颜色
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * @param isTextDark 状态栏文字是否为深色（Android 6.0 起生效）
     * @param colorRes   状态栏背景颜色资源
     */
    public static void setStatusBarMode(Activity activity, boolean isTextDark, int colorRes) {
        StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Reads the current flags and changes only that one bit, so other system UI flags
            // already set stay as they are.
            int flags = decor.getSystemUiVisibility();
            if (isTextDark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }
}
