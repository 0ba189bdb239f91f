/*
 * Binds one withdraw record by writing its amount, status text and creation time into three
 * TextViews of the item layout named on the class. It also holds a WithdrawRecordAdapter reference
 * for callers.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;
import com.zalnovio.cbds.module.statistics.adapter.WithdrawRecordAdapter;
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord;

/**
 * 提现记录条目：金额、状态、时间
 */
@LayoutResId(R.layout.item_withdraw_record)
public class ItemWithdrawRecordView extends BaseItemView<WithdrawRecord> {

    /**
     * The adapter is only stored and returned here; nothing in this class uses it.
     */
    private WithdrawRecordAdapter adapter;

    public ItemWithdrawRecordView(Context context) {
        super(context);
    }

    public ItemWithdrawRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ItemWithdrawRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WithdrawRecordAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WithdrawRecordAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The three views are looked up on every bind, and position does not change the result.
     */
    @Override
    protected void bindData(WithdrawRecord data, int position) {
        ((TextView) itemView.findViewById(R.id.tvAmount)).setText(data.getAmount());
        ((TextView) itemView.findViewById(R.id.tvStatus)).setText(data.getStatusStr());
        ((TextView) itemView.findViewById(R.id.tvTime)).setText(data.getCreateTime());
    }
}
