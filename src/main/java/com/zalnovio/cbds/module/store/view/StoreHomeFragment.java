/*
 * Home-screen fragment that, once location setup hands over, works out a region code, loads two
 * banner carousels and a paged list of coupon and goods entries through StorePresenterImpl, and
 * sends taps to detail screens, web pages or a WeChat mini program. initLocationView runs
 * initView, initData and initEvent in that order, because the listeners need the views and adapter
 * built first and the callbacks use the presenter. updateData is the one reload path: it resets
 * the page counters held on the CBApp context and is gated by isRequested, which pull-to-refresh,
 * RxBus tag 1000 and becoming visible clear. Replies come back through onSuccess, keyed by the
 * request url string, and headerStr tells the banner slots "0" and "5" apart.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.base.RxSimpleMessage;
import com.zalnovio.cbds.manager.SPManager;
import com.zalnovio.cbds.module.store.adapter.NHAdapter;
import com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter;
import com.zalnovio.cbds.module.store.bean.HCoupon;
import com.zalnovio.cbds.module.store.bean.HVariant;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.bean.NBanner;
import com.zalnovio.cbds.module.store.bean.NHData;
import com.zalnovio.cbds.module.store.bean.ServiceLocation;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.net.config.ThreadHelp;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cbds.ui.wedgit.CommFootView;
import com.zalnovio.cbds.utils.comm.rx.RxBus;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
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
 * 首页门店列表
 */
@LayoutResId(R.layout.fragment_store_home)
public class StoreHomeFragment extends BaseLocationFragment implements View.OnClickListener {
    private RecyclerView rlContent;
    private InconstantView ivContent;
    private Banner bnBanner,bnBanner2;
    private LinearLayout llJDView;
    private LinearLayout llTb;
    private LinearLayout llPDDView;
    private NHAdapter nhAdapter;
    private ImageView ivIcon;

    private boolean isLocal;

    private MenuItem storeMenuItem;
    private StorePresenterImpl presenter;
    private AppBarLayout appBarLayout;

    private String type = "nearby";
    private LinearLayout llCoupon;

    private SwipeRefreshLayout srlView;
    /**
     * Rows per page, sent with both the first-page request and every scroll-loaded page.
     */
    private int pageSize = 10;

    /**
     * Region sent with every home-data request; while it is empty updateData sends nothing. It can
     * come from the app-wide region, the saved SPManager region code or a location lookup reply.
     */
    String regionCode;
    String uid;
    private int action = 0;

    /**
     * Set after updateData sends its requests, so later calls do nothing until refresh, RxBus tag
     * 1000 or setUserVisibleHint(true) clears it.
     */
    private boolean isRequested = false;

    /**
     * Returns before the other lookups when the layout has no bn_banner view, and then every other
     * view field stays null.
     */
    private void findView() {
        bnBanner = view.findViewById(R.id.bn_banner);
        if (null == bnBanner) return;
        llJDView = view.findViewById(R.id.llJDView);
        llPDDView = view.findViewById(R.id.llPDDView);
        llCoupon = view.findViewById(R.id.llCoupon);
        llTb = view.findViewById(R.id.llTb);
        ivContent = view.findViewById(R.id.ivContent);
        srlView = view.findViewById(R.id.srlView);
        ivIcon = view.findViewById(R.id.ivIcon);
        appBarLayout = view.findViewById(R.id.abView);
        bnBanner2 = view.findViewById(R.id.bnBanner2);
    }

    /**
     * setBody hands ivContent to the base class. rlContent sits inside ivContent's content view,
     * so it is looked up there and not in the fragment root. The footer is added before the
     * adapter is attached.
     */
    private void initNHData() {
        setBody(ivContent);
        nhAdapter = new NHAdapter();
        nhAdapter.addFootView(new CommFootView(getContext()));
        rlContent = ((ViewGroup) ivContent.getContent()).findViewById(R.id.rlContent);
        rlContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rlContent.setAdapter(nhAdapter);
    }

    /**
     * initView must run first, because initData and initEvent use the views and nhAdapter it sets
     * up.
     */
    @Override
    protected void initLocationView() {
        //初始化view
        initView();
        //初始化数据
        initData();
        //初始化监听
        initEvent();
    }


    /**
     * Region order: the app-wide region first. If that is empty, the saved code is used unless it
     * is the "-1" marker. Example: app region empty and saved "-1" leaves regionCode empty, so
     * nothing loads until a location lookup reply sets it.
     */
    private void initView() {
        uid = UserCacheUtil.getUserInfo().getUuid();
        regionCode = CBApp.getContext().getRegion();
        if (TextUtils.isEmpty(regionCode)){
            String cityCode = SPManager.Companion.getSp().getRegionCode();
            if (!cityCode.equals("-1")){
                regionCode = cityCode;
            }
        }
        // The optional "STR_ID" argument is JSON for a MenuItem and is parsed only when present
        // and non-empty.
        if (null != getArguments()) {
            String regionData = getArguments().getString("STR_ID");
            if (!TextUtils.isEmpty(regionData)) {
                storeMenuItem = JSON.parseObject(regionData, MenuItem.class);
            }

        }
        // findView must come before setRefreshView and initNHData, since both use views it
        // assigns.
        findView();
        setRefreshView(srlView);
        initNHData();
    }

    /**
     * A non-null fix saves the city and sets the app-wide region to the fix's adCode, but leaves
     * the regionCode field alone. updateData is called even for a null fix, and it is a no-op if
     * isRequested is already set.
     */
    @Override
    protected void onLocationListener(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            //地图
            SPManager.Companion.getSp().putCity(aMapLocation.getCity()); //城市
            CBApp.getContext().setRegion(aMapLocation.getAdCode());
        }
        updateData();
    }

    private void initEvent() {
        // The row payload arrives either as a fastjson JSONObject, which is re-parsed from its
        // string form into the bean, or as the bean itself. The coupon branch uses the coupon id
        // and the goods branch uses the variant's goodsId.
        nhAdapter.setOnItemClickListener((position, nhData) -> {

            if (nhData.isCoupon()) {//券
                HCoupon homeCoupon;
                if (nhData.getData() instanceof JSONObject) {
                    homeCoupon = JSON.parseObject(nhData.getData().toString(), HCoupon.class);
                } else {
                    homeCoupon = (HCoupon) nhData.getData();
                }
                Intent intent = new Intent(getContext(), CouponInfoActivity.class);
                intent.putExtra("ACTION_COUPON_INFO", homeCoupon.getId());
                startActivity(intent);
            } else { //商品
                HVariant hVariant;
                if (nhData.getData() instanceof JSONObject) {
                    hVariant = JSON.parseObject(nhData.getData().toString(), HVariant.class);
                } else {
                    hVariant = (HVariant) nhData.getData();
                }
                if (hVariant != null) {
                    // A null businessType is mapped to "" because a Java switch on a null String
                    // throws. The empty string then falls to the default case and nothing opens.
                    String businessType = hVariant.getBusinessType() == null ? "" : hVariant.getBusinessType();
                    // Mapping: "1" goes to the ARouter goods detail route, "3" to
                    // GoodsInfoActivity with flag 2, "2" to GoodsInfoActivity with flag 1, and "0"
                    // to CouponInfoActivity. Any other value gives -1 and does nothing.
                    int target;
                    switch (businessType) {
                        case "1": {
                            target = 0;
                            break;//c动脉 商品
                        }
                        case "0": {
                            target = 3;
                            break;//优惠券
                        }
                        case "3": {
                            target = 1;
                            break;//拼多多
                        }
                        case "2": {
                            target = 2;
                            break;//京东
                        }
                        default:
                            target = -1;
                    }

                    switch (target) {
                        case 0: {//c动脉商品
                            // Navigation uses the top activity and passes goodsId as the long
                            // "itemId" plus the image URL.
                            ARouter.getInstance()
                                    .build("/mall/good/detail")
                                    .withLong("itemId", hVariant.getGoodsId())
                                    .withString("imgUrl", hVariant.getGoodsImageUrl())
                                    .navigation(ActivityUtils.getTopActivity());
                            break;
                        }
                        case 1: {
                            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                            intent.putExtra("ACTION_GOODS_ID", hVariant.getGoodsId());
                            intent.putExtra("ACTION_JD_OR_PDD", 2);//跳转商品详情
                            startActivity(intent);
                            break;
                        }//跳转商品详情
                        case 2: {
                            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                            intent.putExtra("ACTION_GOODS_ID", hVariant.getGoodsId());
                            intent.putExtra("ACTION_JD_OR_PDD", 1);//跳转商品详情
                            startActivity(intent);
                            break;
                        }//跳转商品详情
                        case 3:
                            Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
                            intent.putExtra("ACTION_COUPON_INFO", hVariant.getGoodsId());
                            startActivity(intent);
                            break;//跳转优惠券详情
                        default:
                            break;
                    }
                }
            }
        });
        //AppBarLayout滑动监听。
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            // Refresh is enabled only while the app bar is fully expanded (offset 0). Any negative
            // offset means it is partly collapsed, and then a downward drag scrolls the bar back
            // instead of starting a refresh.
            if (verticalOffset >= 0) {
                srlView.setEnabled(true);
            } else {
                srlView.setEnabled(false);
            }
        });

        // The subscription is registered through addDisposable and delivered on the main thread. A
        // tag of 1000 forces a full reload by clearing isRequested before updateData. Errors are
        // ignored.
        addDisposable(RxBus.get().register(RxSimpleMessage.class).compose(ThreadHelp.toMain())
                .subscribe(rxSimpleMessage -> {
                    if (rxSimpleMessage.getMessageTag() == 1000) {
                        isRequested = false;
                        System.out.println("调用 : 2");
                        updateData();
                    }
                }, throwable -> {
                }));


        llJDView.setOnClickListener(this);
        llPDDView.setOnClickListener(this);
        llCoupon.setOnClickListener(this);
        llTb.setOnClickListener(this);
        // Clears the guard first; otherwise updateData would return at once after the first load.
        srlView.setOnRefreshListener(() -> {
            isRequested = false;
            System.out.println("调用 : 3");
            updateData();
        });
        // When the last visible position is reached, the next page is requested through moreData.
        nhAdapter.scrollMoreEntity(rlContent, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onRecyclerView(int lastPosition) {
                super.onRecyclerView(lastPosition);
                moreData();
            }
        });
    }

    /**
     * action goes into the "ACTION_JD_OR_PDD" extra; onClick passes 1 for llJDView and 2 for
     * llPDDView.
     */
    private void startOther(int action) {
        Intent intent = new Intent(getActivity(), GoodsActivity.class);
        intent.putExtra("ACTION_JD_OR_PDD", action);
        startActivity(intent);
    }

    private void startCoupon() {
        startActivity(new Intent(getActivity(), CouponActivity.class));
    }

    /**
     * Pre-increments the variantPage counter shared on the CBApp context, so after updateData sets
     * it to 1 the first scroll asks for page 2, and the next for page 3. It sends MODE_MORE where
     * updateData sends MODE_UPDATE, and it checks neither isRequested nor regionCode.
     */
    private void moreData() {
        int page = ++CBApp.getContext().variantPage;
        presenter.getHomeData(BasePresenter.MODE_MORE, regionCode, "2",page, pageSize);
    }

    private void initData() {
        System.out.println("initData : ");
        // The presenter must exist before updateData or moreData run, since both call it directly.
        presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
        presenter.getLocal();
        presenter.getStoreBannerIcon();
        updateData();
    }

    /**
     * Sends nothing while a load is marked as sent or no region is known.
     */
    private void updateData() {
        if (isRequested) return;
        if (TextUtils.isEmpty(regionCode)) {
            return;
        }
        // Resets both shared page counters to 1. Example: after two scroll loads variantPage is 3,
        // and a refresh makes the next scroll ask for page 2 again.
        int page = CBApp.getContext().variantPage = 1;
        CBApp.getContext().couponPage = 1;
        // Two banner requests, slot "0" for up to 10 items and slot "5" for up to 6. onSuccess
        // separates their replies by headerStr.
        presenter.banner("0", Integer.parseInt("2"), Integer.parseInt("0"), 10);
        presenter.banner("5",Integer.parseInt("2"),Integer.parseInt("5"),6);
        presenter.getHomeData(BasePresenter.MODE_UPDATE, regionCode, "2",page, pageSize);
        // The flag is set only after all three requests are sent.
        isRequested = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible clears the guard but does not reload by itself; the next refresh, bus
        // message or location reply goes through.
        if (isVisibleToUser) {
            isRequested = false;
        }
    }


    /**
     * Dispatches on the request url string; the cast of o in each case depends on that url.
     */
    @Override
    public void onSuccess(String url, String headerStr, boolean isOffline, Object o) {
        super.onSuccess(url, headerStr, isOffline, o);
        switch (url) {
            case "NHData": {
                System.out.println("调用次数 : ");
                // Unchecked cast. After the rows are set, the InconstantView switches to its
                // content state.
                List<NHData> data = (List<NHData>) o;
                nhAdapter.setData(headerStr, data);
                ivContent.setBodyTransform(InconstantView.Type.CONTENT);
                break;
            }
            case "caibin/banner/{platform}/{type}": {
                if (headerStr.equals("0")) {
                    // Slot "0": each NBanner is copied into a Banner bean. Id, type and eventType
                    // are turned into strings by concatenation with "".
                    ArrayList<com.zalnovio.cbds.module.store.bean.Banner> list = new ArrayList<>();
                    List<NBanner> nBanners = (List<NBanner>) o;
                    for (int i = 0; i < nBanners.size(); i++) {
                        com.zalnovio.cbds.module.store.bean.Banner banner = new com.zalnovio.cbds.module.store.bean.Banner();
                        banner.setId("" + nBanners.get(i).getId());
                        banner.setType("" + nBanners.get(i).getType());
                        banner.setImg(nBanners.get(i).getImgUrl());
                        banner.setPath(nBanners.get(i).getLinkUrl());
                        banner.setBusinessId(nBanners.get(i).getBusinessId());
                        banner.setBusinessType(nBanners.get(i).getBusinessType());
                        banner.setEventType("" + nBanners.get(i).getEventType());
                        banner.setName(nBanners.get(i).getName());
                        list.add(banner);
                    }

                    // The carousel is hidden when the reply has no banners and shown otherwise.
                    if (nBanners.size() > 0) {
                        bnBanner.setVisibility(View.VISIBLE);
                    } else {
                        bnBanner.setVisibility(View.GONE);
                    }

                    StoreBannerAdapter adapter = new StoreBannerAdapter(list);
                    // The adapter and indicator are applied only while the view exists and the
                    // fragment still has an activity. start() begins auto-play.
                    if (null != bnBanner && null != getActivity()) {
                        bnBanner.setAdapter(adapter);
                        bnBanner.setIndicator(new CircleIndicator(getActivity())).start();
                        bnBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
                        bnBanner.setIndicatorNormalColorRes(R.color.white);

                        // Each tap first reports the banner id through banner2, then acts on
                        // eventType: "1" routes by businessType, "2" opens a WeChat mini program
                        // and "3" opens a web page. Empty eventType or, for "1", an empty
                        // businessType stops after the report. id and businessId are parsed with
                        // Long.parseLong, so they must be numeric strings.
                        bnBanner.setOnBannerListener((OnBannerListener<com.zalnovio.cbds.module.store.bean.Banner>) (data, position) -> {
                            if (null != data) {
                                presenter.banner2(Long.parseLong(data.getId()));
                                if (TextUtils.isEmpty(data.getEventType())) return;
                                if (data.getEventType().equals("1")) {
                                    if (TextUtils.isEmpty(data.getBusinessType())) return;
                                    int target;
                                    // Same mapping as list rows, plus "4", which opens the banner
                                    // path in a web page. Example: businessType "4" with an empty
                                    // path opens nothing.
                                    switch (data.getBusinessType()) {
                                        case "1": {
                                            target = 0;
                                            break;//c动脉 商品
                                        }
                                        case "0": {
                                            target = 3;
                                            break;//优惠券
                                        }
                                        case "3": {
                                            target = 1;
                                            break;//拼多多
                                        }
                                        case "2": {
                                            target = 2;
                                            break;//京东
                                        }
                                        case "4": {
                                            target = 4;
                                            break;//外链
                                        }
                                        default:
                                            target = -1;
                                    }

                                    switch (target) {
                                        case 0: {//c动脉商品
                                            // itemId here is the banner's businessId parsed as a
                                            // long, and the image URL is the banner image.
                                            ARouter.getInstance()
                                                    .build("/mall/good/detail")
                                                    .withLong("itemId",  Long.parseLong(data.getBusinessId()))
                                                    .withString("imgUrl", data.getImg())
                                                    .navigation(ActivityUtils.getTopActivity());
                                            break;
                                        }
                                        case 1: {
                                            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                                            intent.putExtra("ACTION_GOODS_ID", Long.parseLong(data.getBusinessId()) );
                                            intent.putExtra("ACTION_JD_OR_PDD", 2);//跳转商品详情
                                            startActivity(intent);
                                            break;
                                        }//跳转商品详情
                                        case 2: {
                                            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                                            intent.putExtra("ACTION_GOODS_ID",Long.parseLong(data.getBusinessId()));
                                            intent.putExtra("ACTION_JD_OR_PDD", 1);//跳转商品详情
                                            startActivity(intent);
                                            break;
                                        }//跳转商品详情
                                        case 3:
                                            Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
                                            intent.putExtra("ACTION_COUPON_INFO", Long.parseLong(data.getBusinessId()));
                                            startActivity(intent);
                                            break;//跳转优惠券详情
                                        case 4:{
                                            //外链处理H5
                                            if(!TextUtils.isEmpty(data.getPath())) {
                                                Navigation.navigateToWeb(data.getPath(), data.getName());
                                            }
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                } else if (data.getEventType().equals("2")) {//小程序
                                    // An IWXAPI instance is created on every tap. The mini program
                                    // is opened in its release build at the banner's path.
                                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    req.path = data.getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                } else if (data.getEventType().equals("3")) {//粗略H5
                                    //外链处理H5
                                    if(!TextUtils.isEmpty(data.getPath())) {
                                        Navigation.navigateToWeb(data.getPath(), data.getName());
                                    }
                                }

                                TextUtils.isEmpty(data.getBusinessType());
                            }
                        });
                    }
                } else if(headerStr.equals("5")){
                    //banner广告
                    ArrayList<com.zalnovio.cbds.module.store.bean.Banner> list = new ArrayList<>();
                    // Slot "5" works like slot "0", but the reply list is null-checked both for
                    // visibility and in the copy loop, so a null reply hides the carousel and
                    // gives an empty adapter.
                    List<NBanner> nBanners = (List<NBanner>) o;
                    if(nBanners != null && nBanners.size() > 0){
                        bnBanner2.setVisibility(View.VISIBLE);
                    } else {
                        bnBanner2.setVisibility(View.GONE);
                    }
                    for (int i = 0; nBanners != null && i < nBanners.size(); i++) {
                        com.zalnovio.cbds.module.store.bean.Banner banner = new com.zalnovio.cbds.module.store.bean.Banner();
                        banner.setId("" + nBanners.get(i).getId());
                        banner.setType("" + nBanners.get(i).getType());
                        banner.setImg(nBanners.get(i).getImgUrl());
                        banner.setPath(nBanners.get(i).getLinkUrl());
                        banner.setBusinessId(nBanners.get(i).getBusinessId());
                        banner.setBusinessType(nBanners.get(i).getBusinessType());
                        banner.setEventType("" + nBanners.get(i).getEventType());
                        banner.setName(nBanners.get(i).getName());
                        list.add(banner);
                    }

                    StoreBannerAdapter adapter = new StoreBannerAdapter(list);
                    if (null != bnBanner2 && null != getActivity()) {
                        bnBanner2.setAdapter(adapter);
                        bnBanner2.setIndicator(new CircleIndicator(getActivity())).start();
                        // Each page shows for 4000 ms and slides over 1000 ms. Both indicator
                        // colours are transparent, so the dots are not visible.
                        bnBanner2.setLoopTime(4000);
                        bnBanner2.setScrollTime(1000);
                        bnBanner2.setIndicatorSelectedColorRes(R.color.transparent);
                        bnBanner2.setIndicatorNormalColorRes(R.color.transparent);

                        // Same tap handling as the first carousel: report the id, then route by
                        // eventType and businessType.
                        bnBanner2.setOnBannerListener((OnBannerListener<com.zalnovio.cbds.module.store.bean.Banner>) (data, position) -> {
                            if (null != data) {
                                presenter.banner2(Long.parseLong(data.getId()));
                                if (TextUtils.isEmpty(data.getEventType())) return;
                                if (data.getEventType().equals("1")) {
                                    if (TextUtils.isEmpty(data.getBusinessType())) return;
                                    int target;
                                    switch (data.getBusinessType()) {
                                        case "1": {
                                            target = 0;
                                            break;//c动脉 商品
                                        }
                                        case "0": {
                                            target = 3;
                                            break;//优惠券
                                        }
                                        case "3": {
                                            target = 1;
                                            break;//拼多多
                                        }
                                        case "2": {
                                            target = 2;
                                            break;//京东
                                        }
                                        case "4": {
                                            target = 4;
                                            break;//外链
                                        }
                                        default:
                                            target = -1;
                                    }

                                    // Same target mapping as the first carousel, including the "4"
                                    // web-link case.
                                    switch (target) {
                                        case 0: {//c动脉商品
                                            ARouter.getInstance()
                                                    .build("/mall/good/detail")
                                                    .withLong("itemId",  Long.parseLong(data.getBusinessId()))
                                                    .withString("imgUrl", data.getImg())
                                                    .navigation(ActivityUtils.getTopActivity());
                                            break;
                                        }
                                        case 1: {
                                            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                                            intent.putExtra("ACTION_GOODS_ID", Long.parseLong(data.getBusinessId()) );
                                            intent.putExtra("ACTION_JD_OR_PDD", 2);//跳转商品详情
                                            startActivity(intent);
                                            break;
                                        }//跳转商品详情
                                        case 2: {
                                            Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                                            intent.putExtra("ACTION_GOODS_ID",Long.parseLong(data.getBusinessId()));
                                            intent.putExtra("ACTION_JD_OR_PDD", 1);//跳转商品详情
                                            startActivity(intent);
                                            break;
                                        }//跳转商品详情
                                        case 3:
                                            Intent intent = new Intent(getActivity(), CouponInfoActivity.class);
                                            intent.putExtra("ACTION_COUPON_INFO", Long.parseLong(data.getBusinessId()));
                                            startActivity(intent);
                                            break;//跳转优惠券详情
                                        case 4:{
                                            //外链处理H5
                                            if(!TextUtils.isEmpty(data.getPath())) {
                                                Navigation.navigateToWeb(data.getPath(), data.getName());
                                            }
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                } else if (data.getEventType().equals("2")) {//小程序
                                    // As in the first carousel, the release build of the mini
                                    // program opens at the banner path.
                                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    req.path = data.getPath();  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                } else if (data.getEventType().equals("3")) {//粗略H5
                                    //外链处理H5
                                    if(!TextUtils.isEmpty(data.getPath())) {
                                        Navigation.navigateToWeb(data.getPath(), data.getName());
                                    }
                                }

                                TextUtils.isEmpty(data.getBusinessType());
                            }
                        });
                    }
                }
                break;
            }
            case "caibin/map/location": {
                // A location lookup reply sets both the app-wide region and the regionCode field,
                // then reloads. If the first load was skipped for an empty region, this is what
                // starts it; if a load was already sent, updateData returns without doing
                // anything.
                ServiceLocation code = (ServiceLocation) o;
                CBApp.getContext().setRegion(code.getCode());
                regionCode =code.getCode();
                System.out.println("调用 : 5");
                updateData();
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // llJDView and llPDDView open GoodsActivity with action 1 and 2, llCoupon opens the coupon
        // list, and llTb opens TBActivity.
        switch (v.getId()) {
            case R.id.llJDView:
                startOther(1);
                break;
            case R.id.llPDDView:
                startOther(2);
                break;
            case R.id.llCoupon:
                startCoupon();
                break;
            case R.id.llTb:
                startActivity(new Intent(getActivity(), TBActivity.class));
                break;
        }
    }

    /**
     * Answers true to the base class's lazy-load check.
     */
    @Override
    protected boolean isLazyLoad() {
        return true;
    }

}
