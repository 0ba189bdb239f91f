/*
 * Offers three fixed payment choices, "balance", "weixin" and "alipay", and tracks which one is
 * picked. The map holds a flag per key, oldPos holds the picked key that getPayway returns, and
 * the constructor picks balance. Once setBean supplies the account response, the balance row can
 * show as insufficient; if the plan price exceeds the balance, the list is reordered and weixin is
 * picked. Clicks flip two flags and rebind all rows.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.BillUtil;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PayListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String oldPos;
    private Map<String, Boolean> map;
    private PayResponse response;
    private MerchantPriceResponse.PriceBean priceBean;

    /**
     * priceBean is kept for comparison with the balance; setBean dereferences it, so it must be
     * non-null by then.
     */
    public PayListAdapter(MerchantPriceResponse.PriceBean priceBean) {
        super(R.layout.item_pay);
        this.priceBean = priceBean;
        oldPos = "balance";
        map = new HashMap<>();
        map.put("balance", true);
        map.put("weixin", false);
        map.put("alipay", false);
        setNewData(Arrays.asList("balance", "weixin", "alipay"));
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView imageView = baseViewHolder.getView(R.id.pay_money);
        // Visibility is reset first because the balance branch may hide this tick and holders are
        // recycled.
        imageView.setVisibility(View.VISIBLE);
        if (map.get(s)) {
            imageView.setImageResource(R.mipmap.pay_check);
        } else {
            imageView.setImageResource(R.mipmap.pay_check_no);
        }
        switch (s) {
            case "weixin":
                baseViewHolder.<ImageView>getView(R.id.image).setImageResource(R.mipmap.merchant_wx_pay);
                baseViewHolder.setText(R.id.tv_text, "微信支付");
                break;
            case "alipay":
                baseViewHolder.<ImageView>getView(R.id.image).setImageResource(R.mipmap.merchant_ali_pay);
                baseViewHolder.setText(R.id.tv_text, "支付宝");
                break;
            case "balance":
                // The balance counts as insufficient only when both the plan and the response are
                // known and the pay amount is larger; the tick is then hidden, which also blocks
                // the row in the click handler.
                if (priceBean != null && response != null && priceBean.getPayAmount() > response.getBalance()) {
                    baseViewHolder.setText(R.id.tv_text, "零钱不足，剩余¥" + response.getBalance() + "元");
                    baseViewHolder.<ImageView>getView(R.id.image).setImageResource(R.mipmap.merchant_balance_no);
                    baseViewHolder.getView(R.id.pay_money).setVisibility(View.GONE);
                } else {
                    baseViewHolder.<ImageView>getView(R.id.image).setImageResource(R.mipmap.merchant_balance);
                    if (response != null)
                        baseViewHolder.setText(R.id.tv_text, "彩缤零钱（剩余¥" + BillUtil.Tof2(response.getBalance(),"") + "元)");
                    else
                        baseViewHolder.setText(R.id.tv_text, "彩缤零钱");

                }
                break;

        }

        baseViewHolder.itemView.setOnClickListener(v -> {
            if (!TextUtils.equals(s, oldPos)) {
                // A row whose tick is hidden, which is the insufficient balance row, cannot be
                // picked.
                if (imageView.getVisibility() == View.GONE) return;
                map.put(s, true);
                map.put(oldPos, false);
                oldPos = s;
                notifyDataSetChanged();

            }
        });
    }

    public void setBean(PayResponse response) {
        this.response = response;
        // With a low balance the two swaps turn [balance, weixin, alipay] into [alipay, weixin,
        // balance] and then [weixin, alipay, balance], putting weixin first and balance last; the
        // swaps act on the current order, so this trace starts from the constructor's order.
        if (priceBean.getPayAmount() > this.response.getBalance()) {
            Collections.swap(mData, 0, 2);
            Collections.swap(mData, 0, 1);
            map.put("balance", false);
            map.put("weixin", true);
            oldPos = "weixin";
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the picked key: "balance", "weixin" or "alipay".
     */
    public String getPayway(){
        return oldPos;
    }

}
