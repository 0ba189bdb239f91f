/*
 * Fills one goods row of a list run by GoodsAdapter from a Goods bean. adapter.action picks
 * between two source platforms, and that choice decides the badge text, which sales field is shown
 * and the width of the transparent title prefix. Prices, coupon value and commission are then
 * written, and a click handler reports position and goods through the adapter's itemClickListener.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;
import com.zalnovio.cbds.module.store.adapter.GoodsAdapter;
import com.zalnovio.cbds.module.store.bean.Goods;
import com.zalnovio.cbds.utils.GlideUtils;

@LayoutResId(R.layout.view_jd_goods)
public class ItemGoodsView extends BaseItemView<Goods> {
    private ImageView ivIcon;
    private TextView tvTypeName, tvInfo, tvRawMoney, tvFen, tvPurchase;
    private TextView tvYuan, tvMoneyType, tvTickerMoney, tvBuyNum;
    private RelativeLayout rlRoot;
    private LinearLayout llMoney;

    private GoodsAdapter adapter;

    /**
     * Only this constructor caches the child views, so bindData relies on rows built through it.
     */
    public ItemGoodsView(Context context, GoodsAdapter adapter) {
        super(context);
        this.adapter = adapter;
        initFindView();
    }

    private void initFindView() {
        ivIcon = itemView.findViewById(R.id.ivIcon);
        tvTypeName = itemView.findViewById(R.id.tvTypeName);
        tvInfo = itemView.findViewById(R.id.tvInfo);
        tvRawMoney = itemView.findViewById(R.id.tvRawMoney);
        llMoney = itemView.findViewById(R.id.llMoney);
        tvPurchase = itemView.findViewById(R.id.tvPurchase);
        tvTickerMoney = itemView.findViewById(R.id.tvTickerMoney);
        tvBuyNum = itemView.findViewById(R.id.tvBuyNum);
        rlRoot = itemView.findViewById(R.id.rlRoot);
        tvMoneyType = itemView.findViewById(R.id.tvMoneyType);
        tvYuan = itemView.findViewById(R.id.tvYuan);
        tvFen = itemView.findViewById(R.id.tvFen);
    }

    public ItemGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void bindData(Goods item, final int position) {

        GlideUtils.defaultRounded(getContext(), ivIcon, item.getPicurl());
        // action 1 is JD, anything else is Pinduoduo
        if (adapter.action == 1) {
            tvTypeName.setText("京东");
            tvBuyNum.setText("已有" + item.getSales() + "人付款");
            // The prefix is two characters long, so the transparent span covers indices 0 to 2 and
            // the title starts two character widths in.
            SpannableStringBuilder style = new SpannableStringBuilder("京东" + item.getGoodsName());
            style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符
            tvInfo.setText(style);
        } else {
            tvTypeName.setText("拼多多");
            // This branch reads total sales rather than the sales field used above.
            tvBuyNum.setText("已有" + item.getTotalSales() + "人付款");
            // The three-character prefix needs a transparent span ending at 3 to hide all of it.
            SpannableStringBuilder style = new SpannableStringBuilder("拼多多" + item.getGoodsName());
            style.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符
            tvInfo.setText(style);
        }
        // setFlags drops any other paint flags and strikes through the original price.
        tvRawMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // A non-zero pricePg wins as the struck-through price; zero falls back to price, e.g.
        // pricePg 0 and price 59 shows "￥59".
        if (item.getPricePg() != 0) {
            tvRawMoney.setText("￥" + item.getPricePg());
        } else {
            tvRawMoney.setText("￥" + item.getPrice());
        }
        tvTickerMoney.setText("¥" + item.getDiscount());

        // Appending "" turns the after-discount price into a String for setText.
        tvYuan.setText(item.getPriceAfter() + "");
        tvPurchase.setText("预估返￥" + item.getCommission());
        // The listener captures this position and item and checks for a listener at click time, so
        // no listener means no action.
        rlRoot.setOnClickListener(v -> {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(position, item);
            }
        });
    }

}
