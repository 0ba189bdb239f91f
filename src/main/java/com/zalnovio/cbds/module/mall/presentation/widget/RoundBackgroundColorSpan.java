package com.zalnovio.cbds.module.mall.presentation.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * Draws the spanned text on a rounded rectangle of bgColor, in textColor.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {
    private int bgColor;
    private int textColor;

    public RoundBackgroundColorSpan(int bgColor, int textColor) {
        this.bgColor = bgColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The text width plus padding. dp2px multiplies by screen density, so at density 2.0 the
        // 16 becomes 32. fm is left unchanged, so the line height follows the text.
        return (int) paint.measureText(text, start, end) +  ConvertUtils.dp2px(16);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The Paint is shared with the rest of the layout, so its colour is saved here and
        // restored after drawing.
        int color = paint.getColor();
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top + ConvertUtils.dp2px(1), (int) (paint.measureText(text, start, end)) + ConvertUtils.dp2px(16) + x, bottom - ConvertUtils.dp2px(1)), ConvertUtils.dp2px(8), ConvertUtils.dp2px(8), paint);
        paint.setColor(textColor);
        // y is the text baseline. The text starts 8dp in from the left edge of the rectangle.
        canvas.drawText(text, start, end, x +  ConvertUtils.dp2px(8), y, paint);
        paint.setColor(color);

    }
}
