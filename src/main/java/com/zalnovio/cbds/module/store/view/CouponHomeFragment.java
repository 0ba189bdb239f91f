/*
 * Shows a coupon home screen: a banner carousel, a horizontal strip of hot coupons, and a
 * two-column paged list of recommended coupons sorted as "nearby" or "latest". baseNetInit runs
 * initView, initData and initEvent in that order, because initEvent attaches listeners to adapters
 * and views that initView creates. Requests go out through StorePresenterImpl, and every reply
 * comes back through onSuccess, which dispatches on the request tag string. The region code, the
 * selected sort type and the page counter are shared state: updateData reloads from page 1,
 * moreData asks for the next page, and page only advances when that reply is accepted.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseNetFragment;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.module.store.adapter.CouponAdapter;
import com.zalnovio.cbds.module.store.adapter.CouponAdapter2;
import com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.NBanner;
import com.zalnovio.cbds.module.store.bean.ServiceLocation;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout is supplied through the LayoutResId annotation, and isLazyLoad reports true to
 * BaseNetFragment.
 */
@LayoutResId(R.layout.fragment_coupon_home)
public class CouponHomeFragment extends BaseNetFragment {

    /**
     * Kept as a field because initEvent hooks the load-more scroll listener onto it; the hot
     * strip's RecyclerView stays local to initDayHot.
     */
    private RecyclerView rvDayRecommend;
    private CouponAdapter dayRecommendAdapter;
    private CouponAdapter2 dayHotAdapter;
    private Banner bnBanner;
    /**
     * Each section swaps between the loading, content, empty and no-connect bodies registered in
     * initBody; onSuccess moves a section to CONTENT once its data arrives.
     */
    private InconstantView rlDayHot, rlDayRecommend;
    private StorePresenterImpl presenter;
    /**
     * Set through setTagId, or replaced in baseNetInit when the fragment has arguments.
     */
    private String tagId;
    /**
     * While this is empty, updateData sends nothing; the location reply fills it and then triggers
     * the first real load.
     */
    String regionCode;
    /**
     * Sort key passed with every recommend-page request; only the two tab click handlers change
     * it.
     */
    private String type = "nearby";
    private TextView tvNew, tvNearby;
    private SwipeRefreshLayout srlView;
    private AppBarLayout appBarLayout;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    /**
     * Pages are 1-based. updateData resets this to 1 and a successful next-page reply advances it.
     */
    private int page = 1;
    /**
     * True between a moreData request and its accepted reply. A MODE_MORE reply that arrives while
     * it is false is dropped. Example: page is 3 and moreData asks for page 4, then the user pulls
     * to refresh, which sets page to 1 and this to false. The late page-4 reply is ignored, so it
     * is not appended to the fresh list.
     */
    private boolean loadingMore;
    /**
     * Items requested per page, used by both the first-page and next-page requests.
     */
    private int pageSize = 10;

    @Override
    protected void baseNetInit() {
        System.out.println("baseNetInit");
        // The region may still be empty on first launch; the getLocal reply handled in onSuccess
        // supplies it later.
        regionCode = CBApp.getContext().getRegion();
        if (getArguments() != null) {

            // When arguments exist, a missing key makes getString return null, and that null
            // replaces any value given earlier through setTagId.
            tagId = getArguments().getString("-1");
        }
        // The order matters: initEvent uses the adapters, views and presenter that initView and
        // initData create.
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {
        // Each callback from the adapter's last-visible-position hook requests the next page; the
        // position argument is not used.
        dayRecommendAdapter.scrollMoreEntity(rvDayRecommend, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onRecyclerView(int position) {
                moreData();
            }
        });
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The offset is 0 only when the app bar is fully expanded and negative while it
                // collapses, so pull-to-refresh works only at the very top.
                if (verticalOffset >= 0) {
                    srlView.setEnabled(true);
                } else {
                    srlView.setEnabled(false);
                }
            }
        });
        // Switches the selection styling to the "latest" tab, then reloads from page 1 with the
        // new sort key.
        tvNew.setOnClickListener(view -> {
            tvNew.setBackgroundResource(R.drawable.shape_amount7);
            tvNearby.setBackgroundResource(R.drawable.shape_amount8);
            tvNearby.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            tvNew.setTextColor(getContext().getResources().getColor(R.color.white));
            type = "latest";
            updateData();
        });
        // The mirror of the "latest" handler, but it uses its own pair of drawables, so the two
        // tabs look different depending on which is selected.
        tvNearby.setOnClickListener(view -> {
            tvNew.setBackgroundResource(R.drawable.shape_amount10);
            tvNearby.setBackgroundResource(R.drawable.shape_amount9);
            tvNearby.setTextColor(getContext().getResources().getColor(R.color.white));
            tvNew.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            type = "nearby";
            updateData();

        });
        // Pull-to-refresh goes through the same full reload as a tab switch, which also clears any
        // pending load-more.
        srlView.setOnRefreshListener(() -> updateData());

        // Both coupon lists open CouponInfoActivity with the tapped coupon's id under
        // ACTION_COUPON_INFO.
        dayHotAdapter.setOnItemClickListener((position, entity) -> {
            Intent intent = new Intent(getContext(), CouponInfoActivity.class);
            intent.putExtra("ACTION_COUPON_INFO", entity.getId());
            startActivity(intent);
        });
        dayRecommendAdapter.setOnItemClickListener((position, entity) -> {
            Intent intent = new Intent(getContext(), CouponInfoActivity.class);
            intent.putExtra("ACTION_COUPON_INFO", entity.getId());
            startActivity(intent);
        });
    }

    private void initData() {
        // getActivity must be attached here; its class name is passed to the presenter as the
        // second argument.
        presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
        // The location reply sets the region and calls updateData again, so when a region is
        // already known the screen loads once here and once more on that reply.
        presenter.getLocal();
        updateData();
    }

    private void initView() {
        // view is the root inflated by the base class from the annotated layout.
        bnBanner = (Banner) view.findViewById(R.id.bn_banner);
        rlDayHot = (InconstantView) view.findViewById(R.id.ivDayHot);
        rlDayRecommend = (InconstantView) view.findViewById(R.id.ivDayRecommend);
        tvNew = (TextView) view.findViewById(R.id.tvNew);
        tvNearby = (TextView) view.findViewById(R.id.tvNearby);
        srlView = (SwipeRefreshLayout) view.findViewById(R.id.srlView);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.abView);
        initDayHot();
        initDayRecommend();
        // Passes the swipe layout to the base class for its own refresh handling.
        setRefreshView(srlView);


    }

    private void initDayRecommend() {
        // initBody must run first so that getContent returns the inflated default content, which
        // holds the rvHomeContent list.
        initBody(rlDayRecommend);
        dayRecommendAdapter = new CouponAdapter("1");

        ViewGroup contentView = (ViewGroup) rlDayRecommend.getContent();
        // Both sections inflate the same content layout, so the lookup is scoped to this section's
        // content view and not to the fragment root.
        rvDayRecommend = contentView.findViewById(R.id.rvHomeContent);
        rvDayRecommend.setAdapter(dayRecommendAdapter);
        // Recommended coupons are shown two per row.
        rvDayRecommend.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvDayRecommend.setItemAnimator(new DefaultItemAnimator());

    }

    private void initDayHot() {
        initBody(rlDayHot);
        dayHotAdapter = new CouponAdapter2("-1");
        ViewGroup contentView = (ViewGroup) rlDayHot.getContent();
        RecyclerView rvDayHot = contentView.findViewById(R.id.rvHomeContent);
        rvDayHot.setAdapter(dayHotAdapter);
        // Hot coupons scroll sideways in a single row.
        rvDayHot.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvDayHot.setItemAnimator(new DefaultItemAnimator());
    }

    private void updateData() {
        if (TextUtils.isEmpty(regionCode)) {

        } else {
            // This uses the app-wide region rather than the field; the location handler keeps the
            // two equal.
            presenter.getBanner(CBApp.getContext().getRegion());
            presenter.banner("0", Integer.parseInt("2"), Integer.parseInt("1"), 10);
            // Resetting both values here makes any MODE_MORE reply still in flight get dropped in
            // onSuccess.
            page = 1;
            loadingMore = false;
            presenter.getRecommendPage(BasePresenter.MODE_UPDATE, regionCode, pageSize, page, type);
        }

    }

    private void moreData() {
        // Shows the base class's progress dialog while the next page loads.
        showDialog();
        // page is advanced only when the reply for this request arrives.
        loadingMore = true;
        // Asks for the page after the last accepted one; for example, with page at 1 this requests
        // page 2.
        presenter.getRecommendPage(BasePresenter.MODE_MORE, regionCode, pageSize, page + 1, type);
    }

    @Override
    public void onSuccess(String tag, String mode, boolean isEmpty, Object object) {

        // The base class handles the reply first; this switch then routes it by tag.
        super.onSuccess(tag, mode, isEmpty, object);
        switch (tag) {
            case "caibin/shop/coupon/preferential":
                List<Coupon> data1 = (List<Coupon>) object;
                // The hot strip is replaced wholesale on each reply.
                dayHotAdapter.updateData(data1);
                rlDayHot.setBodyTransform(InconstantView.Type.CONTENT);
                break;
            case "caibin/shop/coupon/recommend/page/":
                List<Coupon> data2 = (List<Coupon>) object;
                if (mode.equals(BasePresenter.MODE_UPDATE)) {
                    dayRecommendAdapter.updateData(data2);
                } else {
                    // A next-page reply with no pending request is dropped, and the body state is
                    // left unchanged as well.
                    if (!loadingMore) {
                        break;
                    }
                    loadingMore = false;
                    // page only advances here, so a failed or dropped next-page request leaves it
                    // unchanged and the next scroll asks for the same page again.
                    page++;
                    dayRecommendAdapter.moreData(data2);
                }
                rlDayRecommend.setBodyTransform(InconstantView.Type.CONTENT);
                break;
            case "caibin/map/location":
                ServiceLocation serviceLocation = (ServiceLocation) object;
                // The region is stored app-wide and on the fragment, then everything reloads now
                // that requests can be sent.
                CBApp.getContext().setRegion(serviceLocation.getCode());
                regionCode = serviceLocation.getCode();
                updateData();
                break;
            case "caibin/banner/{platform}/{type}":
                List<NBanner> bannerList = (List<NBanner>) object;
                List<com.zalnovio.cbds.module.store.bean.Banner> list = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    com.zalnovio.cbds.module.store.bean.Banner banner = new com.zalnovio.cbds.module.store.bean.Banner();
                    // Id, type and event type are turned into strings by concatenation; the click
                    // handler later parses the id back with Long.parseLong.
                    banner.setId("" + bannerList.get(i).getId());
                    banner.setType("" + bannerList.get(i).getType());
                    banner.setImg(bannerList.get(i).getImgUrl());
                    banner.setPath(bannerList.get(i).getLinkUrl());
                    banner.setBusinessId(bannerList.get(i).getBusinessId());
                    banner.setBusinessType(bannerList.get(i).getBusinessType());
                    banner.setEventType("" + bannerList.get(i).getEventType());
                    banner.setName(bannerList.get(i).getName());
                    list.add(banner);
                }
                StoreBannerAdapter bannerAdapter = new StoreBannerAdapter(list);
                // The reply can land after the fragment has lost its activity, so the carousel is
                // only updated while both are present.
                if (bnBanner != null && getActivity() != null) {
                    bnBanner.setAdapter(bannerAdapter);
                    bnBanner.setIndicator(new CircleIndicator(getActivity())).start();
                    bnBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
                    bnBanner.setIndicatorNormalColorRes(R.color.white);
                    // Each click is first reported through banner2. It is then routed by event
                    // type: "1" opens an in-app screen chosen by business type, "2" launches a
                    // mini program, and "3" opens the link as a web page. Any other event type
                    // ends after the report.
                    bnBanner.setOnBannerListener(new OnBannerListener<com.zalnovio.cbds.module.store.bean.Banner>() {
                        @Override
                        public void OnBannerClick(com.zalnovio.cbds.module.store.bean.Banner data, int position) {
                            if (data != null) {
                                // Long.parseLong throws NumberFormatException when the id is not
                                // numeric, and the handler does not catch it.
                                presenter.banner2(Long.parseLong(data.getId()));
                                if (TextUtils.isEmpty(data.getEventType())) {

                                    return;
                                }
                                if (data.getEventType().equals("1")) {

                                    if (TextUtils.isEmpty(data.getBusinessType())) {
                                        return;
                                    } else {

                                        // Business types "0" to "4" map to the cases below; any
                                        // other value does nothing.
                                        switch (data.getBusinessType()) {
                                            case "0"://卡券
                                                Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
                                                intent.putExtra("ACTION_COUPON_INFO", Long.parseLong(data.getBusinessId()));
                                                startActivity(intent);
                                                break;
                                            case "1"://自营
                                                // Routes by path to the in-app goods detail screen,
                                                // passing the item id and banner image, from
                                                // whichever activity is on top.
                                                ARouter.getInstance().build("/mall/good/detail")
                                                        .withLong("itemId", Long.parseLong(data.getBusinessId()))
                                                        .withString("imgUrl", data.getImg())
                                                        .navigation(ActivityUtils.getTopActivity());
                                                break;
                                            case "2"://京东
                                                Intent jdintent = new Intent(getActivity(), GoodsInfoActivity.class);
                                                jdintent.putExtra("ACTION_GOODS_ID", Long.parseLong(data.getBusinessId()));
                                                // The ACTION_JD_OR_PDD flag tells GoodsInfoActivity
                                                // which goods source to load: 1 here and 2 in the
                                                // next case.
                                                jdintent.putExtra("ACTION_JD_OR_PDD", 1);
                                                startActivity(jdintent);
                                                break;
                                            case "3"://拼多多
                                                Intent chunIntent = new Intent(getActivity(), GoodsInfoActivity.class);
                                                chunIntent.putExtra("ACTION_GOODS_ID", Long.parseLong(data.getBusinessId()));
                                                chunIntent.putExtra("ACTION_JD_OR_PDD", 2);
                                                startActivity(chunIntent);
                                                break;
                                            case "4"://网页
                                                if (!TextUtils.isEmpty(data.getPath())) {
                                                    Navigation.navigateToWeb(data.getPath(), data.getName());
                                                }
                                                break;
                                        }
                                    }
                                } else if (data.getEventType().equals("2")) {
                                    //微信
                                    String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                                    // The API object is created on each click from the fragment's
                                    // context.
                                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), appId);

                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                    req.path = data.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    // 0 selects the release build of the mini program.
                                    req.miniprogramType = 0;
                                    api.sendReq(req);
                                } else if (data.getEventType().equals("3")) {
                                    if (!TextUtils.isEmpty(data.getPath())) {
                                        Navigation.navigateToWeb(data.getPath(), data.getName());
                                    }
                                }

                                if (TextUtils.isEmpty(data.getBusinessType())) {

                                } else {


                                }
                            }
                        }
                    });
                }


                break;
        }

    }

    /**
     * Registers the four body layouts and starts the view in LOADING; a null view is ignored.
     */
    protected void initBody(InconstantView iv) {
        if (iv != null) {
            iv.addContent(R.layout.view_default_content);
            iv.addEmptyState(R.layout.view_default_empty_state);
            iv.addNoConnect(R.layout.view_default_no_connect);
            iv.addLoading(R.layout.view_comm_progress);
            iv.setBodyTransform(InconstantView.Type.LOADING);
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }


}
