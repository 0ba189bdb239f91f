/*
 * Extends FloatLayout's wrapping layout with single choice among its CustomRadioButton children.
 * onViewAdded puts a check listener on each such child as it is added. onChecked then unchecks
 * every other CustomRadioButton and reports the group title to the listener.
 */
package com.zalnovio.cbds.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.zalnovio.libs.widgets.floatlayout.FloatLayout;

/**
 * 自动换行布局（FloatLayout 的排法），也是一个规格组：其中的 CustomRadioButton 单选，选中时通知 OnSelectedListener
 */
public class FlowLayout extends FloatLayout {

    private String title;
    private OnSelectedListener listener;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 规格组名称，选中时交给 OnSelectedListener
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only CustomRadioButton children get the listener; other child views are left out of the
        // selection.
        if (child instanceof CustomRadioButton) {
            ((CustomRadioButton) child).setOnCheckedChangeListener(this::onChecked);
        }
    }

    private void onChecked(CompoundButton button, boolean isChecked) {
        // Unchecking returns early, including the setChecked(false) calls below, so clearing
        // siblings neither recurses nor reports.
        if (!isChecked) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != button && child instanceof CustomRadioButton) {
                ((CustomRadioButton) child).setChecked(false);
            }
        }
        // Only the title is passed on, so the listener has to find the chosen button and its data
        // itself.
        if (listener != null) {
            listener.onSelected(title);
        }
    }
}
