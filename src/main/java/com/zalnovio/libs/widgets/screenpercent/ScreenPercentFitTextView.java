/*
 * TextView that takes screen-fraction size, margins and padding like its sibling views, and also
 * shrinks its font so the text fits on one line of its width. The helper's text size, or else the
 * size found at the first measure, becomes the largest size. refitText() then steps down from it
 * one pixel at a time, to no less than 10 px. A refit runs when the text changes, when the width
 * changes, and when a new percent text size arrives through setPercentInfo.
 */
package com.zalnovio.libs.widgets.screenpercent;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * desc   : 屏幕百分比自适应字体TextView,继承AppCompatTextView
 */
@SuppressWarnings({"unused", "FieldCanBeLocal", "SameParameterValue"})
public class ScreenPercentFitTextView extends AppCompatTextView implements IScreenPercentView {
    private ScreenPercentHelper mHelper;


    // Copy of the view's paint used only for trial measurements, so the font's real size is set
    // just once, after the search ends.
    private Paint testPaint;
    // Bounds of the refit search, in pixels; maxTextSize stays 0 until the percent info or the
    // first measure sets it.
    private float minTextSize, maxTextSize;

    public ScreenPercentFitTextView(Context context) {
        this(context, null);
    }

    public ScreenPercentFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScreenPercentFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHelper = new ScreenPercentHelper(this);
        mHelper.adjustPercentInfo(context, attrs);
        // Runs after the super constructor, so any earlier refit call sees width 0 and returns
        // before testPaint is used.
        initialise();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mHelper.setPercentInfo();
        super.onMeasure(mHelper.mPercentInfo.width != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.width, MeasureSpec.EXACTLY) : widthMeasureSpec,
                mHelper.mPercentInfo.height != 0 ? MeasureSpec.makeMeasureSpec((int) mHelper.mPercentInfo.height, MeasureSpec.EXACTLY) : heightMeasureSpec);
        // Upper bound for refitText is the percent size, or else the text size at the first
        // measure. The lower bound is fixed at 10 px.
        if (maxTextSize == 0) {
            maxTextSize = getTextSize();
        }
        minTextSize = 10f;
    }

    @Override
    public void setPercentInfo(ScreenPercentInfo percentInfo) {
        // On the first measure maxTextSize is still 0, so a non-zero percent size is applied;
        // later measures pass the same value and skip this block.
        if (percentInfo.textSize != 0 && percentInfo.textSize != maxTextSize) {
            maxTextSize = percentInfo.textSize;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, percentInfo.textSize);
            // On the first measure getWidth() is still 0, so this refit does nothing, and
            // onSizeChanged refits once the real width is known.
            refitText(getText().toString(), getWidth());
        }
    }

    /**********************************************自适应字体******************************************************/

    private void initialise() {
        testPaint = new Paint();
        // Copies the typeface and other paint settings, so measureText matches what the view will
        // draw.
        testPaint.set(this.getPaint());
    }

    /* Re size the font so the specified text fits in the text box
     * assuming the text box is the specified width.
     */
    private void refitText(String text, int textWidth) {
        if (textWidth > 0) {
            // Text must fit inside the padding: a 300 px view with 20 px padding on each side
            // leaves 260 px.
            int availableWidth = textWidth - this.getPaddingLeft() - this.getPaddingRight();
            float trySize = maxTextSize;
            testPaint.setTextSize(trySize);
            // Example: text that measures 250 px at size 40 against 200 px available, scaling
            // linearly, shrinks to 32, where 200 is no longer greater than 200. Text that never
            // fits stops at minTextSize.
            while (trySize > minTextSize && testPaint.measureText(text) > availableWidth) {
                trySize -= 1;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                testPaint.setTextSize(trySize);
            }
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {
        super.onTextChanged(text, start, before, after);
        // Refits whenever the content changes, using the current width; before layout the width is
        // 0 and nothing happens.
        refitText(text.toString(), this.getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change can change whether the text fits, so a height-only change is
        // ignored.
        if (w != oldw) {
            refitText(this.getText().toString(), w);
        }
    }

}
