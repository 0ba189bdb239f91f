/*
 * Renders team order rows. Each row has an avatar loaded with Glide, a remark, the trade id, a
 * fixed order-type label, the order amount and the commission earned.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.mall.TeamOrder;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class TeamOrderAdapter extends BaseQuickAdapter<TeamOrder, BaseViewHolder> {

    public TeamOrderAdapter() {
        super(R.layout.mall_team_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamOrder item) {
        CircleImageView civHead = helper.getView(R.id.head_image);
        Glide.with(mContext)
                .load(item.getUser().getHeadImage())
                .into(civHead);
        // Appending an empty string turns the remark into text whatever its type.
        helper.setText(R.id.reply, item.getRemark() + "");
        helper.setText(R.id.ordernum, "订单号：" + item.getTradeId());
        helper.setText(R.id.type, "订单类型：淘宝");
        // The amount is compared as a string, so only the exact text "0" shows "--". The
        // commission on the next line is compared as a number.
        helper.setText(R.id.money, "0".equals(item.getAliPayPrice()) ? "订单金额：--" : "订单金额：" + item.getAliPayPrice());
        helper.setText(R.id.commission, item.getSettlePreFee() == 0 ? "获得佣金：--" : "获得佣金：" + item.getSettlePreFee());
    }
}
