/*
 * Lists the comments of a circle post. Each row shows the commenter, the text, the time and a like
 * counter, plus a nested list of replies. Taps on the text ask the host to open a reply box for
 * that position, and taps on the like counter go to the presenter, which answers through
 * circleCommentLikeNotify. addReply puts a locally made reply at the top of a comment's list and
 * redraws the row. The nested lists use CircleCommentChildAdapter, which shows at most three
 * replies. Tapping a reply or the "more" button gives the host the full reply list through
 * SeeReply.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleCommentAdapterContract;
import com.zalnovio.cbds.module.circle.mvp.CircleCommentAdapterPresenter;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleComment;
import com.zalnovio.cdbs.mvpbase.BaseView;
import com.trello.rxlifecycle3.LifecycleTransformer;

import java.util.ArrayList;
import java.util.List;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleComment, BaseViewHolder>
    implements CircleCommentAdapterContract.View, BaseQuickAdapter.OnItemChildClickListener {

    private CircleCommentAdapterPresenter mPresenter;
    private BaseView baseView;
    public Callback callback;
    /**
     * The like view and the comment from the most recent convert call, which
     * circleCommentLikeNotify reads.
     */
    private TextView circleItemTvLike;

    private CircleComment circleComment;

    /**
     * SeeReply receives a comment's whole reply list, and Comment receives the position of the
     * tapped comment.
     */
    public interface Callback {
        void SeeReply(List<CircleComment.ReplyListBean> replyList);

        void Comment(int position);
    }

    public CircleCommentAdapter(BaseView baseView, Callback callback) {
        super(R.layout.circle_item_comment_parent);
        mPresenter = new CircleCommentAdapterPresenter(this);
        this.baseView = baseView;
        this.callback = callback;
        this.setOnItemChildClickListener(this);
    }

    /**
     * Reply count above which addReply turns on the "more" button. It matches the three-row cap in
     * CircleCommentChildAdapter.
     */
    public static final int SHOW_NUM = 3;

    @Override
    protected void convert(BaseViewHolder helper, CircleComment item) {
        helper.addOnClickListener(R.id.circle_item_tv_cont);
        helper.addOnClickListener(R.id.circle_item_comment_like);
        ImageView ivUser = helper.getView(R.id.circle_item_iv_user);
        // Overwritten on every bind, so it holds whichever row was bound last.
        circleComment = item;
        //头像展示
        Glide.with(ivUser).load(item.getUser().getHeadImage())
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(new RequestOptions()
                .placeholder(R.mipmap.circle_img_holder)
                .circleCrop())
            .into(ivUser);
        //用户名展示
        helper.setText(R.id.circle_item_tv_user_name, item.getUser().getNickName() != null ? item.getUser().getNickName() : "匿名用户");
        //评论内容展示
        helper.setText(R.id.circle_item_tv_cont, item.getContent());
        //时间展示
        helper.setText(R.id.circle_item_tv_time, DateUtil.getCircleDisplayDate(item.getTime()));
        // Liked comments use colorPrimary and like_y. Other comments use circle_counts and like.
        circleItemTvLike = helper.getView(R.id.circle_item_comment_like);
        circleItemTvLike.setText("" + item.getLikeCount());
        circleItemTvLike.setTextColor(mContext.getResources().getColor(item.isLike() ? R.color.colorPrimary : R.color.circle_counts));
        circleItemTvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(item.isLike() ? R.mipmap.like_y : R.mipmap.like), null, null, null);
        //评论回复展示,回复评论List和查看更多按钮
        LinearLayout llComplain = helper.getView(R.id.circle_item_child_layout);
        RecyclerView recyclerView = helper.getView(R.id.circle_item_child_recycleview);
        TextView mBtnMore = helper.getView(R.id.circle_item_tv_more);
        // The layout manager and child adapter are created once per nested RecyclerView and reused
        // on later binds.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(manager);
        }
        if (recyclerView.getAdapter() == null) {
            // The reply list is passed by reference, so the child adapter shows the same list
            // object the comment holds.
            CircleCommentChildAdapter childAdapter = new CircleCommentChildAdapter(mContext, item.getReplyList());
            recyclerView.setAdapter(childAdapter);
            childAdapter.setListener(() -> {
                callback.SeeReply(item.getReplyList());
            });

        } else {
            // On rebind the listener is replaced so it captures the current item. The list is
            // replaced only when it is non-null; a null reply list keeps the old one.
            CircleCommentChildAdapter childAdapter = (CircleCommentChildAdapter) recyclerView.getAdapter();
            childAdapter.setListener(() -> {
                callback.SeeReply(item.getReplyList());
            });
            if (item.getReplyList() != null) {
                childAdapter.setList(item.getReplyList());
                childAdapter.notifyDataSetChanged();
            }
        }
        // Replies exist, so the block and the list are shown. The "more" button appears only when
        // the item's flag is set.
        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            // 有回复
            llComplain.setVisibility(View.VISIBLE);
            mBtnMore.setVisibility(item.isShowMoreComments() ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            // 没有回复
            mBtnMore.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llComplain.setVisibility(View.GONE);
        }
        // This does the same as tapping a reply: it passes the full list to the host.
        mBtnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callback.SeeReply(item.getReplyList());
            }
        });
    }

    /**
     * Adds a reply made from the current cached user and the current time at index 0 of the
     * comment at position. replyCount is stored as given and is not derived from the list size.
     */
    public void addReply(String content, int position, int replyCount) {
        CircleComment.ReplyListBean bean = new CircleComment.ReplyListBean();
        bean.setContent(content);
        bean.setTime(System.currentTimeMillis());
        bean.setUser(UserCacheUtil.getUserInfo());
        // For example, replyCount 4 is greater than SHOW_NUM 3, so the "more" button is enabled.
        // Nothing here clears the flag again.
        if (replyCount > SHOW_NUM) {
            mData.get(position).setShowMoreComments(true);
        }
        if (mData.get(position).getReplyList() == null) {
            List<CircleComment.ReplyListBean> list = new ArrayList<>();
            list.add(bean);
            // A null reply list is replaced with a new empty list before the reply is inserted.
            mData.get(position).setReplyList(new ArrayList<>());
            mData.get(position).getReplyList().add(0, bean);
            mData.get(position).setReplyCount(replyCount);
        } else {
            mData.get(position).getReplyList().add(0, bean);
            mData.get(position).setReplyCount(replyCount);
        }
        // Rebinding the row passes the new list to the nested adapter and updates the block's
        // visibility.
        notifyItemChanged(position);
    }


    /**
     * Restyles the stored like view from the stored comment, then rebinds every row so each one
     * redraws from its own data.
     */
    @Override
    public void circleCommentLikeNotify(int position) {
        circleItemTvLike.setTextColor(mContext.getResources().getColor(circleComment.isLike() ? R.color.colorPrimary : R.color.circle_counts));
        circleItemTvLike.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(
            circleComment.isLike() ? R.mipmap.like_y : R.mipmap.like), null, null, null);
        notifyDataSetChanged();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * The view methods from here down forward loading, toast, custom calls and the lifecycle
     * transformer to the host BaseView.
     */
    @Override
    public void showLoading(String msg) {
        baseView.showLoading(msg);
    }

    @Override
    public void showLoading(int resourceId) {
        baseView.showLoading(resourceId);
    }

    @Override
    public void showToast(int msgId) {
        baseView.showToast(msgId);
    }

    @Override
    public Object customFunctionCall(Object data) {
        return baseView.customFunctionCall(data);
    }

    @Override
    public void showLoading() {
        baseView.showLoading();
    }

    @Override
    public void dismissLoading() {
        baseView.dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        baseView.showToast(msg);
    }

    @Override
    public <T> LifecycleTransformer<T> getLifecycleTransformer() {
        return baseView.getLifecycleTransformer();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.circle_item_tv_cont:
                // The host receives the position, which addReply later expects.
                callback.Comment(position);
                break;
            case R.id.circle_item_comment_like:
                // The presenter gets the comment and its position to send the like.
                mPresenter.commentlike(getItem(position), position);
                break;
            default:
                break;
        }
    }

    /**
     * Gives each position its own view type, so a holder and its nested reply list are never
     * reused for another position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
