/*
 * Stand-in for com.liaoinstan.springview.widget.SpringView (not served): a vertical layout around
 * its content with a header above and a footer below. While the content is at its top (bottom),
 * dragging down (up) reveals the header (footer) by half the drag; on release it springs back and,
 * when the drag passed 64dp, calls onRefresh (onLoadmore). Give (how the content and header share
 * the space) is accepted but this stand-in always pushes the content aside.
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SpringView extends LinearLayout {
    public enum Give { NONE }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private View header;
    private View footer;
    private float downY;
    private final int touchSlop;
    private final int triggerDistance;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The trigger distance is a fixed 64dp for both ends here, whereas the library asks the
        // header or footer for its own drag limits.
        triggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    public void setGive(Give give) {
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    public void setFooter(View view) {
        if (footer != null) {
            removeView(footer);
        }
        footer = view;
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null) {
            float dy = ev.getY() - downY;
            return (dy > touchSlop && !content.canScrollVertically(-1))
                    || (dy < -touchSlop && !content.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                setHeight(dy > 0 ? header : footer, (int) Math.abs(dy) / 2);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Both ends collapse as soon as the finger lifts. The library instead keeps the
                // header or footer open during a refresh or load until onFinishFreshAndLoad is
                // called.
                setHeight(header, 0);
                setHeight(footer, 0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    if (dy > triggerDistance) {
                        listener.onRefresh();
                    } else if (dy < -triggerDistance) {
                        listener.onLoadmore();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static void setHeight(View view, int height) {
        if (view != null && view.getLayoutParams().height != height) {
            view.getLayoutParams().height = height;
            view.requestLayout();
        }
    }
}
