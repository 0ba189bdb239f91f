package com.zalnovio.cbds.module.message.presentation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.message.Message_item;

public class MessageAdapter extends BaseQuickAdapter<Message_item, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.adapter_message_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message_item item) {
        helper.setImageResource(R.id.message_item_image, item.getLeftRes());
        helper.setText(R.id.message_item_name, item.getTitle());
        helper.setText(R.id.message_item_data, item.getData());
        helper.setText(R.id.message_item_desc, item.getDesc());
        helper.setBackgroundRes(R.id.message_item_num, R.mipmap.ic_message_bgc);
        if (item.getNum() != 0) {
            helper.setVisible(R.id.message_item_num, true);
            helper.setText(R.id.message_item_num, item.getNum() + "");
        } else {
            helper.setVisible(R.id.message_item_num, false);
        }
    }
}
