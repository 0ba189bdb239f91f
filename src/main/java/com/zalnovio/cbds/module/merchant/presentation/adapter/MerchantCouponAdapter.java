/*
 * Binds a merchant's coupons to cards showing the combined title, the pay amount after a yuan
 * sign, the sold and remaining counts, an icon with rounded corners, and a status label. Only
 * statuses 1 and 2 make the label a clickable child, so an item-child click listener set on this
 * adapter receives taps only for those rows.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponBean;
import com.zalnovio.libs.util.DoubleUtil;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

public class MerchantCouponAdapter extends BaseQuickAdapter<MechantCouponBean, BaseViewHolder> {

    public MerchantCouponAdapter() {
        super(R.layout.adapter_merchant_coupon_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, MechantCouponBean item) {
        // preTitle and title are joined with no separator between them.
        helper.setText(R.id.item_coupon_name, item.getPreTitle() + item.getTitle());
        helper.setText(R.id.item_coupon_money, "\u00a5 " + DoubleUtil.getString(item.getPayAmount()));
        // Shows the sold count and the remaining count separated by a slash.
        helper.setText(R.id.item_coupon_desc, "已售" + item.getSell() + "/剩余" + item.getSurplus());
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(new RequestOptions().transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5), 0)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.item_coupon_pic));
        // A status outside 0 to 4 sets no text, so the label keeps whatever text it already had.
        switch (item.getStatus()) {
            case 0://待上架
                helper.setText(R.id.item_coupon_type, "待上架");
                break;
            case 1://显示下架
                helper.setText(R.id.item_coupon_type, "下架");
                helper.addOnClickListener(R.id.item_coupon_type);
                break;
            case 2://显示上架
                helper.setText(R.id.item_coupon_type, "上架");
                helper.addOnClickListener(R.id.item_coupon_type);
                break;
            case 3://已过期
                helper.setText(R.id.item_coupon_type, "已过期");
                break;
            case 4://待审核
                helper.setText(R.id.item_coupon_type, "待审核");
                break;
        }


    }
}
