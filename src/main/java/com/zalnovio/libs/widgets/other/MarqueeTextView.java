/*
 * A TextView that scrolls its one line of text as a marquee. setMarqueeEnable switches between
 * marquee and end ellipsis and selects the view. Its isFocused override reports focus while the
 * marquee is on.
 */
package com.zalnovio.libs.widgets.other;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字：setMarqueeEnable(true) 后一直滚动，不需要获得焦点
 */
public class MarqueeTextView extends AppCompatTextView {

    private boolean marquee;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marquee ellipsizing works only on single-line text.
        setSingleLine(true);
    }

    public void setMarqueeEnable(boolean enable) {
        marquee = enable;
        setEllipsize(enable ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        // -1 repeats the scroll forever.
        setMarqueeRepeatLimit(-1);
        // Selection is one of the states that starts the marquee.
        setSelected(enable);
    }

    @Override
    public boolean isFocused() {
        // TextView checks focus before running the marquee, so this keeps it running when another
        // view has focus.
        return marquee || super.isFocused();
    }
}
