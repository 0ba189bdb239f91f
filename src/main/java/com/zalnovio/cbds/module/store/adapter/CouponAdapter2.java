/*
 * Lists Coupon items through SimpleAdapter, building one ItemCouponView2 per view holder and
 * keeping the tagId string given at construction in a public field.
 */
package com.zalnovio.cbds.module.store.adapter;

import android.view.ViewGroup;

import com.zalnovio.cbds.base.BaseViewHolder;
import com.zalnovio.cbds.base.SimpleAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.ui.item.ItemCouponView2;

public class CouponAdapter2 extends SimpleAdapter<Coupon> {

    public String tagId;

    public CouponAdapter2(String tagId) {
        this.tagId = tagId;

    }

    @Override
    protected BaseViewHolder onCreateBodyViewHolder(ViewGroup parent, int viewType) {
        // Passing this gives each item view a reference to the adapter that created it.
        ItemCouponView2 couponView = new ItemCouponView2(parent.getContext(), this);
        return new StoreDayRecommendViewHolder(couponView);
    }

    static class StoreDayRecommendViewHolder extends BaseViewHolder<Coupon, ItemCouponView2> {

        public StoreDayRecommendViewHolder(ItemCouponView2 view) {
            super(view);
        }
    }

}
