/*
 * Hosts a product-browsing screen for one of two goods sources, chosen by the ACTION_JD_OR_PDD
 * intent extra: a banner carousel above a tab bar that drives a pager with one GoodsFragment per
 * menu entry. init reads the region, then initView reads the extra and the stored menu JSON and
 * builds the pager and tabs, initData requests the banners for that source, and initEvent wires
 * the back and search controls. initView must run before initData, because the banner request
 * depends on the action it reads. Banner replies arrive in onSuccess, which maps them to display
 * banners and routes clicks by event and business type.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.store.adapter.StoreAdapter;
import com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.bean.NBanner;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.wedgit.CustomViewPage;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cbds.utils.comm.StrUtil;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The content layout comes from the LayoutResId annotation, which the base activity applies.
 */
@LayoutResId(R.layout.activity_goods)
public class GoodsActivity extends BaseActivity {


    /**
     * 经度
     */
    String lng = "115.815426";
    /**
     * 纬度
     */
    String lat = "28.662298";
    /**
     * 设备号
     */
    String deviceId = "android";

    String regionCode;

    String type = "nearby";//latest

    /**
     * fragments and titles are built in parallel, so index i of titles labels fragments i when
     * StoreAdapter pairs them.
     */
    private List<Fragment> fragments;

    private List<MenuItem> menuItems;
    private StorePresenterImpl presenter;
    private LinearLayout llSearch;
    private int page = 1;
    private int pageSize = 10;
    private List<String> titles;
    private CustomViewPage cvpContent;
    private ImageView ivBack;
    private Banner bnBanner;
    private XTabLayout xtbView;
    /**
     * This defaults to 0 when the extra is missing, and 0 takes the non-1 branch everywhere it is
     * checked.
     */
    private int action;//1 京东JD，其他 拼多多PDD

    @Override
    protected void init(Bundle savedInstanceState) {
        // The region is read before any view or request is set up.
        regionCode = CBApp.getContext().getRegion();
        initView();
        initData();
        initEvent();
    }

    private void initEvent() {

        ivBack.setOnClickListener(v -> onBackPressed());
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GoodsActivity.this, StoreSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The presenter is created with this activity as its view and the class name as its second
        // argument.
        presenter = new StorePresenterImpl(this, getClass().getName());
        // The two source branches differ only in the third argument of the banner request.
        if (action == 1) {
            presenter.banner("0", Integer.parseInt("2"), Integer.parseInt("3"), 10);

        } else {
            presenter.banner("0", Integer.parseInt("2"), Integer.parseInt("4"), 10);
        }
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // This must be read before the menu JSON below and before initData, since both choose
        // their branch from it.
        action = getIntent().getIntExtra("ACTION_JD_OR_PDD", 0);
        String string;
        if (action == 1) {
            // Each source's menu is read as a JSON string from StrUtil.
            string = StrUtil.getJDMenuItem(getBaseContext());

        } else {
            string = StrUtil.getPDDMenuItem(getBaseContext());

        }
        xtbView = (XTabLayout) findViewById(R.id.xtbView);
        bnBanner = (Banner) findViewById(R.id.bn_banner);
        cvpContent = (CustomViewPage) findViewById(R.id.cvpContent);
        llSearch = (LinearLayout) findViewById(R.id.llSearch);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        // With no stored menu JSON the views are looked up but no tabs are built.
        if (TextUtils.isEmpty(string)) {
            // The early return skips the pager and tabs, leaving an empty tab bar while the banner
            // and buttons still work.
            return;
        }
        // Each element of the stored JSON array becomes one tab.
        menuItems = JSON.parseArray(string, MenuItem.class);

        // The pager gets its adapter before the tab bar is bound to it, so the tabs can be built
        // from the adapter's pages.
        initViewPage();
        initTabLayout();
    }

    private void initTabLayout() {

        xtbView.setxTabDisplayNum(7);
        xtbView.setupWithViewPager(cvpContent);
    }

    /**
     * Each fragment gets the source flag under INT_ID and its own menu item serialized back to
     * JSON under MENU_STR. For example, three menu items give three fragments whose titles keep
     * the same order.
     */
    private void initViewPage() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        for (int i = 0; i < menuItems.size(); i++) {
            titles.add(menuItems.get(i).getName());
            GoodsFragment goodsFragment = new GoodsFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("INT_ID", action);
            bundle.putString("MENU_STR", JSON.toJSONString(menuItems.get(i)));
            goodsFragment.setArguments(bundle);
            fragments.add(goodsFragment);
        }

        StoreAdapter storeAdapter = new StoreAdapter(getSupportFragmentManager(), fragments, titles);
        cvpContent.setAdapter(storeAdapter);

    }

    @Override
    public void onSuccess(String tag, String mode, boolean isEmty, Object object) {
        // The base class sees the reply first; only the banner tag is handled here.
        super.onSuccess(tag, mode, isEmty, object);
        switch (tag) {
            case "caibin/banner/{platform}/{type}":
                List<NBanner> bannerList = (List<NBanner>) object;
                // An empty reply leaves the carousel exactly as it was, with no hiding and no new
                // adapter.
                if (isEmty) {
                    break;
                }
                List<com.zalnovio.cbds.module.store.bean.Banner> list = new ArrayList<>();
                for (int i = 0; i < bannerList.size(); i++) {
                    com.zalnovio.cbds.module.store.bean.Banner banner = new com.zalnovio.cbds.module.store.bean.Banner();
                    // Fields are converted into the display Banner type; the id becomes a string
                    // that the click handler parses back to a long.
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
                // The carousel is hidden when the list has no items and shown otherwise.
                if (bannerList.size() <= 0) {
                    bnBanner.setVisibility(View.GONE);
                } else {
                    bnBanner.setVisibility(View.VISIBLE);
                }
                StoreBannerAdapter bannerAdapter = new StoreBannerAdapter(list);
                if (bnBanner != null) {
                    bnBanner.setAdapter(bannerAdapter);
                    // The indicator is built from this activity, and the carousel starts
                    // auto-playing once it is set.
                    bnBanner.setIndicator(new CircleIndicator(this)).start();
                    bnBanner.setIndicatorSelectedColorRes(R.color.colorAccent);
                    bnBanner.setIndicatorNormalColorRes(R.color.white);
                    // Each click is reported through banner2, then routed by event type: "1" goes
                    // to an in-app screen chosen by business type, "2" launches a mini program,
                    // "3" opens the link as a web page, and anything else stops after the report.
                    bnBanner.setOnBannerListener(new OnBannerListener<com.zalnovio.cbds.module.store.bean.Banner>() {
                        @Override
                        public void OnBannerClick(com.zalnovio.cbds.module.store.bean.Banner data, int position) {
                            if (data != null) {

                                // A non-numeric id makes Long.parseLong throw before any
                                // navigation happens.
                                presenter.banner2(Long.parseLong(data.getId()));
                                if (TextUtils.isEmpty(data.getEventType())) {

                                    return;
                                }
                                if (data.getEventType().equals("1")) {

                                    if (TextUtils.isEmpty(data.getBusinessType())) {
                                        return;
                                    } else {

                                        // Only business types "0" to "4" navigate; any other value
                                        // falls through with no action.
                                        switch (data.getBusinessType()) {
                                            case "0"://卡券
                                                Intent intent = new Intent(GoodsActivity.this, CouponInfoActivity.class);
                                                intent.putExtra("ACTION_COUPON_INFO", Long.parseLong(data.getBusinessId()));
                                                startActivity(intent);

                                                break;
                                            case "1"://自营
                                                // Routes by path to the in-app goods detail screen,
                                                // passing the item id and image, from the activity
                                                // currently on top.
                                                ARouter.getInstance().build("/mall/good/detail")
                                                        .withLong("itemId", Long.parseLong(data.getBusinessId()))
                                                        .withString("imgUrl", data.getImg())
                                                        .navigation(ActivityUtils.getTopActivity());
                                                break;
                                            case "2"://京东
                                                Intent jdintent = new Intent(GoodsActivity.this, GoodsInfoActivity.class);
                                                jdintent.putExtra("ACTION_GOODS_ID", Long.parseLong(data.getBusinessId()));
                                                // The flag tells GoodsInfoActivity which source to
                                                // load: 1 here and 2 for the next case.
                                                jdintent.putExtra("ACTION_JD_OR_PDD", 1);
                                                startActivity(jdintent);
                                                break;
                                            case "3"://拼多多
                                                Intent chunIntent = new Intent(GoodsActivity.this, GoodsInfoActivity.class);
                                                chunIntent.putExtra("ACTION_GOODS_ID", Long.parseLong(data.getBusinessId()));
                                                chunIntent.putExtra("ACTION_JD_OR_PDD", 2);
                                                startActivity(chunIntent);
                                                break;
                                            case "4"://网页
                                                if (!TextUtils.isEmpty(data.getPath())) {
                                                    // A blank link means the web case does nothing.
                                                    Navigation.navigateToWeb(data.getPath(), data.getName());
                                                }
                                                break;
                                        }
                                    }
                                } else if (data.getEventType().equals("2")) {
                                    //微信
                                    String appId = "YOUR_WECHAT_APP_ID"; // 填应用AppId
                                    // The API object is created on each click from this activity.
                                    IWXAPI api = WXAPIFactory.createWXAPI(GoodsActivity.this, appId);

                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
                                    req.path = data.getPath();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                                    // 0 selects the release build of the mini program.
                                    req.miniprogramType = 0;
                                    api.sendReq(req);
                                } else if (data.getEventType().equals("3")) {
                                    if (!TextUtils.isEmpty(data.getPath())) {
                                        // Event type "3" opens the link as a web page only when a
                                        // path is present.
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
            default:
                break;
        }
    }
}
