/*
 * Header row counterpart of the footer view: status 0 shows a fixed top-of-list message in tv_msg
 * and any other status shows a loading message.
 */
package com.zalnovio.cbds.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;

@LayoutResId(R.layout.view_default_head)
public class DefaultHeadView extends HeadOrFootItemView<String> {
    private TextView tvMsg;

    public DefaultHeadView(Context context) {
        super(context);
        // The lookup must follow super because itemView is read here, so the superclass
        // constructor must already have set it.
        tvMsg = itemView.findViewById(R.id.tv_msg);
    }

    public DefaultHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvMsg = itemView.findViewById(R.id.tv_msg);
    }

    public DefaultHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tvMsg = itemView.findViewById(R.id.tv_msg);
    }

    @Override
    public void setMsg(int status) {
        if (status == 0) {
            tvMsg.setText(" 我也是有顶线的 ");
        } else {
            tvMsg.setText(" 正在加载数据 ... ");
        }
    }
}
