/*
 * ViewPager whose paging can be turned off through the first attribute of the CustomViewPage
 * styleable, which defaults to enabled. When paging is off, both touch callbacks return false
 * without calling the ViewPager code, so swipes neither change pages nor get consumed here.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalnovio.cbds.R;

public class CustomViewPage extends ViewPager {
    private boolean isCanScroll;

    public CustomViewPage(@NonNull Context context) {
        this(context, null);
    }

    public CustomViewPage(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPage);
        // 第0个属性：是否允许滑动
        isCanScroll = typedArray.getBoolean(0, true);
        typedArray.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Any exception thrown by ViewPager's own handling is caught and treated as not
        // intercepted.
        try {
            return isCanScroll && super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Same rule for touches: the result is false when paging is off or the superclass
            // throws.
            return isCanScroll && super.onTouchEvent(event);
        } catch (Exception e) {
            return false;
        }
    }
}
