/*
 * Lists Goods items through SimpleAdapter, creating an ItemGoodsView per view holder and keeping
 * an int action that callers may replace with setAction after construction.
 */
package com.zalnovio.cbds.module.store.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.module.store.bean.Goods;
import com.zalnovio.cbds.ui.item.ItemGoodsView;

public class GoodsAdapter extends SimpleAdapter<Goods> {
    public int action;

    public GoodsAdapter(int action) {
        this.action = action;
    }

    /**
     * No notify call happens here, so rows already on screen are not redrawn by this method.
     */
    public void setAction(int action) {
        this.action = action;
    }

    @Override
    protected BaseViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        // Passing this gives each item view a reference to its adapter.
        ItemGoodsView itemJDGoodsView = new ItemGoodsView(parent.getContext(), this);
        return new JDGoodsViewHolder(itemJDGoodsView);
    }

    static class JDGoodsViewHolder extends BaseViewHolder<Goods, ItemGoodsView> {

        public JDGoodsViewHolder(ItemGoodsView itemJDGoodsView) {
            super(itemJDGoodsView);
        }
    }
}
