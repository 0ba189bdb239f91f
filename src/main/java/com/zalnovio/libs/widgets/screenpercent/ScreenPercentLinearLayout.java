/*
 * LinearLayout whose size, margins and padding can come from screen-fraction XML attributes. A
 * ScreenPercentHelper parses them once in the constructor and reapplies them on every measure, and
 * a non-zero width or height becomes an exact measure spec. The empty setPercentInfo callback
 * leaves any text-size attribute unused.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * desc   : 屏幕百分比LinearLayout,继承LinearLayout
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "SameParameterValue"})
public class ScreenPercentLinearLayout extends LinearLayout implements IScreenPercentView {
    private ScreenPercentHelper mHelper;

    public ScreenPercentLinearLayout(Context context) {
        this(context, null);
    }

    public ScreenPercentLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
