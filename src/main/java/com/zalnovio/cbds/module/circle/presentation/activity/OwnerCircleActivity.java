/*
 * Shows a circle owner's profile header and list of circles at route "/circle/owner/circle", using
 * circleLeaderId and name annotated for ARouter injection and Icepick state saving. onCreate binds
 * views, registers with EventBus, builds a presenter for the owner id and asks it for data. The
 * presenter answers through setOwnerInfo, which fills the header text and avatar, and setCircles,
 * which fills the list. Each FollowEvent repeats that request for as long as the subscription
 * lasts, which is until onDestroy.
 */
package com.zalnovio.cbds.module.circle.presentation.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.OwnerCircleContract;
import com.zalnovio.cbds.module.circle.mvp.OwnerCirclePresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.OwnerCircleAdapter;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleOwner;
import com.zalnovio.cdbs.domain.bean.response.circle.OwnerCircle;
import com.zalnovio.cdbs.domain.event.circle.FollowEvent;
import com.zalnovio.libs.common.activity.CBBaseTitleBackImgActivity;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

import icepick.State;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 圈主详细信息
 */
@Route(path = "/circle/owner/circle")
public class OwnerCircleActivity extends CBBaseTitleBackImgActivity implements OwnerCircleContract.View {

    @BindView(R.id.owner_tv_info)
    TextView ownerTvInfo;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.owner_iv_head)
    ImageView ownerIvHead;

    private OwnerCirclePresenter presenter;
    private OwnerCircleAdapter adapter;
    private CircleOwner data;

    /**
     * Package-private so the ARouter and Icepick helpers can write it directly; it stays 0 when
     * nothing supplies it.
     */
    @State
    @Autowired
    long circleLeaderId;
    /**
     * Shown both as the title and inside the header text; it can be null if the intent lacks the
     * extra.
     */
    @State
    @Autowired
    String name;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.owner_info_activity);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        // Pairs with the unregister in onDestroy; without that unregister, the subscription would
        // outlive the activity.
        EventBus.getDefault().register(this);
        inflateBaseView();
        // name must already hold its value here, since the title is set only once.
        commonTvTitle.setText(name);
        // The presenter receives circleLeaderId at construction, so the id has to be in place
        // before this line.
        this.presenter = new OwnerCirclePresenter(this, circleLeaderId);
        adapter = new OwnerCircleAdapter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);


        // Runs after the adapter is attached, so setCircles always has a list to fill.
        presenter.requestOwnerInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(OwnerCircleActivity.this);
    }

    /**
     * Delivered on the main thread; each FollowEvent repeats the owner request made in onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Refresh(FollowEvent event) {
        presenter.requestOwnerInfo();
    }


    @Override
    protected void initIntentBundleOrRestore(Bundle savedInstanceState) {
        super.initIntentBundleOrRestore(savedInstanceState);
        // Replaces any values set by the superclass with the saved ones, defaulting to 0 and an
        // empty name when a key is missing. The bundle is read without a null check, so it must be
        // non-null here.
        circleLeaderId = savedInstanceState.getLong("circleLeaderId", 0);
        name = savedInstanceState.getString("name", "");
    }

    @Override
    public void setOwnerInfo(CircleOwner data) {
        this.data = data;
        // With name "A", 12 likes, 3 followers and 2 circles, the first line reads "圈主：A" and the
        // second reads "12赞 · 3粉丝 · 2圈子". getStatisticalInfo must not return null.
        ownerTvInfo.setText("圈主："+name+"\n" +
                data.getStatisticalInfo().getLikeNumber() + "赞 · " +
                data.getStatisticalInfo().getFollowNumber() + "粉丝 · " +
                data.getStatisticalInfo().getCircleNumber() + "圈子");
        // Loads the head image with 5 dp rounded corners converted to pixels, cross-fading it into
        // the avatar view.
        Glide.with(ownerIvHead)
                .load(data.getHeadImage())
                .apply(new RequestOptions().transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5), 0)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ownerIvHead);
    }

    @Override
    public void setCircles(List<OwnerCircle> data) {
        // Replaces the adapter's whole list with the new circles rather than appending them.
        adapter.setNewData(data);
    }
}
