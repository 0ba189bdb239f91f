/*
 * Draws a vertical list of Scope names around the selected index, shifted by the current drag
 * offset moveLen. Each move adds to moveLen and steps selected whenever the drag passes half a
 * row. Release clears the offset and reports the selected Scope. setData and setSelected change
 * the index without reporting.
 */
package com.zalnovio.cbds.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalnovio.cbds.module.red.bean.Scope;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器：竖直滑动选择一项，选中项居中放大显示 categoryName，松手时回调选中项
 */
public class PickerScrollView extends View {

    public interface onSelectListener {
        void onSelect(Scope scope);
    }

    /**
     * Text size of the selected row, and of the farthest rows, in sp.
     */
    private static final float MAX_TEXT_SP = 20;
    private static final float MIN_TEXT_SP = 14;

    /**
     * A private copy that setData refills, so later changes to the caller's list are not seen.
     */
    private final List<Scope> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays a valid index while data is non-empty: setData clamps it, setSelected checks it, and
     * the drag loops stop at both ends.
     */
    private int selected;
    /**
     * The drag offset in pixels, kept within half a row either way after each move.
     */
    private float moveLen;
    private float lastY;
    private onSelectListener listener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.parseColor("#333333"));
    }

    public void setOnSelectListener(onSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<Scope> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        // Keeps the current index if it still fits, and otherwise moves to the last item. For
        // example, selected 5 with 3 items becomes 2.
        selected = data.isEmpty() ? 0 : Math.min(selected, data.size() - 1);
        invalidate();
    }

    /**
     * 选中第 position 项（不回调）
     */
    public void setSelected(int position) {
        if (position >= 0 && position < data.size()) {
            selected = position;
            moveLen = 0;
            invalidate();
        }
    }

    private float itemHeight() {
        // A row is 2.2 times the largest text size. At scaledDensity 3, 20sp is 60px, so a row is
        // 132px.
        return sp(MAX_TEXT_SP) * 2.2f;
    }

    private float sp(float value) {
        // scaledDensity includes the user's font-size setting, so rows grow with it.
        return value * getResources().getDisplayMetrics().scaledDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerY = getHeight() / 2f;
        float rowHeight = itemHeight();
        for (int i = 0; i < data.size(); i++) {
            // Row i sits (i - selected) rows from the centre. For example, with selected 2, row 0
            // is drawn two rows above.
            float y = centerY + (i - selected) * rowHeight + moveLen;
            // Rows lying more than one row outside the view are not drawn.
            if (y < -rowHeight || y > getHeight() + rowHeight) {
                continue;
            }
            // Rows shrink and fade with their distance from the centre.
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (getHeight() / 2f + rowHeight));
            // At the centre, scale 1 gives 20sp and alpha 255. At the far edge, scale 0 gives 14sp
            // and alpha 80.
            paint.setTextSize(sp(MIN_TEXT_SP + (MAX_TEXT_SP - MIN_TEXT_SP) * scale));
            paint.setAlpha((int) (80 + 175 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = data.get(i).getCategoryName();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y. A null
            // name is drawn as an empty string.
            canvas.drawText(text == null ? "" : text, getWidth() / 2f, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float rowHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture in the middle of a drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Returning true on DOWN is needed to receive the MOVE and UP events that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down by more than half a row selects the row above, and up the row
                // below; the ends of the list stop the drag.
                while (moveLen > rowHeight / 2 && selected > 0) {
                    selected--;
                    moveLen -= rowHeight;
                }
                while (moveLen < -rowHeight / 2 && selected < data.size() - 1) {
                    selected++;
                    moveLen += rowHeight;
                }
                // At the first or last item the loops cannot step, so this clamp holds the offset
                // at half a row. Example: with 132px rows, dragging down 200px at selected 0
                // leaves moveLen at 66.
                moveLen = Math.max(-rowHeight / 2, Math.min(rowHeight / 2, moveLen));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The offset is dropped, not animated, so the chosen row jumps straight to the
                // centre.
                moveLen = 0;
                invalidate();
                if (listener != null) {
                    // The selection is reported on CANCEL as well as UP, and even when selected
                    // did not change.
                    listener.onSelect(data.get(selected));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
