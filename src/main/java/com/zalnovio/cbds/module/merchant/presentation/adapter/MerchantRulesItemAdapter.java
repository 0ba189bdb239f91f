/*
 * Lists the attributes of a rules category, binding each attribute's name and mirroring its
 * checked flag onto the cb_1 view.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRulesCategory;

public class MerchantRulesItemAdapter extends BaseQuickAdapter<MechantRulesCategory.AttrBean, BaseViewHolder> {

    public MerchantRulesItemAdapter() {
        super(R.layout.adapter_merchant_rules_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MechantRulesCategory.AttrBean item) {
        helper.setText(R.id.tv_text, item.getName());
        // The flag is applied through setSelected, so cb_1 reflects it only through selected-state
        // styling, not through a checked state.
        helper.getView(R.id.cb_1).setSelected(item.isChecked());
    }
}
