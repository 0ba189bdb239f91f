/*
 * Shows each rules category as one row in adapter_merchant_rules_layout, writing only the category
 * name into its text view; no other field of the category is bound.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRulesCategory;

public class MerchantRulesAdapter extends BaseQuickAdapter<MechantRulesCategory, BaseViewHolder> {

    public MerchantRulesAdapter() {
        super(R.layout.adapter_merchant_rules_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MechantRulesCategory item) {
        baseViewHolder.setText(R.id.text,item.getName());
    }
}
