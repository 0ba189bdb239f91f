package com.zalnovio.cbds.module.message.presentation.adapter;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;
import com.zalnovio.libs.util.DoubleUtil;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

public class MessagePayDetailAdapter extends BaseQuickAdapter<MessagePayBean, BaseViewHolder> {

    public MessagePayDetailAdapter() {
        super(R.layout.adapter_message_pay_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePayBean item) {
        CircleImageView imageView = helper.getView(R.id.pay_item_image);
        Glide.with(mContext).load(item.getUser().getHeadImage()).into(imageView);
        helper.setText(R.id.pay_item_date, item.getTime() != null ? DateUtil.getMessageDisplayDate(item.getTime()) : "");
        helper.setText(R.id.pay_item_name, item.getUser().getNickName());
        helper.setText(R.id.pay_item_money, DoubleUtil.format(item.getAmount()) + "");
        SuperTextView type = helper.getView(R.id.pay_item_type);
        type.setCenterString(item.getStatus() + "");
        SuperTextView time = helper.getView(R.id.pay_item_time);
        time.setCenterString(item.getTime() != null ? DateUtil.getMessagePayDisplayDate(item.getTime()) : "");
        SuperTextView title = helper.getView(R.id.pay_item_title);
        title.setCenterString(item.getTitle() + "");
        if ("pay".equals(item.getBusinessType())) {
            helper.setText(R.id.pay_item_text, "付款金额");
        } else {
            helper.setText(R.id.pay_item_text, "收款金额");
        }
    }
}
