/*
 * Lists Coupon items through SimpleAdapter, building one ItemCouponView per view holder and
 * keeping the tagId string given at construction in a public field.
 */
package com.zalnovio.cbds.module.store.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.ui.item.ItemCouponView;

public class CouponAdapter extends SimpleAdapter<Coupon> {

    public String tagId;

    public CouponAdapter(String tagId) {
        this.tagId = tagId;

    }

    @Override
    protected BaseViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        // Passing this gives each item view a reference to the adapter that created it.
        ItemCouponView couponView = new ItemCouponView(parent.getContext(), this);
        return new StoreDayRecommendViewHolder(couponView);
    }

    static class StoreDayRecommendViewHolder extends BaseViewHolder<Coupon, ItemCouponView> {

        public StoreDayRecommendViewHolder(ItemCouponView view) {
            super(view);
        }
    }

}
