/*
 * Shows a list of String values, one ItemImageView per holder; no binding code lives in this
 * class.
 */
package com.zalnovio.cbds.module.store.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.ui.item.ItemImageView;

public class ImageAdapter extends SimpleAdapter<String> {

    @Override
    protected BaseViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        // The item view is built from the context alone and, unlike the coupon and goods item
        // views, gets no adapter reference.
        ItemImageView imageView = new ItemImageView(parent.getContext());
        return new ImageViewHolder(imageView);
    }

    private static class ImageViewHolder extends BaseViewHolder<String, ItemImageView> {

        public ImageViewHolder(ItemImageView view) {
            super(view);
        }
    }
}
