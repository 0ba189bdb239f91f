/*
 * TextView whose size, margins, padding and font size can come from screen-fraction XML
 * attributes. A ScreenPercentHelper parses them in the constructor. Each onMeasure has the helper
 * apply the layout values and call back into setPercentInfo, which sets the font size in pixels. A
 * non-zero width or height also becomes an exact measure spec.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * desc   : 屏幕百分比TextView,继承AppCompatTextView
 */

public class ScreenPercentTextView extends AppCompatTextView implements IScreenPercentView {
    private ScreenPercentHelper mHelper;

    public ScreenPercentTextView(Context context) {
        this(context, null);
    }

    public ScreenPercentTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new ScreenPercentHelper(this);
        mHelper.adjustPercentInfo(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHelper.setPercentInfo();
        super.onMeasure(mHelper.mPercentInfo.width != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.width, MeasureSpec.EXACTLY) : widthMeasureSpec,
                mHelper.mPercentInfo.height != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.height, MeasureSpec.EXACTLY) : heightMeasureSpec);
    }

    @Override
    public void setPercentInfo(ScreenPercentInfo percentInfo) {
        // A zero text size keeps the font size set by XML or code; a non-zero one is reapplied on
        // every measure, so it overrides any later setTextSize call.
        if (percentInfo.textSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, percentInfo.textSize);
        }
    }
}
