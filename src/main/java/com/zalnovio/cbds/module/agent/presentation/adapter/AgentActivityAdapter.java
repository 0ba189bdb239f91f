package com.zalnovio.cbds.module.agent.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;

/**
 * Rows of the partner activity list. The bean carries only the activity id (used by the click
 * handler), so each row shows the fixed activity card of its layout.
 */
public class AgentActivityAdapter extends BaseQuickAdapter<ActivityListBean, BaseViewHolder> {

    public AgentActivityAdapter() {
        super(R.layout.adapter_item_activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListBean item) {
        // Nothing to bind: the card content is static.
    }
}
