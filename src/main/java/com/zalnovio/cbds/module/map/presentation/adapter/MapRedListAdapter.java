/*
 * Binds RedListBean rows of item_map_redlist. Each row shows the author's name and head image, the
 * content, the city, a status marker, the forward, comment and like counts, and the first picture
 * link. Taps on the head image go to the adapter's child click listener, which the owner of the
 * adapter sets.
 */
package com.zalnovio.cbds.module.map.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

public class MapRedListAdapter extends BaseQuickAdapter<RedListBean, BaseViewHolder> {

    public MapRedListAdapter() {
        super(R.layout.item_map_redlist);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedListBean item) {

        // Registering this id sends taps on the head image to the child click listener instead of
        // the row click.
        helper.addOnClickListener(R.id.redlist_headimage);
        helper.setText(R.id.redlist_name, item.getUser().getNickName() != null ? item.getUser().getNickName() : "匿名用户");
        helper.setText(R.id.redlist_title, item.getContent());
        // A null city name falls back to a fixed city label.
        helper.setText(R.id.redlist_location, item.getChargeStatics().getCityName() != null ? item.getChargeStatics().getCityName() : "南昌");
        // redlist_type is hidden once isSendOver is true and shown otherwise. Setting it both ways
        // also resets recycled rows.
        helper.getView(R.id.redlist_type).setVisibility(item.getChargeStatics().isSendOver() ? View.GONE : View.VISIBLE);
        // The empty-string prefix turns each count into text.
        helper.setText(R.id.redlist_follow, "" + item.getChargeStatics().getForwardNumber());
        helper.setText(R.id.redlist_comment, "" + item.getChargeStatics().getCommentNumber());
        helper.setText(R.id.redlist_like, "" + item.getChargeStatics().getLikeNumber());

        // Only the first link is shown. Without links, redlist_pic is cleared so the
        // recycled row does not keep its previous image.
        if (item.getLinks() != null && item.getLinks().size() > 0) {
            Glide.with(mContext)
                    .load(item.getLinks().get(0))
                    .apply(new RequestOptions().transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(2),0)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into((ImageView) helper.getView(R.id.redlist_pic));
        } else {
            Glide.with(mContext).clear((ImageView) helper.getView(R.id.redlist_pic));
        }

        // The placeholder image shows while the head image loads.
        Glide.with(mContext).load(item.getUser().getHeadImage()).placeholder(R.mipmap.map_master_head).into((ImageView) helper.getView(R.id.redlist_headimage));
    }
}
