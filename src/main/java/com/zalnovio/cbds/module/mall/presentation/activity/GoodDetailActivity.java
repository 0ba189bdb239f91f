/*
 * Shows one mall product: onCreate binds views, installs the scroll listener and asks
 * GoodDetailPresenter for the item's detail by itemId, and the answer comes back through
 * detailGet, which fills the banner, texts, shop and both list adapters. Clicks are routed by
 * onViewClicked to the presenter for sharing and buying, while the two tabs swap which adapter the
 * RecyclerView shows. Every resume also posts a delayed MallPresenter.checkGood, whose result may
 * return through goodChecked and open a HomePop. The EventBus registration made in onCreate is
 * undone in onDestroy, and RefreshMallEvent re-runs the presenter's resume step.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.home.presentation.pop.HomePop;
import com.zalnovio.cbds.module.mall.mvp.GoodDetailContract;
import com.zalnovio.cbds.module.mall.mvp.GoodDetailPresenter;
import com.zalnovio.cbds.module.mall.mvp.MallContract;
import com.zalnovio.cbds.module.mall.mvp.MallPresenter;
import com.zalnovio.cbds.module.mall.presentation.adapter.GoodDetailItemParamAdapter;
import com.zalnovio.cbds.module.mall.presentation.adapter.GoodDetailItemPicAdapter;
import com.zalnovio.cbds.utils.comm.BillUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.common.ClickerPic;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategory;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.domain.event.mall.RefreshMallEvent;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.util.ShareUtils;
import com.zalnovio.libs.widgets.autoscrollviewpager.BGABanner;
import com.zalnovio.libs.widgets.scroll.ScrollNotifyScrollView;
import com.umeng.analytics.MobclickAgent;

import icepick.State;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/mall/good/detail")
public class GoodDetailActivity extends CBBaseActivity implements MallContract.View, GoodDetailContract.View, HomePop.CallBack {

    /**
     * itemId must hold its value before onCreate builds GoodDetailPresenter, which receives it as
     * a constructor argument; it comes from the Intent extra or from saved state.
     */
    @Autowired
    @State
    long itemId;
    @Autowired
    @State
    String imgUrl;

    @BindView(R.id.good_banner)
    BGABanner goodBanner;
    @BindView(R.id.good_tv_name)
    TextView goodTvName;
    @BindView(R.id.good_tv_return)
    TextView goodTvReturn;
    @BindView(R.id.good_tv_count)
    TextView goodTvCount;
    @BindView(R.id.good_item_tv_price)
    TextView goodItemTvPrice;
    @BindView(R.id.good_tv_coupon)
    TextView goodTvCoupon;
    @BindView(R.id.good_tv_shop)
    TextView goodTvShop;
    @BindView(R.id.good_iv_shop)
    ImageView goodIvShop;
    /**
     * The Y position of this view, less statusBarHeight, is the scroll offset at which the
     * floating bar appears.
     */
    @BindView(R.id.good_ll_choose)
    View goodLlChoose;
    /**
     * Made visible by the scroll listener once the page scrolls past goodLlChoose, hidden again
     * above it.
     */
    @BindView(R.id.good_ll_float)
    LinearLayout goodLlFloat;
    @BindView(R.id.good_tv_detail)
    TextView goodTvDetail;
    @BindView(R.id.good_tv_param)
    TextView goodTvParam;
    @BindView(R.id.good_rv)
    RecyclerView goodRv;
    @BindView(R.id.good_sv)
    ScrollNotifyScrollView goodSv;
    @BindView(R.id.good_tv_detail_float)
    TextView goodTvDetailFloat;
    @BindView(R.id.good_tv_param_float)
    TextView goodTvParamFloat;
    @BindView(R.id.good_tv_share_earn)
    TextView goodTvShareEarn;
    @BindView(R.id.good_tv_coupon_earn)
    TextView goodTvCouponEarn;
    @BindView(R.id.good_tv_upgrade_return)
    TextView goodTvUpgradeReturn;
    @BindView(R.id.good_tv_original)
    TextView goodTvOriginal;
    @BindView(R.id.main_layout)
    FrameLayout mainLayout;

    /**
     * Only one of the two adapters is attached to goodRv at a time, but setRvInfo fills both, so
     * switching tabs needs no new request.
     */
    private GoodDetailItemPicAdapter picAdapter;

    private GoodDetailItemParamAdapter paramAdapter;

    /**
     * Null until the first detailGet; the share and buy click paths check it so early taps do
     * nothing.
     */
    private MallGoodDetail detail;

    /**
     * Handles this item's detail request, sharing and buying, while presenter below only runs
     * checkGood.
     */
    private GoodDetailPresenter mPresenter;

    /**
     * Starts true to match initScroll attaching picAdapter first; changeDetailShow compares
     * against it to skip redundant switches.
     */
    private boolean isShowPic = true;

    /**
     * Recomputed on every scroll event and 0 until the first one; changeDetailShow also uses it as
     * the scroll-back target.
     */
    private int scrollPosition;

    /**
     * Set in onCreate after the listener is installed, which is fine because the listener reads it
     * only when a scroll happens.
     */
    private int statusBarHeight;

    private MallContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_good_detail);
        // Views must be bound before initScroll and any later code touches them.
        ButterKnife.bind(this);
        setDarkStatusBar();
        // Paired with the unregister in onDestroy; without it RefreshMallEvent would never reach
        // this activity.
        EventBus.getDefault().register(this);
        initScroll();
        presenter = new MallPresenter(this);
        mPresenter = new GoodDetailPresenter(this, itemId, true);
        // The result does not return here; it arrives asynchronously through detailGet.
        mPresenter.requestGoodDetail(false);
        statusBarHeight = ConvertUtils.dp2px(25);
        // The upgrade-return label is shown only when the cached user type equals 3, and hidden
        // without taking layout space otherwise.
        goodTvUpgradeReturn.setVisibility(UserCacheUtil.getMasterInfo().getUserType() == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initIntentBundleOrRestore(Bundle saveData) {
        super.initIntentBundleOrRestore(saveData);
        // Uses the same keys as the Intent extras and the saved state, so all three sources fill
        // the same fields.
        itemId = saveData.getLong("itemId");
        imgUrl = saveData.getString("imgUrl");
    }

    private void initScroll() {
        picAdapter = new GoodDetailItemPicAdapter();
        paramAdapter = new GoodDetailItemParamAdapter();
        // Turning off nested scrolling lets the outer goodSv scroll the list together with the
        // rest of the page instead of the list scrolling on its own.
        goodRv.setNestedScrollingEnabled(false);
        goodRv.setLayoutManager(new LinearLayoutManager(this));
        goodRv.setAdapter(picAdapter);
        goodSv.setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            int scrollDis = goodSv.getScrollY();
            // Example: goodLlChoose at Y 800 px with statusBarHeight 50 px gives a threshold of
            // 750, so scrollY 760 shows the floating bar and 740 hides it.
            scrollPosition = (int) (goodLlChoose.getY() - statusBarHeight);
            if (scrollDis >= scrollPosition) {
                goodLlFloat.setVisibility(View.VISIBLE);
            } else {
                goodLlFloat.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
        // checkGood runs 500 ms after each resume on the main thread; its answer, if any, comes
        // back through goodChecked.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkGood();
            }
        }, 500);
        MobclickAgent.onEvent(getContext(), "malldetail");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode makes the presenter call run on the UI thread no matter which thread posted
     * the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshMallEvent(RefreshMallEvent event) {
        mPresenter.onResume();
    }

    @Override
    public void detailGet(MallGoodDetail detail, boolean isCoupon) {
        // The detail is cached on every call, but views are rebuilt only when isCoupon is false,
        // so a coupon response only refreshes what the click handlers read.
        this.detail = detail;
        if (!isCoupon) {
            setBanners(detail.getSmallImages());
            setGoodInfo(detail);
            setShopInfo(detail);
            setRvInfo(detail);
        }
    }

    private void setBanners(List<String> images) {
        // The (Object) cast selects Glide's generic load overload; each banner page is
        // center-cropped and cross-faded into its item ImageView.
        goodBanner.setAdapter((banner, itemView, model, position) ->
                Glide.with(GoodDetailActivity.this)
                        .load((Object) model)
                        .apply(new RequestOptions().centerCrop())
                        .transition(new DrawableTransitionOptions().crossFade())
                        .into((ImageView) itemView));
        // The adapter is set before the data so every page created by setData already has its
        // image loader.
        goodBanner.setData(R.layout.bga_banner_item_image, images, null);
    }

    private void setGoodInfo(MallGoodDetail detail) {

        // Puts one of two logo images before the title, chosen by exact string equality on the
        // type label, with two spaces between logo and title.
        SpannableStringBuilder title = new SpanUtils()
                .appendImage("天猫".equals(detail.getTypeLabel()) ? R.mipmap.tianmao : R.mipmap.taobao, 2)
                .append("  ")
                .append(detail.getTitle())
                .create();
        goodTvName.setText(title);
        String tag = "原价";
        // Prices go through BillUtil.Tof2, while the earn amounts below are inserted with %s as
        // their own string form.
        goodTvOriginal.setText(String.format("%s%s", tag, BillUtil.Tof2(detail.getOriPrice())));
        goodItemTvPrice.setText("券后价¥" + BillUtil.Tof2(detail.getCouponAfterPrice()));
        goodTvReturn.setText(String.format("返%s", detail.getEarnAmount()));
        // %d needs getVolume and getCouponAmount to return integral values, otherwise
        // String.format throws at runtime; the default Locale decides digit formatting.
        goodTvCount.setText(String.format(Locale.getDefault(), "已抢%d件", detail.getVolume()));
        goodTvCoupon.setText(String.format(Locale.getDefault(), "%d元优惠券", detail.getCouponAmount()));
        goodTvShareEarn.setText(String.format("¥%s", detail.getEarnAmount()));
        goodTvCouponEarn.setText(String.format("¥%s", detail.getCouponAfterPrice()));
        goodTvUpgradeReturn.setText(String.format("升级圈主可返¥%s", detail.getCircleEarnAmount()));
        Glide.with(GoodDetailActivity.this)
                .load(detail.getShopIconUrl())
                .transition(new DrawableTransitionOptions().crossFade())
                .into(goodIvShop);
    }

    private void setShopInfo(MallGoodDetail detail) {
        goodTvShop.setText(detail.getNick());
    }

    /**
     * Both adapters are filled whichever one is currently attached, keeping the hidden tab's data
     * ready.
     */
    private void setRvInfo(MallGoodDetail detail) {
        picAdapter.setNewData(detail.getItemDetails());
        paramAdapter.setNewData(detail.getItemParams());
    }

    @OnClick({R.id.good_iv_back, R.id.good_iv_share, R.id.good_iv_to_top,
            R.id.good_ll_share, R.id.good_tv_detail, R.id.good_tv_param,
            R.id.good_tv_detail_float, R.id.good_tv_param_float,
            R.id.good_tv_upgrade_return, R.id.good_ll_buy,
            R.id.good_ll_coupon}
    )
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.good_tv_upgrade_return:
                UserCacheUtil.checkIsCircleOwnerWithJump();
                break;
            case R.id.good_iv_back:
                onBackPressed();
                break;
            case R.id.good_iv_share:
            case R.id.good_ll_share:
                // Sharing needs the detail's own itemId, so nothing happens before the first
                // detailGet.
                if (detail != null) {
                    mPresenter.shareEarn(detail.getItemId());
                    MobclickAgent.onEvent(getContext(), "mallshare");
                }
                break;
            case R.id.good_iv_to_top:
                // FOCUS_UP scrolls the outer view all the way to the top, which also hides the
                // floating bar through the scroll listener.
                goodSv.fullScroll(View.FOCUS_UP);
                break;
            case R.id.good_tv_detail:
            case R.id.good_tv_detail_float:
                changeDetailShow(true);
                break;
            case R.id.good_tv_param:
            case R.id.good_tv_param_float:
                changeDetailShow(false);
                break;
            case R.id.good_ll_buy:
            case R.id.good_ll_coupon:
                if (detail != null) {
                    // Both buy and coupon buttons open the coupon URL when it is present and fall
                    // back to the content URL; when both are empty the tap does nothing.
                    if (!TextUtils.isEmpty(detail.getCouponUrl())) {
                        mPresenter.couponBuy(detail.getCouponUrl());
                    } else if (!TextUtils.isEmpty(detail.getContentUrl())) {
                        mPresenter.couponBuy(detail.getContentUrl());
                    }
                }
                break;
            default:
                break;
        }
    }

    private void changeDetailShow(boolean showPic) {
        // Tapping the already selected tab returns early, so the adapter is not reattached and
        // scrolling is not reset.
        if (isShowPic == showPic) {
            return;
        }
        isShowPic = showPic;
        int scrollDis = goodSv.getScrollY();
        // When the page is scrolled past the tab bar, it jumps back to scrollPosition so the new
        // list starts right under the tabs; for example scrollY 2000 with threshold 750 becomes
        // 750.
        if (scrollDis > scrollPosition) {
            goodSv.scrollTo(0, scrollPosition);
        }
        if (showPic) {
            // The selected tab and its floating twin get colorPrimary and the other pair gets the
            // fixed gray, keeping both bars in the same state.
            goodTvDetail.setTextColor(getResources().getColor(R.color.colorPrimary));
            goodTvDetailFloat.setTextColor(getResources().getColor(R.color.colorPrimary));
            goodTvParam.setTextColor(Color.parseColor("#8E8E8E"));
            goodTvParamFloat.setTextColor(Color.parseColor("#8E8E8E"));
            goodRv.setAdapter(picAdapter);
        } else {
            goodRv.setAdapter(paramAdapter);
            goodTvParam.setTextColor(getResources().getColor(R.color.colorPrimary));
            goodTvParamFloat.setTextColor(getResources().getColor(R.color.colorPrimary));
            goodTvDetail.setTextColor(Color.parseColor("#8E8E8E"));
            goodTvDetailFloat.setTextColor(Color.parseColor("#8E8E8E"));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to ShareUtils so a share flow started from this screen gets its
        // callback.
        ShareUtils.onActivityResult(requestCode, resultCode, data, this);
    }

    /**
     * Required by MallContract.View but left empty, since this screen shows neither banners nor
     * categories from that presenter.
     */
    @Override
    public void setBanner(List<ClickerPic> banners) {

    }

    @Override
    public void setCategory(List<MallCategory> categorys) {

    }

    @Override
    public void goodChecked(MallGood good) {
        // Points mPresenter at the checked good's id before opening the popup, which then reports
        // back to this activity as its CallBack.
        mPresenter.setItemId(good.getItemId());
        // The popup is centered and cannot be closed by touching outside it.
        new HomePop(this, good, this)
                .setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false).showPopupWindow();
    }

    @Override
    public void share(long itemId) {
        // Returns without sharing whenever checkIsLoginWithJump reports false.
        if (!UserCacheUtil.checkIsLoginWithJump(null)) {
            return;
        }
        mPresenter.shareEarn(itemId);
    }

    /**
     * Fixed value read together with isBaseOnWidth, which returns false.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
