/*
 * ScrollView that reports every change of scroll position to an optional listener. It intercepts a
 * touch stream only while the movement is mainly vertical, leaving horizontal drags to its
 * children. The last touch position is kept between intercept calls and is updated on every event.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * Description ScrollView 监听
 *
 */

public class SlideScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;

    private float mLastXIntercept = 0;
    private float mLastYIntercept = 0;

    public SlideScrollView(Context context) {
        this(context, null);
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercepted = false;
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // The superclass still sees the down event, so it records the start point and can
                // scroll once a later move is intercepted; returning false lets the children
                // receive the touch.
                super.onInterceptTouchEvent(ev);
                intercepted = false;
                //保证ACTION_DOWN事件不被拦截
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas are measured from the previous event, not from the down point; e.g. dx 5
                // and dy 12 intercept, while equal magnitudes do not.
                float deltaX = x - mLastXIntercept;
                float deltaY = y - mLastYIntercept;
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    //deltaX小于deltaY时拦截竖向滑动
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
            // Cancel and pointer events are not intercepted, and the superclass is not consulted
            // for them.
            default:
                break;
        }
        mLastXIntercept = x;
        mLastYIntercept = y;
        return intercepted;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        onScrollChangedListener = listener;
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
