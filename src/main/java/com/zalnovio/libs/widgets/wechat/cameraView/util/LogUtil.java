/*
 * Static helpers send messages to android.util.Log at info and error level.
 */
package com.zalnovio.libs.widgets.wechat.cameraView.util;

import android.util.Log;

/**
 * Log shortcuts under one tag.
 */
public class LogUtil {

    private static final String TAG = "CBLog";

    public static void i(String msg) {
        // String.valueOf logs null as the text "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
