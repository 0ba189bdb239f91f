/*
 * Binds MainVisitorBean rows of item_main_visitor by loading each visitor's head image into
 * iv_head with Glide. Nothing else in the row is set.
 */
package com.zalnovio.cbds.module.map.presentation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.map.MainVisitorBean;

public class VisitorAdapter extends BaseQuickAdapter<MainVisitorBean,BaseViewHolder> {

    public VisitorAdapter() {
        super(R.layout.item_main_visitor);
    }

    @Override
    protected void convert(BaseViewHolder helper, MainVisitorBean item) {
        Glide.with(mContext).load(item.getHeadImage()).into((ImageView) helper.getView(R.id.iv_head));
    }
}
