/*
 * Shows hot search words as chips whose look alternates by adapter position, and opens the super
 * search for the word that is tapped. The constructor registers the adapter as its own child-click
 * listener, and convert marks the text view as a child-click source. Both steps are needed for
 * taps to reach onItemChildClick.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.domain.router.Navigation;

public class HotSearchAdapter extends BaseQuickAdapter<MallHotSearch, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Used only for odd positions: true selects the white background and false selects the gray
     * one.
     */
    private boolean isInMallList;

    public HotSearchAdapter(boolean isInMallList) {
        super(R.layout.mall_hot_item);
        this.isInMallList = isInMallList;
        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallHotSearch item) {
        helper.setText(R.id.hot_item_tv, item.getWord());
        helper.addOnClickListener(R.id.hot_item_tv);
        // Even positions (0, 2, 4, and so on) get the highlight background with the primary color.
        // Odd positions get the plain background with #444444 text.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setBackgroundRes(R.id.hot_item_tv, R.drawable.hot_higlight);
            helper.setTextColor(R.id.hot_item_tv, mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            helper.setBackgroundRes(R.id.hot_item_tv, isInMallList ? R.drawable.hot_white : R.drawable.hot_gray);
            helper.setTextColor(R.id.hot_item_tv, Color.parseColor("#444444"));
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MallHotSearch item = getItem(position);
        Navigation.navigateToSuperSearch(item.getWord());
    }
}
