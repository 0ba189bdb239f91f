/*
 * Binds hot-shop search results, showing each shop's name and distance as text and marking only
 * the first row with a hint view.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;

public class SearchResultAdapter extends BaseQuickAdapter<HotShopResponse, BaseViewHolder> {
    private String key;

    public SearchResultAdapter() {
        super(R.layout.adapter_item_search);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotShopResponse s) {
        // Prefixing "" shows null values as "null" instead of failing.
        baseViewHolder.setText(R.id.item_name,""+s.getName());
        baseViewHolder.setText(R.id.item_distance,""+s.getDistance());

        // Visibility is recomputed on every bind, so only the item at adapter position 0 shows
        // item_tisi, even after recycling.
        baseViewHolder.setVisible(R.id.item_tisi,baseViewHolder.getAdapterPosition()==0);

    }

    public void setTextColor(String s) {
        key=s;
    }
}
