package com.zalnovio.cbds.module.message.presentation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.cdbs.domain.router.Navigation;

public class MessageNoticeDetailAdapter extends BaseQuickAdapter<MessageNoticeBean, BaseViewHolder> {

    public MessageNoticeDetailAdapter() {
        super(R.layout.adapter_message_notice_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeBean item) {
        Glide.with(mContext).load(item.getCoverImage()).diskCacheStrategy(DiskCacheStrategy.ALL).transition(new DrawableTransitionOptions().crossFade()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into((ImageView) helper.getView(R.id.notice_item_image));
        helper.setText(R.id.notice_item_title, item.getTitle());
        helper.setText(R.id.notice_item_date, item.getPubdate());
        helper.getView(R.id.notice_item_text).setOnClickListener(view -> Navigation.navigateToWeb(item.getLink(), "公告详情"));
    }
}
