/*
 * Lists circles by name, like and user counts, follow state and a round image. The adapter handles
 * its own child clicks: a tap on the row navigates by circle id, and a tap on the follow button
 * goes to CircleActionPresenter.follow. It also serves as that presenter's
 * CircleActionContract.View, and circleFollowNotify redraws the single row the presenter names.
 * Loading, toast, custom-call and lifecycle requests are forwarded to the BaseView supplied by the
 * host, so presenter work is tied to the host's lifecycle.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleActionContract;
import com.zalnovio.cbds.module.circle.mvp.CircleActionPresenter;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.BaseView;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class OwnerCircleAdapter
        extends BaseQuickAdapter<OwnerCircle, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener, CircleActionContract.View {
    /**
     * Created in the constructor with this adapter as its view, and used only for follow taps.
     */
    private CircleActionPresenter presenter;
    /**
     * The host's view, to which all UI feedback and the lifecycle transformer are delegated.
     */
    private BaseView baseView;

    public OwnerCircleAdapter(BaseView baseView) {
        super(R.layout.owner_circle_item);
        // The adapter listens to its own child clicks, so callers should not replace this listener
        // or follow taps stop working.
        setOnItemChildClickListener(this);
        this.baseView = baseView;
        // baseView is assigned before the presenter is created, so the delegating methods already
        // have a target.
        presenter = new CircleActionPresenter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, OwnerCircle item) {

        // Both the whole item and its follow button are registered, and onItemChildClick tells
        // them apart by view id.
        helper.addOnClickListener(R.id.owner_circle_item);
        helper.addOnClickListener(R.id.owner_circle_item_tv_follow);
        helper.setText(R.id.owner_circle_item_tv_name, item.getName());
        // For a like number of 12 and a follow number of 3 the row reads "12赞 · 3用户".
        helper.setText(R.id.owner_circle_item_tv_info,
                item.getCount().getLikeNumber() + "赞 · "
                        + item.getCount().getFollowNumber()
                        + "用户");
        // The button label comes only from isFollow, so after a follow call the row must be
        // rebound to show the new state.
        helper.setText(R.id.owner_circle_item_tv_follow, item.isFollow() ? "已关注" : "关注");
        ImageView avatar = helper.getView(R.id.owner_circle_item_iv);
        Glide.with(avatar).load(item.getImg())
                .apply(new RequestOptions().circleCrop())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(avatar);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        OwnerCircle circle = getItem(position);

        switch (view.getId()) {
            case R.id.owner_circle_item:
                // A row tap opens the circle by its id, with no source context passed.
                Navigation.navigateToCircleOwner(null, circle.getId());
                break;
            case R.id.owner_circle_item_tv_follow:
                // The position goes to the presenter so that its callback can name the row to
                // redraw.
                presenter.follow(getItem(position), position);
                break;
        }
    }

    @Override
    public void circleLikeNotify(int position) {

    }

    @Override
    public void circleFollowNotify(int position) {
        // Rebinding just this row makes convert read the item's follow flag and counts again.
        notifyItemChanged(position);
    }

    @Override
    public void ForwardData(CircleForward data) {

    }

    @Override
    public Context getContext() {
        // Returns the adapter's own mContext and not a context taken from the host view.
        return mContext;
    }

    @Override
    public void showLoading(String msg) {
        baseView.showLoading(msg);
    }

    @Override
    public void showLoading(int resId) {

        baseView.showLoading(resId);
    }

    @Override
    public void showToast(int msgId) {

        baseView.showToast(msgId);
    }

    @Override
    public Object customFunctionCall(Object Params) {
        return baseView.customFunctionCall(Params);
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
}
