/*
 * Binds each coupon in a list to its card layout. The card shows the title (prefix plus title),
 * expiry date, face value, a type label, and a status display. The status display is either a
 * badge or a stamp image, with the card's opacity adjusted to match.
 */
package com.zalnovio.cbds.module.me.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardBean;
import com.zalnovio.libs.util.DoubleUtil;

public class MyCardAdapter extends BaseQuickAdapter<MyCardBean, BaseViewHolder> {

    public MyCardAdapter() {
        super(R.layout.adapter_card_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCardBean item) {


        //显示券标题
        String ticketTitle;
        // The prefix is placed directly before the title, with no separator between them.
        ticketTitle = item.getPreTitle() + item.getTitle();

        helper.setText(R.id.item_card_title, ticketTitle);
        //显示券的到期时间
        helper.setText(R.id.item_card_data, item.getExpireDate());

        String pid = "";
        if (item.getSku() != null) {
            for (int i = 0; i < item.getSku().size(); i++) {
                pid += item.getSku().get(i).getCategoryName() + ":" + item.getSku().get(i).getAttrName() + "  ";
            }
        }
        //显示券上的 面值
        helper.setText(R.id.item_card_pic, DoubleUtil.getString(item.getTradeAmount().doubleValue()));
        //显示券的类型
        if (item.getType() == 0) {
            // Type 0 is labelled as a voucher ("抵用券"). Any other type is labelled as a package
            // coupon ("套餐券").
            helper.setText(R.id.item_card_type_money, "抵用券");
        } else {
            helper.setText(R.id.item_card_type_money, "套餐券");
        }

        //显示对应券的状态
        ImageView tv_card_state = helper.getView(R.id.item_card_status);
        TextView tv_card_stateVisibility = helper.getView(R.id.item_card_badge);
        RelativeLayout card_bj = helper.getView(R.id.item_card_layout);
        // Rows are recycled, so each case sets the stamp, the badge and the opacity again. Status
        // 1 shows the badge at full opacity. Statuses 2, 3 and 4 each show their own stamp image,
        // hide the badge, and dim the card to 0.8.
        switch (item.getStatus()) {
            case 1:
                tv_card_state.setVisibility(View.GONE);
                tv_card_stateVisibility.setVisibility(View.VISIBLE);
                card_bj.setAlpha(1.0f);
                break;
            case 2:
                tv_card_state.setImageResource(R.mipmap.ic_card_user);
                tv_card_state.setVisibility(View.VISIBLE);
                tv_card_stateVisibility.setVisibility(View.GONE);
                card_bj.setAlpha(0.8f);
                break;
            case 3:
                tv_card_state.setImageResource(R.mipmap.ic_card_old);
                tv_card_state.setVisibility(View.VISIBLE);
                tv_card_stateVisibility.setVisibility(View.GONE);
                card_bj.setAlpha(0.8f);
                break;
            case 4:
                tv_card_state.setVisibility(View.VISIBLE);
                tv_card_state.setImageResource(R.mipmap.ic_card_refund);
                tv_card_stateVisibility.setVisibility(View.GONE);
                card_bj.setAlpha(0.8f);

                break;
        }
    }
}
