/*
 * Footer for a paged list. setMsg shows a spinner with a loading message when the item count is a
 * multiple of ten; otherwise it hides the spinner and shows an end-of-list message. Its views come
 * from the view_default_head layout named by the annotation.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.CustomHeadOrFootView;

@LayoutResId(R.layout.view_default_head)
public class CommFootView extends CustomHeadOrFootView {
    public CommFootView(Context context) {
        this(context, null);
    }

    public CommFootView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommFootView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pbBar = itemView.findViewById(R.id.pbBar);
        tvMsg = itemView.findViewById(R.id.tvMsg);
    }


    private ProgressBar pbBar;
    private TextView tvMsg;
    private int oldSize = 0;

    @Override
    public void setMsg(int size) {
        // e.g. a size of 20 or 0 keeps the loading state, while 23 shows the end message.
        if (size % 10 == 0) {
            pbBar.setVisibility(View.VISIBLE);
            tvMsg.setText(" 正在加载数据 ...");
        } else {
            pbBar.setVisibility(View.GONE);
            tvMsg.setText("___ 我是有底线的 ___");
        }
    }
}
