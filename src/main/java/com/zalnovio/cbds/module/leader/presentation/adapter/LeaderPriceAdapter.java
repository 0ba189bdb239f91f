/*
 * Binds a list of leader price plans. Each row shows the original trade amount struck through, the
 * pay amount, the plan description, the saving, and an open or renew label chosen from payStatus.
 * Each row also holds an invite-code box: a tap on tvDiscounts reveals it, and typing six
 * characters reports the code through OnInputFinishListener. Taps on btn_pay are registered as
 * child clicks for whichever handler the caller sets on the adapter. map and oldPos keep a
 * per-amount selection that the row click listener updates.
 */
package com.zalnovio.cbds.module.leader.presentation.adapter;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.leader.LeaderResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.HashMap;
import java.util.Map;

public class LeaderPriceAdapter extends BaseQuickAdapter<LeaderResponse.PriceBean, BaseViewHolder> {

    private SelectPayListener listener;
    private int payStatus;
    /**
     * Selection is keyed by pay amount, so two plans with the same pay amount share one entry.
     */
    private Map<Double, Boolean> map = new HashMap<>();
    /**
     * Pay amount of the selected plan; 0.00 stands for nothing chosen yet.
     */
    private double oldPos = 0.00d;
    private OnInputFinishListener onInputFinishListener;

    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.onInputFinishListener = onInputFinishListener;
    }

    public LeaderPriceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaderResponse.PriceBean item) {


        Boolean b = map.get(item.getPayAmount());
        LogUtil.i("LayoutPosition:" + helper.getLayoutPosition());


        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        TextView tvMonth = helper.getView(R.id.tv_month);
        TextView tvNowPrice = helper.getView(R.id.tv_now_price);
        String nowPrice, tempPrice;
        // %.0f prints a whole number, rounding half up, so 299.5 shows as 300.
        tempPrice = String.format("%.0f", item.getTradeAmount());
        // Whole amounts print without decimals and others with one decimal. For example, 99.0
        // gives "99", 99.5 gives "99.5", and 99.25 rounds to "99.3".
        if (item.getPayAmount().intValue() - item.getPayAmount().doubleValue() == 0) {
            nowPrice = String.format("%.0f", item.getPayAmount());
        } else {
            nowPrice = String.format("%.1f", item.getPayAmount());
        }

        helper.setText(R.id.tv_original_price, "原价 " + tempPrice + " ");

        tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvNowPrice.setText(nowPrice);
        tvMonth.setText("圈主·" + item.getDesc());


        // The saving is rounded to a whole number; for example, trade 299 and pay 199.5 give 99.5,
        // which rounds to 100.
        int price = (int) Math.round(item.getTradeAmount() - item.getPayAmount());
        // A recently bought plan shows the slanted marker in place of the saving text.
        if (item.getRecentBuy() > 0) {
            helper.getView(R.id.tv_discount_price).setVisibility(View.GONE);
            helper.getView(R.id.slanted).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_discount_price).setVisibility(View.VISIBLE);
            helper.getView(R.id.slanted).setVisibility(View.GONE);
        }
        // payStatus 0 picks the open label, and any other value picks the renew label.
        if (payStatus == 0) {
            helper.setText(R.id.btn_pay, "立即开通");
        } else {
            helper.setText(R.id.btn_pay, "立即续费");
        }
        helper.setText(R.id.tv_discount_price, "立省" + (price) + "元");
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection changes only when the clicked view's id is btn_pay; any other id
                // leaves it as it is.
                switch (v.getId()) {
                    case R.id.btn_pay:
                        if (oldPos != item.getPayAmount()) {
                            map.put(item.getPayAmount(), true);
                            map.put(oldPos, false);
                            oldPos = item.getPayAmount();
                            notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });



        // Routes btn_pay taps to the adapter's item-child click listener, which the caller
        // registers.
        helper.addOnClickListener(R.id.btn_pay);

        helper.getView(R.id.tvDiscounts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.getView(R.id.llCode).setVisibility(View.VISIBLE);
                helper.getView(R.id.llDiscounts).setVisibility(View.GONE);
            }
        });
        EditText etCode = helper.getView(R.id.etCode);
        ImageView ivDelete = helper.getView(R.id.ivDelete);
        // The watcher is stored as a tag on the EditText. A rebind of a recycled row can then
        // remove the previous watcher before adding a new one, so watchers do not pile up on one
        // field.
        Object oldWatcher = etCode.getTag(R.id.etCode);
        if (oldWatcher instanceof TextWatcher) {
            etCode.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while there is text. Only a length of exactly six
                // reports the code, so typing a seventh character does not report it again.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    if (s.length() == 6) {//验证邀请码
                        onInputFinishListener.onFinish(s.toString());
                    }
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }
        };
        etCode.setTag(R.id.etCode, watcher);
        etCode.addTextChangedListener(watcher);

        helper.getView(R.id.ivDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs the watcher, which hides the delete icon.
                etCode.setText("");
            }
        });
    }

    private Drawable getDrawable(int cbds) {
        // Looks up the resource through mContext, the context the base adapter holds.
        return mContext.getResources().getDrawable(cbds);
    }

    public int getColor(int red) {
        return mContext.getResources().getColor(red);
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }


    public SelectPayListener getListener() {
        return listener;
    }

    public void setListener(SelectPayListener listener) {
        this.listener = listener;
    }

    public interface SelectPayListener {
        void selectItem(MerchantPriceResponse.PriceBean item);
    }

    public interface OnInputFinishListener {
        void onFinish(String v);
    }
}
