/*
 * Shows hot shops from a response list as gray chips with dark text, and opens the merchant main
 * page for the id of the tapped shop.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.domain.router.Navigation;

public class HotShopAdapter extends BaseQuickAdapter<HotShopResponse, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {


    public HotShopAdapter() {
        super(R.layout.shop_hot_item);
        // Together with addOnClickListener on the text in convert, this sends chip taps to
        // onItemChildClick.
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotShopResponse item) {
        helper.setText(R.id.flow_text,item.getName());
        // Only the text view is registered as a clickable child, so taps elsewhere on the row do
        // not reach onItemChildClick.
        helper.addOnClickListener(R.id.flow_text);
        helper.setBackgroundRes(R.id.flow_text,R.drawable.hot_gray);
        helper.setTextColor(R.id.flow_text, Color.parseColor("#444444"));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped shop's id is the only value passed to navigation.
        Navigation.navigateToMerchantMain(getItem(position).getId());
    }
}
