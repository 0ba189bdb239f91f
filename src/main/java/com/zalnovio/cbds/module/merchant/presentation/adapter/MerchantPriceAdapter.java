/*
 * Renders selectable price plans and keeps a single selection keyed by pay amount. The map
 * records, for each amount seen, whether it is selected, and oldPos holds the selected amount,
 * with 0 meaning nothing is chosen yet. A click moves the selection by flipping two map entries
 * and rebinding every row, and each bind of the selected row reports it through SelectPayListener.
 * Each row also shows the struck-through trade amount, the pay amount with a smaller currency
 * sign, and either a savings label or a slanted badge.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class MerchantPriceAdapter extends BaseQuickAdapter<MerchantPriceResponse.PriceBean, BaseViewHolder> {
    /**
     * Amount of the selected plan; 0 also means no selection yet, which the position-0 check in
     * convert relies on.
     */
    private double oldPos = 0;
    /**
     * Selection flag per pay amount; rows that share an amount share one entry and so are drawn
     * selected together.
     */
    private Map<Double, Boolean> map = new HashMap<>();
    private SelectPayListener listener;

    public MerchantPriceAdapter(int list) {
        super(list);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, MerchantPriceResponse.PriceBean item) {
        Boolean aBoolean = map.get(item.getPayAmount());
        LogUtil.i("LayoutPosition:" + baseViewHolder.getLayoutPosition());
        // Only the row at layout position 0 can take the default selection, and only while oldPos
        // is still 0, so later rebinds of position 0 leave a user's choice alone.
        if (baseViewHolder.getLayoutPosition()==0&&oldPos==0){
            map.put(item.getPayAmount(), true);
            oldPos=item.getPayAmount();
            aBoolean=true;
        }
        TextView mTvOriginalPrice = baseViewHolder.getView(R.id.tv_original_price);
        TextView mTvMonth = baseViewHolder.getView(R.id.tv_month);
        TextView mTvNowPrice = baseViewHolder.getView(R.id.tv_now_price);
        // On the first bind of an amount, it is recorded as unselected and drawn with the
        // unselected style.
        if (aBoolean != null) {
            if (aBoolean) {
                    baseViewHolder.getView(R.id.ll_item).setBackground(getDrawable(R.drawable.shape_merchant_price_select));
                    mTvMonth.setBackground(getDrawable(R.drawable.shape_merchant_bottom_price_select));
                    mTvMonth.setTextColor(getColor(R.color.white));
                    mTvNowPrice.setTextColor(getColor(R.color.color_DA2E6B));
                // The listener runs on every bind of the selected row, not only on clicks, so it
                // also receives the default first plan and fires again after each
                // notifyDataSetChanged.
                if (listener!=null){
                    listener.selectItem(item);
                }
            } else {
                baseViewHolder.getView(R.id.ll_item).setBackground(getDrawable(R.drawable.shape_merchant_price));
                mTvMonth.setBackground(getDrawable(R.drawable.shape_merchant_bottom_price));
                mTvMonth.setTextColor(getColor(R.color.color_e03e77));
                mTvNowPrice.setTextColor(getColor(R.color.color_333333));
            }
        } else {
            map.put(item.getPayAmount(), false);
            baseViewHolder.getView(R.id.ll_item).setBackground(getDrawable(R.drawable.shape_merchant_price));
            mTvMonth.setBackground(getDrawable(R.drawable.shape_merchant_bottom_price));
            mTvMonth.setTextColor(getColor(R.color.color_e03e77));
            mTvNowPrice.setTextColor(getColor(R.color.color_333333));
        }
        String original = String.format("%.0f", item.getTradeAmount());
        String payMoney="";
        Double payAmount = item.getPayAmount();
        // intValue truncates, so the difference is zero only for whole amounts: 30.0 prints as
        // "30", while 19.5 takes the other branch and prints as "19.5".
        if (payAmount.intValue()-payAmount==0){
             payMoney = String.format("%.0f", item.getPayAmount());
        }else{
             payMoney = String.format("%.1f", item.getPayAmount());
        }
        baseViewHolder.setText(R.id.tv_original_price, " " + original + " ");
        mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        String s = "¥" + payMoney;
        SpannableString spannableString = new SpannableString(s);
        // Only index 0, the "¥" sign, is set to 12sp, so the digits keep the view's own text size.
        spannableString.setSpan(new AbsoluteSizeSpan(ConvertUtils.sp2px(12)), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvNowPrice.setText(spannableString);
        mTvMonth.setText(item.getDesc());
        // Savings are rounded to whole units: trade 99 and pay 69.5 give 29.5, which rounds to 30
        // and shows as "立省30元".
        int i = (int) Math.round(item.getTradeAmount() - item.getPayAmount());
        // A positive recentBuy swaps the savings label for the slanted badge; both branches set
        // both views because holders are recycled.
        if (item.getRecentBuy()>0){
            baseViewHolder.getView(R.id.tv_discount_price).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.slanted).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.tv_discount_price).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.slanted).setVisibility(View.GONE);

        }
        baseViewHolder.setText(R.id.tv_discount_price, "立省" + i + "元");
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicking the already selected amount does nothing; otherwise the new amount is
                // marked, the previous one cleared, and a full rebind redraws both rows and fires
                // the listener for the new one.
                if (oldPos!=item.getPayAmount()){
                    map.put(item.getPayAmount(), true);
                    map.put(oldPos,false);
                    oldPos = item.getPayAmount();
                    notifyDataSetChanged();
                }
            }
        });
    }

    private Drawable getDrawable(int resId) {
        return mContext.getResources().getDrawable(resId);
    }

    public int getColor(int resId) {
        return mContext.getResources().getColor(resId);
    }

    /**
     * Receives the plan whose row was last bound in the selected state.
     */
    public interface SelectPayListener{
        void selectItem(MerchantPriceResponse.PriceBean item);
    }

    public SelectPayListener getListener() {
        return listener;
    }

    public void setListener(SelectPayListener listener) {
        this.listener = listener;
    }
}
