/*
 * Binds merchant order beans into rows of adapter_merchant_order_layout. Each bind fills in the
 * title, trade number and pay time, a masked buyer phone, and a pay amount whose label is
 * recoloured. It also loads the icon with rounded corners and shows or hides a time line that
 * depends on the order status. All shown data comes from the bean, and the adapter keeps no state
 * of its own.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantOrderBean;
import com.zalnovio.libs.util.DoubleUtil;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

public class MerchantOrderAdapter extends BaseQuickAdapter<MechantOrderBean, BaseViewHolder> {

    public MerchantOrderAdapter() {
        super(R.layout.adapter_merchant_order_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MechantOrderBean item) {
        // Concatenating with "" turns the trade number into text whatever its type, and a null
        // value becomes "null".
        String sn = item.getTradeNo()+"";
        // The pattern matches eleven consecutive digits and keeps the first three and last four,
        // so "12345678901" becomes "123****8901"; a value without eleven consecutive digits is
        // shown unchanged.
        String mobile = item.getUser().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})","$1****$2");
         baseViewHolder.setText(R.id.item_order_name,item.getPreTitle()+item.getTitle());
        baseViewHolder.setText(R.id.item_order_sn,"订单编号："+sn);
        baseViewHolder.setText(R.id.item_order_time,"下单时间："+item.getPayTime());
        baseViewHolder.setText(R.id.item_order_people,"买家："+mobile);
        String monney = "付款金额："+ DoubleUtil.format(item.getPayAmount()) ;
        final SpannableStringBuilder style = new SpannableStringBuilder(monney);
        // Span 0..5 covers exactly the label "付款金额：", which is four characters plus the full-width
        // colon, so only the label turns grey and the formatted amount after it keeps the view's
        // own colour.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff4d4d4d")),0,5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        baseViewHolder.setText(R.id.item_order_money,style);
        Glide.with(mContext)
                .load(item.getIcon())
                .apply(new RequestOptions()
                        // 对图片进行圆角处理，圆角为5
                        .transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5), 0)))
                .transition(DrawableTransitionOptions.withCrossFade())// 直接淡入淡出
                .into((ImageView) baseViewHolder.getView(R.id.item_order_pic));
        TextView textView = baseViewHolder.getView(R.id.item_use_time);
        // Status 4 shows the refund time and status 2 the consume time in the same view; the
        // default branch must set GONE because a recycled holder may still show the line from an
        // earlier row.
        switch (item.getStatus()){
            case 4:
                textView.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.item_use_time,"退款时间："+item.getRefundTime());
                break;
            case 2:
                textView.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.item_use_time,"核销时间："+item.getConsumeTime());
                break;
                default:
                    textView.setVisibility(View.GONE);
                    break;
        }
    }
}
