package com.zalnovio.cbds.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 通用小工具
 */
public class CbUtils {

    private static final long FAST_CLICK_TIME = 800;
    private static long lastClickTime;

    private CbUtils() {
    }

    /**
     * True when called again within 800 ms of the previous call.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_TIME;
        lastClickTime = now;
        return fast;
    }

    /**
     * Lets a multi-line EditText inside a scrolling parent scroll its own text: while the text can
     * scroll, the parent is asked not to take the touch.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void EditcanVerticalScroll(final EditText editText) {
        editText.setOnTouchListener((v, event) -> {
            if (editText.canScrollVertically(1) || editText.canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
            return false;
        });
    }
}
