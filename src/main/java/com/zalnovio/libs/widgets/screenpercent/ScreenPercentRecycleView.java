/*
 * RecyclerView whose size, margins and padding can come from screen-fraction XML attributes. A
 * ScreenPercentHelper reads them once in the constructor and reapplies them before every measure,
 * and a non-zero width or height becomes an exact measure spec. The empty setPercentInfo callback
 * means a text-size attribute is ignored.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * desc   : 屏幕百分比RecycleView,继承RecyclerView
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "SameParameterValue"})
public class ScreenPercentRecycleView extends RecyclerView implements IScreenPercentView {
    private ScreenPercentHelper mHelper;

    public ScreenPercentRecycleView(Context context) {
        this(context, null);
    }

    public ScreenPercentRecycleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentRecycleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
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
