/*
 * Plain View whose size, margins and padding can come from screen-fraction XML attributes. A
 * ScreenPercentHelper parses them once and applies them before every measure, and a non-zero width
 * or height becomes an exact spec. The empty setPercentInfo callback ignores text size.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * desc   : 屏幕百分比View,继承View
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "SameParameterValue"})
public class ScreenPercentView extends View implements IScreenPercentView {
    private ScreenPercentHelper mHelper;

    public ScreenPercentView(Context context) {
        this(context, null);
    }

    public ScreenPercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new ScreenPercentHelper(this);
        mHelper.adjustPercentInfo(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHelper.setPercentInfo();
        // A zero field keeps the parent's spec; a non-zero one is truncated to whole pixels and
        // made EXACTLY.
        super.onMeasure(mHelper.mPercentInfo.width != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.width, MeasureSpec.EXACTLY) : widthMeasureSpec,
                mHelper.mPercentInfo.height != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    public void setPercentInfo(ScreenPercentInfo percentInfo) {

    }
}
