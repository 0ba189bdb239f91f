/*
 * AppBarLayout behavior that holds its own OverScroller and aborts any fling still running on it
 * whenever a nested pre-scroll arrives. It also stops non-touch nested scrolling while the bar's
 * offset is zero. Only the attribute constructor, used when the behavior is declared in XML,
 * creates the scroller; the no-arg constructor leaves it null, and each use checks for that.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 自定义behavior：接管父类的OverScroller，嵌套滑动时中止快速滑动
 */
public class CustomBehavior extends AppBarLayout.Behavior {
    private OverScroller mScroller;

    public CustomBehavior() {
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        getParentScroller(context);
    }

    /**
     * 获取OverScroller，控制快速滑动
     *
     * @param context
     */
    private void getParentScroller(Context context) {
        if (mScroller != null) {
            return;
        }
        mScroller = new OverScroller(context);
        try {
            // 使用反射，给mScroller赋值
            Field parentField = getClass().getSuperclass().getSuperclass().getDeclaredField("mScroller");
            parentField.setAccessible(true);
            parentField.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // computeScrollOffset returns true while a fling is unfinished, so only a fling that is
        // still running is aborted.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            mScroller.abortAnimation();
        }
        //非触摸滑动且AppBarLayout位于顶部时，停止嵌套滑动；需在super前执行
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        ev.getActionMasked();
        return super.onTouchEvent(parent, child, ev);
    }
}
