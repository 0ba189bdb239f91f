/*
 * Eagerly created singleton with one operation: setting every duration of a RecyclerView's item
 * animator to zero.
 */
package com.zalnovio.cdbs.mvpbase.widgets.recycleview;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

/**
 * @Description: RecyclerView 动画工具
 */
public class RecyclerViewAnimUtil {

    private static final RecyclerViewAnimUtil INSTANCE = new RecyclerViewAnimUtil();

    private RecyclerViewAnimUtil() {
    }

    public static RecyclerViewAnimUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Turns the default item animations off, so notifyItemChanged updates a row without it
     * flashing.
     */
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // A list with no animator has nothing to turn off.
        if (animator == null) {
            return;
        }
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        // Zero durations alone still swap old and new holders for a change; turning off change
        // support makes a change rebind the existing holder in place.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }
}
