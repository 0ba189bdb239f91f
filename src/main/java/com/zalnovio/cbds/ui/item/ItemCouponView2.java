/*
 * Fills one coupon row of a list run by CouponAdapter2 from a Coupon bean. The adapter constructor
 * caches the child views and keeps the adapter. bindData writes the purchase label, icon, padded
 * title, type label, prices, sales count and seckill badge. It then sets the address and distance
 * line and installs a click handler that reports position and coupon through the adapter's
 * itemClickListener.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;
import com.zalnovio.cbds.module.store.adapter.CouponAdapter2;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.utils.GlideUtils;

@LayoutResId(R.layout.view_coupon2)
public class ItemCouponView2 extends BaseItemView<Coupon> {
    private ImageView ivIcon;
    private TextView tvTypeName, tvInfo, tvRawMoney, tvPayNum, tvFen, tvPurchase;
    private TextView tvYuan, tvMoneyType, tvDistance, tvSecKill;
    private RelativeLayout rlDistance, rlCouponRoot, rlSell;
    private LinearLayout llMoney;

    private CouponAdapter2 adapter;

    /**
     * Only this constructor looks up the child views; rows built from the AttributeSet
     * constructors have null fields when bindData runs.
     */
    public ItemCouponView2(Context context, CouponAdapter2 adapter) {
        super(context);
        this.adapter = adapter;
        initFindView();
    }

    private void initFindView() {
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTypeName = itemView.findViewById(R.id.tvTypeName);
        tvInfo = itemView.findViewById(R.id.tvInfo);
        tvRawMoney = itemView.findViewById(R.id.tvRawMoney);
        tvPayNum = itemView.findViewById(R.id.tvPayNum);
        llMoney = itemView.findViewById(R.id.llMoney);
        tvMoneyType = itemView.findViewById(R.id.tvMoneyType);
        tvYuan = itemView.findViewById(R.id.tvYuan);
        tvFen = itemView.findViewById(R.id.tvFen);
        tvPurchase = itemView.findViewById(R.id.tvPurchase);
        rlCouponRoot = itemView.findViewById(R.id.rlCouponRoot);
        tvDistance = itemView.findViewById(R.id.tvDistance);
        rlSell = itemView.findViewById(R.id.rlSell);
        rlDistance = itemView.findViewById(R.id.rlDistance);
        tvSecKill = itemView.findViewById(R.id.tvSecKill);
    }

    public ItemCouponView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCouponView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void bindData(Coupon item, final int position) {
        // TextUtils.isEmpty covers both null and zero-length values, which give the "buy now"
        // label; any other value follows the rebate prefix.
        if (TextUtils.isEmpty(item.getCircleShareDivide())) {
            tvPurchase.setText("立即购买");
        } else {
            tvPurchase.setText("预估返" + item.getCircleShareDivide());
        }

        GlideUtils.defaultRounded(getContext(), ivIcon, item.getIcon());
        // The first three characters are drawn transparent, so the visible title is indented by
        // three character widths; the span end of 3 must match the prefix length.
        SpannableStringBuilder style = new SpannableStringBuilder("缩进缩" + item.getTitle());
        style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符
        tvInfo.setText(style);
        // String equality means only exactly "0" shows rlSell and hides the distance text.
        if (item.getSurplus().equals("0")) {
            rlSell.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.GONE);
        } else {
            rlSell.setVisibility(View.GONE);
            tvDistance.setVisibility(View.VISIBLE);
        }
        // mutate keeps the alpha change from reaching other views that share this background
        // drawable.
        rlDistance.getBackground().mutate().setAlpha(100);
        // 0 selects the voucher label, any other type the package-coupon label.
        if (item.getType() == 0) {
            tvTypeName.setText("抵用券");
        } else {
            tvTypeName.setText("套餐券");
        }
        // setFlags overwrites the paint's existing flags, leaving strike-through plus
        // anti-aliasing.
        tvRawMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvRawMoney.setText("￥" + item.getTradeAmount());
        tvPayNum.setText(item.getSell() + "人已付款");
        // Concatenating with "" makes the amount a String, so setText receives text.
        tvYuan.setText(item.getPayAmount() + "");
        // Each bind replaces the listener with one holding this position and item; a missing
        // itemClickListener turns the click into a no-op.
        rlCouponRoot.setOnClickListener(v -> {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, item);
            }
        });
        if (item.isSeckillCoupon()) {
            tvSecKill.setVisibility(View.VISIBLE);
        } else {
            tvSecKill.setVisibility(View.GONE);
        }

        // Address and distance both come from the shop, joined by " · ", e.g. "A" and "300米" give
        // "A · 300米".
        tvDistance.setText(item.getShop().getSimpleAddress() + " · " + item.getShop().getDistance());
    }
}
