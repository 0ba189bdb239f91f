/*
 * Shows a fixed list of three payment ways, balance, weixin and alipay, as rows with a check icon,
 * and hides any row whose way the PayResponse marks as disabled. Selection state lives in map,
 * which holds one true entry, and in oldPos, which holds that entry's key. A row tap moves the
 * check and redraws every row. setBean can move the selection to weixin when the balance is below
 * the amount due, and getPayway returns the selected key.
 */
package com.zalnovio.cbds.module.leader.presentation.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.libs.util.DoubleUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class LeaderPayListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Read on every bind; convert dereferences its payment block for all three ways before any
     * null test.
     */
    private PayResponse response;
    /**
     * Keys are the item strings themselves; convert unboxes the looked-up value, so every listed
     * item needs an entry here.
     */
    private Map<String, Boolean> map;
    /**
     * Key of the selected way; it starts as balance, matching the single true entry put into map.
     */
    private String oldPos;

    public LeaderPayListAdapter(PayResponse response) {
        super(R.layout.item_pay);
        this.response = response;
        oldPos = "balance";
        map = new HashMap<>();
        map.put("balance", true);
        map.put("weixin", false);
        map.put("alipay", false);

        // This order fixes the row order, and the same strings serve as map keys and switch cases.
        setNewData(Arrays.asList("balance", "weixin", "alipay"));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.pay_money);
        // Unboxing a missing key would throw, which is why the constructor seeds all three keys.
        boolean b = map.get(item);
        if (b) {
            imageView.setImageResource(R.mipmap.pay_check);
        } else {
            imageView.setImageResource(R.mipmap.pay_check_no);
        }
        RelativeLayout layout = helper.getView(R.id.layout);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // A hidden row gets GONE plus a zero size so it takes no space in the list. A visible row
        // gets wrap height and full width back, because a recycled row may still carry the zero
        // size from an earlier bind.
        switch (item) {
            case "weixin":
                if (response.getPayment().getWeixin().isEnable()) {
                    layout.setVisibility(View.VISIBLE);
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layout.setLayoutParams(lp);
                    // 微信
                    ((ImageView) helper.getView(R.id.image)).setImageResource(R.mipmap.merchant_wx_pay);
                    helper.setText(R.id.tv_text,"微信支付");
                } else {
                    layout.setVisibility(View.GONE);
                    lp.height = 0;
                    lp.width = 0;
                    layout.setLayoutParams(lp);
                }
                break;
            case "alipay":
                if (response.getPayment().getAlipay().isEnable()) {
                    layout.setVisibility(View.VISIBLE);
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layout.setLayoutParams(lp);
                    // 支付宝
                    ((ImageView) helper.getView(R.id.image)).setImageResource(R.mipmap.merchant_ali_pay);
                    helper.setText(R.id.tv_text,"支付宝");
                } else {
                    layout.setVisibility(View.GONE);
                    lp.height = 0;
                    lp.width = 0;
                    layout.setLayoutParams(lp);
                }
                break;
            // Any key other than weixin or alipay falls through to the balance layout.
            case "balance":
            default:
                if (response.getPayment().getBalance().isEnable()) {
                    layout.setVisibility(View.VISIBLE);
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layout.setLayoutParams(lp);
                    // In mixed mode the balance row hides its check icon and shows the deductible
                    // amount in tv_banlce instead. The click guard checks that icon's visibility,
                    // so a tap on this row then changes nothing.
                    if (response != null && response.isUseMixed()) {
                        helper.setText(R.id.tv_text, "彩缤零钱");
                        ((ImageView) helper.getView(R.id.image)).setImageResource(R.mipmap.merchant_balance_no);
                        helper.getView(R.id.pay_money).setVisibility(View.GONE);
                        helper.setVisible(R.id.tv_banlce, true);
                        if (response.getBalance() > 0) {
                            //余额
                            SpannableString spannableString = new SpannableString("零钱抵扣¥" + DoubleUtil.format(response.getBalance()));
                            //字体大小
                            spannableString.setSpan(new AbsoluteSizeSpan(9, true), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.tv_banlce, spannableString);
                        } else {
                            helper.setText(R.id.tv_banlce, "暂无零钱");
                        }
                    } else {
                        helper.setVisible(R.id.tv_banlce, false);

                        ((ImageView) helper.getView(R.id.image)).setImageResource(R.mipmap.merchant_balance);
                        if (response.getBalance() > 0) {
                            //余额
                            SpannableString spannableString = new SpannableString("彩缤零钱（剩余¥" + DoubleUtil.format(response.getBalance()) + "元)");
                            //获取当前spannableString长度
                            int len = spannableString.length();
                            //字体大小
                            spannableString.setSpan(new AbsoluteSizeSpan(12, true), 4, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            helper.setText(R.id.tv_text, spannableString);
                        } else {
                            helper.setText(R.id.tv_text, "彩缤零钱");
                        }
                    }
                } else {
                    layout.setVisibility(View.GONE);
                    lp.height = 0;
                    lp.width = 0;
                    layout.setLayoutParams(lp);
                }
                break;
        }


        helper.itemView.setOnClickListener(v -> {
            // A tap on the already selected row, or on a row whose check icon is GONE, does
            // nothing. Otherwise the tapped key becomes true and the old one false, and the whole
            // list redraws so both icons update.
            if (!TextUtils.equals(item, oldPos)&&imageView.getVisibility()!=View.GONE) {
                map.put(item, true);
                map.put(oldPos, false);
                oldPos = item;
                notifyDataSetChanged();
            }
        });
    }

    public void setBean(PayResponse bean) {
        this.response = bean;
        // If the amount due is above the balance, the selection moves to weixin. For example, 30
        // due against a balance of 10 selects weixin, while 10 due against 30 keeps the current
        // choice.
        if (response.getPayAmount() > response.getBalance()) {
            map.put(oldPos, false);
            map.put("weixin", true);
            oldPos = "weixin";
        }
        notifyDataSetChanged();
    }

    /**
     * Returns one of the three item keys, the one currently marked true in map.
     */
    public String getPayway() {

        return oldPos;
    }
}
