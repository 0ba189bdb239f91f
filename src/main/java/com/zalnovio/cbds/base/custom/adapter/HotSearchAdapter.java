/*
 * Shows hot-search or search-history tags as a list of MenuItem, each body row being an
 * ItemHotSearchView held by a HotSearchViewHolder.
 */
package com.zalnovio.cbds.base.custom.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.ui.item.ItemHotSearchView;

/**
 * 热门搜索 / 搜索历史标签
 */
public class HotSearchAdapter extends SimpleAdapter<MenuItem> {

    @Override
    protected BaseViewHolder<?, ?> onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every body row is the same tag view, built with the
        // parent's context and this adapter.
        return new HotSearchViewHolder(new ItemHotSearchView(parent.getContext(), this));
    }

    static class HotSearchViewHolder extends BaseViewHolder<MenuItem, ItemHotSearchView> {

        HotSearchViewHolder(ItemHotSearchView view) {
            super(view);
        }
    }
}
