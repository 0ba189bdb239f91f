/*
 * Renders one reply per row with a round avatar, the nickname, the reply text, a formatted time
 * and a like counter whose text colour and icon follow the reply's like flag. The adapter only
 * registers the like counter as clickable, and the hosting screen sets the child-click listener
 * that handles the tap.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;

public class CircleReplyAdapter extends BaseQuickAdapter<CircleComment.ReplyListBean, BaseViewHolder> {

    public CircleReplyAdapter() {
        super(R.layout.circle_item_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleComment.ReplyListBean item) {
        // Registers the like counter so taps reach the host's OnItemChildClickListener together
        // with the row position.
        helper.addOnClickListener(R.id.circle_item_comment_like);
        ImageView avatar = helper.getView(R.id.circle_item_iv_user);
        Glide.with(avatar).load(item.getUser().getHeadImage())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().<RequestOptions>placeholder(R.mipmap.circle_img_holder).circleCrop())
                .into(avatar);
        // A null nickname falls back to the fixed anonymous label, while an empty string is shown
        // as it is.
        helper.setText(R.id.circle_item_tv_user_name, item.getUser().getNickName() != null ? item.getUser().getNickName() : "匿名用户");
        helper.setText(R.id.circle_item_tv_cont, item.getContent());
        helper.setText(R.id.circle_item_tv_time, DateUtil.getCircleDisplayDate(item.getTime()));
        TextView tv = helper.getView(R.id.circle_item_comment_like);
        // Appending an empty string turns the count into text, so it is set as a string and not
        // handed over as a number.
        tv.setText(item.getLikeCount() + "");
        // Only a like value of exactly 1 counts as liked, and any other value such as 0 or 2 gets
        // the plain colour and icon.
        tv.setTextColor(mContext.getResources().getColor(item.getLike() == 1 ? R.color.colorPrimary : R.color.circle_counts));
        Drawable drawable = mContext.getResources().getDrawable(item.getLike() == 1 ? R.mipmap.like_y : R.mipmap.like);
        tv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public int getItemViewType(int position) {
        //多Type类型
        return position;
    }
}
