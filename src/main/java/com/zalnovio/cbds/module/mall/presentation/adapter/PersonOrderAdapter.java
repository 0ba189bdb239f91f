/*
 * Renders one order per row: shop, status, title, a picture with 5dp rounded corners, payment
 * time, commission rate and an optional settlement time. Beneath these is a nested three-column
 * grid of label/value cells that is rebuilt on every bind. The private inner adapter only puts
 * each prepared string into a text view.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.mall.PersonOrder;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

import java.util.ArrayList;
import java.util.List;

public class PersonOrderAdapter extends BaseQuickAdapter<PersonOrder, BaseViewHolder> {

    public PersonOrderAdapter() {
        super(R.layout.mall_per_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonOrder item) {
        helper.setText(R.id.order_item_tv_shop, item.getSellerShopTitle());
        helper.setText(R.id.order_item_tv_status, item.getTkStatusStr());
        helper.setText(R.id.order_item_tv_good, item.getTitle());
        Glide.with(mContext)
                .load(item.getProductImage())
                .apply(new RequestOptions().transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5), 0)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into((ImageView) helper.getView(R.id.order_item_iv_good));
        helper.setText(R.id.order_item_tv_time_pay, item.getOrderCreateTime() + "付款");
        helper.setText(R.id.order_item_tv_rate, "分成比例" + item.getTotalCommissionRate());
        // The settlement time is hidden when the earning time is null or empty; the text is still
        // set on the next line either way.
        helper.getView(R.id.order_item_tv_time_cal).setVisibility(TextUtils.isEmpty(item.getEarningTime()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.order_item_tv_time_cal, item.getEarningTime() + "结算");
        RecyclerView rvInfo = helper.getView(R.id.order_item_rv_info);
        rvInfo.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The order of this list is the order of the grid cells. With both optional entries
        // present there are six cells in two rows of three; with neither there are four.
        List<String> list = new ArrayList<>();
        // A payment amount of 0 shows "--". The same zero check also blanks the commission rate
        // and technical service fee cells.
        list.add("付款金额\n" + (item.getAliPayPrice() == 0 ? "--" : item.getAliPayPrice() + ""));
        list.add("付款预估收入\n" + (item.getPubSharePreFee() == 0 ? "--" : item.getPubSharePreFee() + ""));
        list.add("提成\n" + (item.getAliPayPrice() == 0 ? "--" : item.getTotalCommissionRate()));
        // The settled amount and the estimated settled income are added only when they are
        // positive, so the cell count changes from order to order.
        if (item.getTotalCommissionFee() > 0)
            list.add("结算金额\n" + item.getTotalCommissionFee());
        if (item.getSettlePreFee() > 0)
            list.add("结算预估收入\n" + item.getSettlePreFee());
        list.add("技术服务费\n" + (item.getAliPayPrice() == 0 ? "--" : item.getTecServiceFee()));
        rvInfo.setAdapter(new OrderInfoAdapter(list));
        rvInfo.setNestedScrollingEnabled(false);
    }

    /**
     * Each string holds a label, a newline and a value, so one text view shows both on two lines.
     */
    private static class OrderInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        OrderInfoAdapter(List<String> list) {
            super(R.layout.mall_order_info_item, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.order_info_tv, item);
        }
    }
}
