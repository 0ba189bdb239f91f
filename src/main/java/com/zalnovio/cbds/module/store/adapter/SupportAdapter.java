package com.zalnovio.cbds.module.store.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.ui.item.ItemSupportView;

/**
 * Items are plain strings shown in ItemSupportView rows; the view is not handed the adapter.
 */
public class SupportAdapter extends SimpleAdapter<String> {

    @Override
    protected BaseViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        ItemSupportView imageView = new ItemSupportView(parent.getContext());
        return new SupportViewHolder(imageView);
    }

    private static class SupportViewHolder extends BaseViewHolder<String, ItemSupportView> {

        public SupportViewHolder(ItemSupportView view) {
            super(view);
        }
    }
}
