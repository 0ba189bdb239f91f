/*
 * Lays items out left to right in rows that wrap at the padded width, then scrolls the whole block
 * vertically. onLayoutChildren places every item from scratch and records the content height.
 * offsetBy clamps each scroll between the top and that height minus the view height. Both
 * scrolling and relayout go through offsetBy, so mVerticalOffset always matches how far the
 * children are shifted.
 */
package com.zalnovio.cdbs.mvpbase.widgets.recycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 流式布局：条目从左到右排列，一行放不下时换到下一行；内容超出时可纵向滚动
 * <p>
 * Every item is laid out (no recycling), which suits the short tag lists it is used for.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    private int mVerticalOffset;
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            // An item wraps only when it would cross the right edge and is not already first in
            // its row, so an item wider than the row gets a row to itself instead of wrapping
            // forever. Example: right 300, x 250, width 80 gives 330 > 300, so the item starts a
            // new row at left.
            if (x + width > right && x > left) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        // The children were just laid out at offset 0, so the old offset is reset and applied
        // again, clamped to the new content height.
        int offset = Math.min(mVerticalOffset, maxOffset());
        mVerticalOffset = 0;
        offsetBy(offset);
    }

    private int maxOffset() {
        return Math.max(0, mContentHeight - getHeight());
    }

    private int offsetBy(int dy) {
        // Keeps the offset within [0, maxOffset]. At offset 40 with maxOffset 100, dy 90 consumes
        // 60 and dy -50 consumes -40.
        int consumed = Math.max(-mVerticalOffset, Math.min(dy, maxOffset() - mVerticalOffset));
        mVerticalOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return offsetBy(dy);
    }
}
