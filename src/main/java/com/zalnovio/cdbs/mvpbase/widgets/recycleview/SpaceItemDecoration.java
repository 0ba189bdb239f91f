/*
 * Spacing decoration for RecyclerView. getItemOffsets checks the layout manager. In linear lists
 * it pads only the trailing edge, in the scroll direction, of every item except the adapter's
 * last, so the gaps fall only between items. Any other layout manager gets space to the right of
 * and below each item.
 */
package com.zalnovio.cdbs.mvpbase.widgets.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: 条目间距：线性列表中相邻条目之间隔 space 像素（最后一个之后不加）；
 * 其他布局（如流式布局）中每个条目右侧和下方各留 space 像素
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int position = parent.getChildAdapterPosition(view);
            // Compared with the item count of the current layout pass: with 5 items, position 4
            // gets no offset, so the list does not end in a gap.
            boolean last = position == state.getItemCount() - 1;
            if (last) {
                return;
            }
            // Vertical lists put the gap below each item, horizontal ones to its right.
            if (((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.VERTICAL) {
                outRect.bottom = space;
            } else {
                outRect.right = space;
            }
        } else {
            // GridLayoutManager is a LinearLayoutManager and takes the branch above, so this
            // covers other managers such as StaggeredGridLayoutManager.
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}
