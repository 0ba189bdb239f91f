/*
 * Shows a user's circle page: header stats, a horizontal visitor strip, an optional shop card and
 * a post list run by the base list activity. The userId comes from the intent extra or saved state
 * and is handed to the presenter created in getPresenter. The presenter reports back through
 * requestInfo and requestVisitor, which fill the views. The shop card's click navigates only after
 * requestInfo has stored a shop id.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.mvp.MainCircleContract;
import com.zalnovio.cbds.module.map.mvp.MainCirclePresenter;
import com.zalnovio.cbds.module.map.presentation.adapter.MainCircleListAdapter;
import com.zalnovio.cbds.module.map.presentation.adapter.VisitorAdapter;
import com.zalnovio.cdbs.domain.bean.response.map.MainCircleBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainInfoBean;
import com.zalnovio.cdbs.domain.bean.response.map.MainVisitorBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantNearBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseListActivity;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.zalnovio.libs.widgets.other.image.RoundImageView;

import icepick.State;

import java.util.List;

/**
 * 圈主页
 */
@Route(path = "/map/leader")
public class MainCircleleaderActivity extends CBBaseListActivity<MainCirclePresenter, MainCircleListAdapter, MainCircleBean> implements MainCircleContract.View {
    /**
     * Filled from the "userId" intent extra and kept across recreation by the state bundle; the
     * presenter receives whatever value it holds when getPresenter runs.
     */
    @Autowired
    @State
    long userId;
    @BindView(R.id.leader_iv_head)
    CircleImageView leaderIvHead;
    @BindView(R.id.leader_circleStateNum)
    TextView leaderCircleStateNum;
    @BindView(R.id.leader_followNum)
    TextView leaderFollowNum;
    @BindView(R.id.leader_fansNum)
    TextView leaderFansNum;
    @BindView(R.id.leader_visitorNum)
    TextView leaderVisitorNum;
    @BindView(R.id.recycle_visitor)
    RecyclerView recycleVisitor;
    @BindView(R.id.iv_shop_head)
    RoundImageView ivShopHead;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_content)
    TextView tvShopContent;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.rl_shop_item)
    RelativeLayout rlShopItem;
    @BindView(R.id.me_iv_head_top)
    ImageView meIvHeadTop;

    private VisitorAdapter visitorAdapter;
    /**
     * Stays -1 until requestInfo sees a shop with a non-empty name; onViewClicked ignores clicks
     * while it is -1.
     */
    private long shopId = -1;

    @Override
    protected MainCirclePresenter getPresenter() {
        return new MainCirclePresenter(this, userId);
    }

    @Override
    protected MainCircleListAdapter getAdapter() {
        return new MainCircleListAdapter();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        // Fields must be bound before the visitor RecyclerView below is configured, or it would
        // still be null.
        ButterKnife.bind(this);
        inflateBaseView();
        // Lets load-more trigger even when the first page does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        visitorAdapter = new VisitorAdapter();
        // Visitors scroll sideways in one row, separate from the vertical post list.
        recycleVisitor.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycleVisitor.setAdapter(visitorAdapter);
    }

    @Override
    public void requestInfo(MainInfoBean bean) {
        dismissLoading();
        // getUser() must not be null here; an empty nickname falls back to the anonymous-user
        // title.
        if (StringUtils.isEmpty(bean.getUser().getNickName())) {
            setTitleTxt("匿名用户");
        } else {
            setTitleTxt(bean.getUser().getNickName());
        }

        // If the avatar load fails, the default leader head image is shown.
        Glide.with(getContext()).load(bean.getUser().getHeadImage())
                .error(R.mipmap.circle_leader_head).into(leaderIvHead);

        // Prefixing "" turns each count into a String, so the CharSequence setText runs rather
        // than one that reads a number as a resource id.
        leaderCircleStateNum.setText("" + bean.getStatisticVo().getCircleStateNum());
        leaderFollowNum.setText("" + bean.getStatisticVo().getFollowNum());
        leaderFansNum.setText("" + bean.getStatisticVo().getFansNum());
        leaderVisitorNum.setText("" + bean.getStatisticVo().getVisitorNum());

        // Only userType 2 shows the top badge; INVISIBLE keeps its layout space for other users.
        if (bean.getUser().getUserType() == 2) {
            meIvHeadTop.setVisibility(View.VISIBLE);
        } else {
            meIvHeadTop.setVisibility(View.INVISIBLE);
        }
        //商铺
        if (bean.getShop() == null || TextUtils.isEmpty(bean.getShop().getName())) {
            // No shop or a blank shop name hides the card entirely, and GONE frees its space.
            rlShopItem.setVisibility(View.GONE);
        } else {
            rlShopItem.setVisibility(View.VISIBLE);
            MechantNearBean.ShopBean shopBean = bean.getShop();
            tvShopName.setText(shopBean.getName());
            GlideImageLoader.load(getContext(), ivShopHead, shopBean.getHeadImage(), R.mipmap.circle_leader_head, R.mipmap.circle_leader_head);
            // A missing autograph shows as empty text rather than leaving the previous value.
            tvShopContent.setText(TextUtils.isEmpty(shopBean.getAutograph()) ? "" : shopBean.getAutograph());
            // The location row disappears when the region or its name is missing.
            if (shopBean.getRegion() == null || TextUtils.isEmpty(shopBean.getRegion().getRegionName())) {
                tvShopLocation.setVisibility(View.GONE);
            } else {
                tvShopLocation.setVisibility(View.VISIBLE);
                tvShopLocation.setText(shopBean.getRegion().getRegionName());
            }
            // Storing the id makes the card clickable through onViewClicked.
            shopId = shopBean.getId();
        }
    }

    @Override
    public void requestVisitor(List<MainVisitorBean> beans) {
        // The visitor list is replaced wholesale on each callback, then the adapter is told to
        // redraw.
        visitorAdapter.setNewData(beans);
        visitorAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.circle_leader_activity;
    }

    @OnClick({R.id.rl_shop_item})
    public void onViewClicked() {
        // A click before any shop is loaded does nothing.
        if (shopId != -1)
            Navigation.navigateToMerchantMain(shopId);
    }

    @Override
    public boolean isBaseOnWidth() {
        // Screen scaling follows height rather than width, against a design height of 667dp.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667f;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
    }

}
