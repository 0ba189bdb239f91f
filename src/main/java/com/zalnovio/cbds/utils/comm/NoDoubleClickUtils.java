package com.zalnovio.cbds.utils.comm;

/**
 * 防止重复触发
 */
public class NoDoubleClickUtils {

    private static final long SPACE_TIME = 1000;
    private static long lastClickTime;

    private NoDoubleClickUtils() {
    }

    /**
     * True when called again within one second of the previous call.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < SPACE_TIME;
        lastClickTime = now;
        return isDouble;
    }
}
