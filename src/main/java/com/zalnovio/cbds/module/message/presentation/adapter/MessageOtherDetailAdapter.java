package com.zalnovio.cbds.module.message.presentation.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;

public class MessageOtherDetailAdapter extends BaseQuickAdapter<MessageOtherBean, BaseViewHolder> {

    public MessageOtherDetailAdapter() {
        super(R.layout.adapter_message_other_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageOtherBean item) {
        GlideImageLoader.load(mContext, (ImageView) helper.getView(R.id.other_item_image), item.getUser().getHeadImage(), R.mipmap.icon_image_default, R.mipmap.icon_image_default);
        helper.setText(R.id.other_item_name, item.getUser().getNickName());
        helper.setText(R.id.other_item_data, item.getTime() != null ? DateUtil.getMessageDisplayDate(item.getTime()) : "");
        helper.setText(R.id.other_item_desc, item.getTitle());
    }
}
