/*
 * Shrinks the first child of the activity's content frame to the visible window height when the
 * soft keyboard covers a large part of the screen, and restores MATCH_PARENT once it is gone. The
 * constructor registers a global layout listener that runs resizeChild on each layout pass.
 */
package com.zalnovio.cbds.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式）页面中 adjustResize 不起作用时，软键盘弹出后把内容区高度缩到可见区域
 */
public class SoftKeyboardFixerForFullscreen {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    private SoftKeyboardFixerForFullscreen(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::resizeChild);
    }

    /**
     * Call after setContentView.
     */
    public static void assistActivity(Activity activity) {
        // The registered listener holds a reference to the new instance, so it need not be stored.
        new SoftKeyboardFixerForFullscreen(activity);
    }

    private void resizeChild() {
        Rect visible = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(visible);
        int usableHeight = visible.bottom;
        // usableHeightPrevious starts at 0, so the first pass always applies.
        if (usableHeight == usableHeightPrevious) {
            return;
        }
        int fullHeight = childOfContent.getRootView().getHeight();
        // Example: with a 2000 px root and the visible bottom at 1200, 800 is above 2000 / 4 =
        // 500, so the child is set to 1200 px.
        int keyboardHeight = fullHeight - usableHeight;
        // A covered part larger than a quarter of the screen is taken for the keyboard.
        layoutParams.height = keyboardHeight > fullHeight / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
        childOfContent.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
