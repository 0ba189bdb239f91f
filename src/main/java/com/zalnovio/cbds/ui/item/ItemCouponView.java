/*
 * Fills one coupon row of a list run by CouponAdapter from a Coupon bean. The adapter constructor
 * caches the child views; bindData sets every label, the icon and the visibilities, then installs
 * a click handler that passes the row's position and coupon to the adapter's itemClickListener.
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
import com.zalnovio.cbds.module.store.adapter.CouponAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.utils.GlideUtils;

@LayoutResId(R.layout.view_coupon)
public class ItemCouponView extends BaseItemView<Coupon> {
    private ImageView ivIcon;
    private TextView tvTypeName, tvInfo, tvRawMoney, tvPayNum, tvFen, tvPurchase;
    private TextView tvYuan, tvMoneyType, tvDistance, tvSecKill;
    private RelativeLayout rlDistance, rlCouponRoot, rlSell;
    private LinearLayout llMoney;

    private CouponAdapter adapter;

    /**
     * Only this constructor looks up the child views, so bindData relies on rows built through it.
     */
    public ItemCouponView(Context context, CouponAdapter adapter) {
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

    public ItemCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void bindData(Coupon item, final int position) {
        // TextUtils.isEmpty treats null and a zero-length value alike; either gives the plain "buy
        // now" label.
        if (TextUtils.isEmpty(item.getCircleShareDivide())) {
            tvPurchase.setText("立即购买");
        } else {
            tvPurchase.setText("预估返" + item.getCircleShareDivide());
        }
        // mutate gives this view its own copy of the drawable, so the alpha of 100 of 255 (about
        // 39% opaque) leaves other views using the same resource unchanged.
        rlDistance.getBackground().mutate().setAlpha(100);
        GlideUtils.defaultRounded(getContext(), ivIcon, item.getIcon());
        // The three prefix characters are painted transparent, so the title starts after a blank
        // gap three characters wide; the span end must match the prefix length.
        SpannableStringBuilder style = new SpannableStringBuilder("缩进缩" + item.getTitle());
        style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符
        tvInfo.setText(style);
        // Plain string equality: only exactly "0" shows rlSell and hides the distance, so "00"
        // takes the else branch.
        if (item.getSurplus().equals("0")) {
            rlSell.setVisibility(View.VISIBLE);
            tvDistance.setVisibility(View.GONE);
        } else {
            rlSell.setVisibility(View.GONE);
            tvDistance.setVisibility(View.VISIBLE);
        }
        // Type 0 labels a voucher; every other value labels a package coupon.
        if (item.getType() == 0) {
            tvTypeName.setText("抵用券");
        } else {
            tvTypeName.setText("套餐券");
        }
        // setFlags replaces all paint flags, so the old price gets strike-through and
        // anti-aliasing only.
        tvRawMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvRawMoney.setText("￥" + item.getTradeAmount());
        tvPayNum.setText(item.getSell() + "人已付款");
        tvYuan.setText(item.getPayAmount() + "");
        // The lambda captures this bind's position and item, and the listener is looked up at
        // click time; without one, a click does nothing.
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
        String distance;
        // Without a location the text falls back to "0米", e.g. address "A" gives "A · 0米".
        if (item.getLocation() != null) {
            distance = item.getLocation().getDistance();
        } else {
            distance = "0米";
        }
        tvDistance.setText(item.getShop().getSimpleAddress() + " · " + distance);
    }
}
