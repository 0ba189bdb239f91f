package com.zalnovio.libs.widgets.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its OnScrollChangeListener on all API levels
 * (the platform only notifies it from API 23).
 */
public class ScrollNotifyScrollView extends ScrollView {

    private OnScrollChangeListener scrollChangeListener;

    public ScrollNotifyScrollView(Context context) {
        super(context);
    }

    public ScrollNotifyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollNotifyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Kept here rather than passed to the platform, so the listener is called once per change.
     */
    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        scrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
