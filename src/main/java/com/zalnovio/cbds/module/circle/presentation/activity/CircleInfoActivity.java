/*
 * Shows one circle: a header with its name, leader, region, counts, image and follow state, above
 * a paged list of its posts from the base list activity. afterInitView binds views, registers for
 * bus events, asks the info presenter for the header and triggers the first list load; the
 * presenter answers through setCircleInfo. Follow taps go to a second presenter,
 * CircleActionPresenter, whose result re-renders the header, and share results report back through
 * the info presenter. Like, comment and share events from elsewhere patch the matching list item's
 * counts in place, and refresh events reload the list. EventBus registration lasts from
 * afterInitView to onDestroy.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleActionContract;
import com.zalnovio.cbds.module.circle.mvp.CircleActionPresenter;
import com.zalnovio.cbds.module.circle.mvp.CircleInfoContract;
import com.zalnovio.cbds.module.circle.mvp.CircleInfoPresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleAdapter;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleForward;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleItem;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.domain.event.circle.CommentEvent;
import com.zalnovio.cdbs.domain.event.circle.LikeEvent;
import com.zalnovio.cdbs.domain.event.circle.RefreshEvent;
import com.zalnovio.cdbs.domain.event.circle.ShareEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseListActivity;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import icepick.State;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/circle/info")
public class CircleInfoActivity
        extends CBBaseListActivity<CircleInfoPresenter, CircleAdapter, CircleItem>
        implements CircleInfoContract.View, CircleActionContract.View,
        CircleAdapter.Callback {

    /**
     * Filled from the launching intent's extra and also saved to and restored from instance state,
     * so it survives recreation.
     */
    @Autowired
    @State
    long circleId;
    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    @BindView(R.id.owner_tv_info)
    TextView ownerTvInfo;
    @BindView(R.id.owner_iv_head)
    ImageView ownerIvHead;
    @BindView(R.id.owner_tv_follow)
    TextView ownerTvFollow;
    /**
     * Last header data from setCircleInfo; follow taps and circleFollowNotify reuse it, so it is
     * null until the first answer arrives.
     */
    private OwnerCircle ownerCircle;
    private CircleActionPresenter actionPresenter;

    @Override
    protected CircleInfoPresenter getPresenter() {
        // circleId is copied into the presenter when this runs, so a later change to the field
        // does not reach an existing presenter.
        return new CircleInfoPresenter(this, circleId);
    }


    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Binding comes first because the header views are null until it runs, and setCircleInfo
        // writes to them.
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(CircleInfoActivity.this, Color.TRANSPARENT);
        EventBus.getDefault().register(this);
        inflateBaseView();
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        mPresenter.requestCircleInfo();
        // Follow actions use this separate presenter, which reports back through the
        // CircleActionContract.View methods below.
        actionPresenter = new CircleActionPresenter(CircleInfoActivity.this);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_commen, null, false);
        mLoadMoreDelegate.setEmptyView(empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the operation screen for the tapped row's circle, looked up by position in
                // the adapter's current data.
                Navigation.navigateToCircleOperation(mAdapter.getData().get(position).getCircle());
            }
        });
        // Loads the first page of the list; the header is requested separately above.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterInitView, so bus events stop reaching a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected CircleAdapter getAdapter() {
        return new CircleAdapter(CircleInfoActivity.this, true, CircleInfoActivity.this, this);
    }

    @Override
    public void setCircleInfo(OwnerCircle ownerCircle) {
        this.ownerCircle = ownerCircle;
        commonTvTitle.setText(ownerCircle.getName());
        // Builds three lines: the leader's nickname, the region name, then the like and follow
        // counts joined on one line, each with a fixed label.
        ownerTvInfo.setText("圈主：" + ownerCircle.getCircleLeader().getNickName() +
                "\n所属城市：" + ownerCircle.getRegion().getName() +
                "\n" + ownerCircle.getCount().getLikeNumber() +
                "赞 · " + ownerCircle.getCount().getFollowNumber() +
                "用户");
        // Loads the circle image with 5 dp rounded corners converted to pixels, cross-fading it
        // in.
        Glide.with(ownerIvHead)
                .load(ownerCircle.getImg())
                .apply(new RequestOptions().transform(
                        new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5), 0))
                )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ownerIvHead);
        // The follow button text switches between two fixed labels on isFollow().
        ownerTvFollow.setText(ownerCircle.isFollow() ? "已关注" : "关注");
    }

    @OnClick(R.id.owner_tv_follow)
    public void onViewClicked() {
        // Sends the stored circle to the action presenter's follow call with 0 as its second
        // argument; ownerCircle must already be set by setCircleInfo.
        actionPresenter.follow(ownerCircle, 0);
    }

    @Override
    public void circleFollowNotify(int num) {
        // Redraws the header from the stored ownerCircle, so any change made to that object shows;
        // num is not used here.
        setCircleInfo(ownerCircle);
    }

    @Override
    public void circleLikeNotify(int num) {

    }

    private ShareDialog shareDialog;

    @Override
    public void shareData(CircleForward circleForward, long circleId, int num) {
        // The dialog is stored in a field so the listener below can dismiss it; it is assigned
        // before show, so every callback finds it set.
        shareDialog = new ShareDialog(CircleInfoActivity.this,
                circleForward.getWechatPublicNumber().getLinks(),
                circleForward.getWechatPublicNumber().getSummary(),
                circleForward.getWechatPublicNumber().getSummary(),
                circleForward.getWechatPublicNumber().getMedia().getLink(),
                0,
                circleForward.getWechatApplet().getPath(), true,
                new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // WeChat results report channel 0 and every other platform channel 1,
                        // together with the circle id and num given to this method.
                        if (share_media == SHARE_MEDIA.WEIXIN) {
                            mPresenter.ForwardCallBack(circleId, 0, num);
                        } else {
                            mPresenter.ForwardCallBack(circleId, 1, num);
                        }
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        shareDialog.dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        shareDialog.dismiss();
                    }
                });
        // Shows the dialog under the tag shareDialog through the support fragment manager.
        shareDialog.show(getSupportFragmentManager(), "shareDialog");
    }


    @Override
    public void ForwardData(CircleForward circleForward) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(final RefreshEvent refreshEvent) {
        // Any RefreshEvent reloads the list; the header is not requested again.
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareEvent(final ShareEvent shareEvent) {
        // An id of -1 is ignored outright.
        if (shareEvent.getId() == -1) {
            return;
        }
        List<CircleItem> adapterData = mAdapter.getData();
        // Linear scan where only the first item whose circle id matches is updated, e.g. an event
        // with id 42 and num 7 sets that circle's forward count to 7 and stops.
        for (int i = 0; i < adapterData.size(); i++) {
            if (adapterData.get(i).getCircle().getId() == shareEvent.getId()) {
                adapterData.get(i).getCircle().getCount().setForwardNumber(shareEvent.getNum());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLikeEvent(final LikeEvent likeEvent) {
        if (likeEvent.getId() == -1) {
            return;
        }
        List<CircleItem> adapterData = mAdapter.getData();
        // Same scan as the share handler, but sets both the liked flag and the like count from the
        // event before redrawing.
        for (int i = 0; i < adapterData.size(); i++) {
            if (adapterData.get(i).getCircle().getId() == likeEvent.getId()) {
                adapterData.get(i).getCircle().setLike(likeEvent.isLike());
                adapterData.get(i).getCircle().getCount().setLikeNumber(likeEvent.getNum());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(final CommentEvent commentEvent) {
        if (commentEvent.getId() == -1) {
            return;
        }
        List<CircleItem> adapterData = mAdapter.getData();
        // Same scan again, copying the event's number into the matching circle's comment count.
        for (int i = 0; i < adapterData.size(); i++) {
            if (adapterData.get(i).getCircle().getId() == commentEvent.getId()) {
                adapterData.get(i).getCircle().getCount().setCommentNumber(commentEvent.getNum());
                mAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //分享回调 必填 否则无
        UMShareAPI.get(CircleInfoActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_info_activity;
    }

    @Override
    public float getSizeInDp() {
        // Fixed value read together with isBaseOnWidth by the caller of these overrides.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
