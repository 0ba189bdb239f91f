/*
 * Fills each invite row with the invitee's masked mobile number, the transaction price and the
 * commission with 元 appended, and the time formatted by DateUtil.getDay.
 */
package com.zalnovio.cbds.module.agent.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;

public class AgentInviteAdapter extends BaseQuickAdapter<AgentInviteBean.CircleOwnerBean.ListBean, BaseViewHolder> {


    public AgentInviteAdapter() {
        super(R.layout.adapter_item_agent_invite);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentInviteBean.CircleOwnerBean.ListBean item) {

        // Keeps the first three and last four digits of an eleven-digit run: 13812345678 becomes
        // 138****5678, and a string without such a run is left unchanged.
        helper.setText(R.id.text_phone, "" + item.getUser().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        helper.setText(R.id.text_money, item.getTransactionPrice() + "元");
        helper.setText(R.id.text_remoney, item.getCommission() + "元");
        helper.setText(R.id.text_time, "" + DateUtil.getDay(item.getTime()));
    }

}
