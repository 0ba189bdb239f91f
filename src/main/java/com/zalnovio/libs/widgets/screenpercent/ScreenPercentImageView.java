/*
 * ImageView whose size, margins and padding can come from screen-fraction XML attributes. A
 * ScreenPercentHelper parses them in the constructor and applies them on every measure, and any
 * non-zero width or height becomes an exact spec. The empty setPercentInfo callback means a
 * text-size attribute is ignored.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * desc   : 屏幕百分比ImageView,继承AppCompatImageView
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "SameParameterValue"})
public class ScreenPercentImageView extends AppCompatImageView implements IScreenPercentView {
    private ScreenPercentHelper mHelper;

    public ScreenPercentImageView(Context context) {
        this(context, null);
    }

    public ScreenPercentImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentImageView(Context context, AttributeSet attrs, int defStyleAttr) {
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
