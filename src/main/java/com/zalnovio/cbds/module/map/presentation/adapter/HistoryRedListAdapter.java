/*
 * Fills each item_map_history_redlist row from a HistoryRedListBean. It sets the user's nickname,
 * a time string from DateUtil.getMin, the amount with a currency suffix and the head image loaded
 * through Glide.
 */
package com.zalnovio.cbds.module.map.presentation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.map.HistoryRedListBean;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;

public class HistoryRedListAdapter extends BaseQuickAdapter<HistoryRedListBean,BaseViewHolder> {

    public HistoryRedListAdapter() {
        super(R.layout.item_map_history_redlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryRedListBean item) {
        // A null nickname is replaced by the fixed fallback name.
        helper.setText(R.id.history_nickname,item.getUserVo().getNickName()!=null?item.getUserVo().getNickName():"匿名用户");
        helper.setText(R.id.history_time,""+ DateUtil.getMin(item.getTime()));
        // The empty-string prefix turns the amount into text before the suffix is added.
        helper.setText(R.id.history_money,""+ item.getAmount()+"元");
        Glide.with(mContext).load(item.getUserVo().getHeadImage()).into((ImageView) helper.getView(R.id.history_headimage));
    }
}
