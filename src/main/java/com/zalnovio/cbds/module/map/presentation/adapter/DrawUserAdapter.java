/*
 * Binds DrawBean.DrawUsersBean rows of item_main_draw_user by loading each user's head image into
 * iv_head with Glide. No other part of the row is set.
 */
package com.zalnovio.cbds.module.map.presentation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;

public class DrawUserAdapter extends BaseQuickAdapter<DrawBean.DrawUsersBean,BaseViewHolder> {

    public DrawUserAdapter() {
        super(R.layout.item_main_draw_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrawBean.DrawUsersBean item) {
        Glide.with(mContext).load(item.getHeadImage()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
