/*
 * Shows a list of strings as a horizontal row, with one TextView per string.
 */
package com.zalnovio.cbds.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 用户标签行：每个标签一个 TextView，addData 替换全部标签
 */
public class LabelsView extends LinearLayout {

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addData(List<String> labels) {
        // Old labels are removed first, so a null or empty list leaves the row empty.
        removeAllViews();
        if (labels == null) return;
        // The side padding is 4dp; at density 3 it becomes 12 px.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        for (String label : labels) {
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setPadding(padding, 0, padding, 0);
            addView(view);
        }
    }
}
