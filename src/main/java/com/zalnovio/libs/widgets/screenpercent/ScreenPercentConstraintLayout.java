/*
 * ConstraintLayout whose size, margins and padding can be set in XML as fractions of the screen
 * width or height. The constructor has a ScreenPercentHelper parse those attributes once. Every
 * onMeasure then writes them into the layout params and padding, and forces an exact measure spec
 * for any non-zero width or height. Its own setPercentInfo callback is empty, so a text-size
 * attribute has no effect here.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * desc   : 屏幕百分比ConstraintLayout,继承ConstraintLayout
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "SameParameterValue"})
public class ScreenPercentConstraintLayout extends ConstraintLayout implements IScreenPercentView {
    private ScreenPercentHelper mHelper;

    public ScreenPercentConstraintLayout(Context context) {
        this(context, null);
    }

    public ScreenPercentConstraintLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new ScreenPercentHelper(this);
        mHelper.adjustPercentInfo(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHelper.setPercentInfo();
        // Zero means unset, so the parent's spec is kept; a value such as 540.8 px is truncated to
        // 540.
        super.onMeasure(mHelper.mPercentInfo.width != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.width, MeasureSpec.EXACTLY) : widthMeasureSpec,
                mHelper.mPercentInfo.height != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    public void setPercentInfo(ScreenPercentInfo percentInfo) {

    }
}
