/*
 * Vertical container that turns a list of row items into row views separated by thin lines.
 * Subclasses choose the row view type through getItemView, and setUserCenterItemList rebuilds
 * every child from scratch on each call.
 */
package com.zalnovio.libs.widgets.usercenteritem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalnovio.libs.widgets.R;

import java.util.List;

public abstract class UserCenterItemLayoutBase<T extends UserCenterItemView, I extends UserCenterItem> extends LinearLayout {

    protected List<I> userCenterItemList;
    protected int lineHeight;

    public UserCenterItemLayoutBase(Context context) {
        this(context, null);
    }

    public UserCenterItemLayoutBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        lineHeight = (int) getResources().getDimensionPixelOffset(R.dimen.center_line_height);
        // Clamps to at least 1 px so that a dimension rounding to 0 still draws a visible
        // separator.
        lineHeight = lineHeight < 1 ? 1 : lineHeight;
        // Stops touches from being split across rows, so a second finger cannot start a separate
        // touch on another row.
        this.setMotionEventSplittingEnabled(false);
        setBackgroundColor(0xFFFFFFFF);
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Lines go only between rows: three items give five children (row, line, row, line, row), and
     * an empty list leaves the layout empty. The list is kept by reference, and a null list throws
     * at size() after the old views are removed.
     */
    public void setUserCenterItemList(List<I> userCenterItemList, OnUserItemActionListener listener) {
        this.userCenterItemList = userCenterItemList;
        removeAllViews();
        int count = userCenterItemList.size();
        for (int i = 0; i < count; i++) {
            I item = userCenterItemList.get(i);
            addView(getItemView(item, listener));
            if (i < count - 1) {
                addView(generateLine());
            }
        }

    }

    abstract T getItemView(I userCenterItem, OnUserItemActionListener listener);

    protected View generateLine() {
        View line = new View(getContext());
        // Spans the full width minus center_item_margin on both sides, matching the row padding
        // that rows read from the same dimension.
        LayoutParams lineLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
        lineLP.setMargins(getResources().getDimensionPixelOffset(R.dimen.center_item_margin), 0,
                getResources().getDimensionPixelOffset(R.dimen.center_item_margin), 0);
        line.setLayoutParams(lineLP);
        line.setBackgroundColor(getResources().getColor(R.color.center_line_color));
        return line;
    }

}
