/*
 * Shows one shop's home page: the shop id comes from the launching intent, and the presenter is
 * asked for hot coupons, shop details and the shop's seckill list. Each answer arrives in
 * onSuccess, which picks a branch by request URL and fills the matching views. init must run
 * initView, then initData, then initEvent, because initEvent uses the adapters and views that
 * findViews creates. The map is set up and its marker placed only once shop details with a
 * location arrive. Three menu tabs switch which sections are visible, and the activity lifecycle
 * callbacks are passed on to the MapView.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.base.BaseAdapter;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragmentUtils;
import com.zalnovio.cbds.module.store.adapter.CouponAdapter;
import com.zalnovio.cbds.module.store.adapter.ImageAdapter;
import com.zalnovio.cbds.module.store.adapter.SecKillAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.ShopSecKill;
import com.zalnovio.cbds.module.store.bean.StoreInfo;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.module.user.view.AddVipCardList2Activity;
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cbds.utils.GlideUtils;
import com.zalnovio.cbds.utils.comm.StatusBarUtils;
import com.zalnovio.cbds.utils.comm.Toast;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 主要功能: 店铺主页
 */
@LayoutResId(R.layout.activity_store_info)
public class StoreInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * rvHot shows hot coupons in a two-column grid and rvImages lists the shop's photos
     * vertically.
     */
    private RecyclerView rvHot, rvImages;
    private NestedScrollView nsvRoot;
    /**
     * Created in initHot but attached to rvHot only when a coupon response reaches onSuccess.
     */
    private CouponAdapter hotAdapter;
    /**
     * Set from the shop-home response and null until then, so every handler that reads it checks
     * for null first.
     */
    private StoreInfo storeInfo;

    private ImageView ivIcon;
    private TextView tvName, tvLocation;
    private TextView tvMenuCoupon, tvMenuJD, tvMenuPDD;
    private View vMenuCoupon, vMenuJD, vMenuPDD;
    private LinearLayout llMenuCoupon, llMenuJD, llMenuPDD;
    private TextView tvDef, tvSale, tvTime;
    private LinearLayout llClass;
    private TextView tvHotTitle, tvStoreTitle;

    private RelativeLayout rlStoreInfo;
    private TextView tvStoreSign, tvStoreConsumption, tvStoreTime, tvStoreLocation;
    private LinearLayout llPhone, llActionLocation;
    private RelativeLayout rlCommToolbarBack, rlCommToolbarMore;
    private TextView tvCommToolbarName;

    private ImageView ivVipIcon;
    private TextView tvVipName, tvVipInfo, tvGetVip;
    private RelativeLayout rlVipRoot;
    private LinearLayout llLocal;
    private MapView mapView;
    /**
     * Obtained from mapView right after mapView.onCreate in findViews.
     */
    private AMap aMap;
    private RecyclerView rlMSContent;
    private SecKillAdapter secKillAdapter;
    /**
     * Created in initData; requests go through it and their results come back through onSuccess.
     */
    private StorePresenterImpl presenter;
    /**
     * Read from the "ACTION_STORE_INFO_ID" extra, defaulting to 0 when it is absent; every
     * presenter request for this page carries it.
     */
    private long shopID;
    /**
     * Shop position, set in onSuccess before initMarkEvent registers the map-loaded listener that
     * reads it.
     */
    private LatLng target;

    /**
     * Inside onSuccess, the parameter named data hides this field.
     */
    private ShopSecKill data;

    /**
     * Views and adapters are created first, then the presenter fires its requests, then listeners
     * are attached to the objects created in the first step.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        initView(savedInstanceState);
        initData();
        initEvent();
    }

    /**
     * Must run after findViews, since every listener here is attached to a view or adapter created
     * there.
     */
    private void initEvent() {
        // Tapping a seckill item opens the coupon detail page and passes the item's coupon id.
        secKillAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<ShopSecKill>() {
            @Override
            public void onItemClick(int position, ShopSecKill shopSecKill) {
                Intent intent = new Intent(StoreInfoActivity.this, CouponInfoActivity.class);
                intent.putExtra("ACTION_COUPON_INFO", shopSecKill.getCouponId());
                startActivity(intent);
            }
        });
        // After a successful reminder request, onSuccess shows a toast and reloads the seckill
        // list.
        secKillAdapter.setMOnWarnListener(new SecKillAdapter.OnWarnListener() {
            @Override
            public void onWarn(int position, @NotNull ShopSecKill shopSecKill) {
                // Remembers the item whose reminder was requested.
                data = shopSecKill;
                presenter.secKillNotify(shopSecKill.getCouponId(), shopSecKill.getSeckillId());
            }
        });
        // When the outer NestedScrollView reaches the end of the hot list, the next page is
        // requested through moreData.
        this.hotAdapter.scrollMoreEntity(nsvRoot, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onNestedScrollView() {
                super.onNestedScrollView();
                moreData();
            }
        });
        // Hot coupon taps pass the coupon's own id, while seckill taps pass getCouponId.
        this.hotAdapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(this, CouponInfoActivity.class);
            intent.putExtra("ACTION_COUPON_INFO", item.getId());
            startActivity(intent);
        });
        rlCommToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        llMenuCoupon.setOnClickListener(this);
        llMenuJD.setOnClickListener(this);
        llMenuPDD.setOnClickListener(this);
        tvDef.setOnClickListener(this);
        tvSale.setOnClickListener(this);
        tvTime.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        // Opens navigation to the shop with its latitude, longitude and full address; before shop
        // details with a location have arrived, the tap does nothing.
        llActionLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeInfo != null && storeInfo.getLocation() != null) {
                    Intent intent = new Intent(StoreInfoActivity.this, GDNavigationActivity.class);
                    intent.putExtra("ACTION_NAVIGATION_LAT", storeInfo.getLocation().getLat());
                    intent.putExtra("ACTION_NAVIGATION_LNG", storeInfo.getLocation().getLng());
                    intent.putExtra("ACTION_NAVIGATION_ADDRESS", storeInfo.getAddress());
                    startActivity(intent);
                }
            }
        });
        // Same navigation as llActionLocation, bound to a second view.
        llLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storeInfo != null && storeInfo.getLocation() != null) {
                    Intent intent = new Intent(StoreInfoActivity.this, GDNavigationActivity.class);
                    intent.putExtra("ACTION_NAVIGATION_LAT", storeInfo.getLocation().getLat());
                    intent.putExtra("ACTION_NAVIGATION_LNG", storeInfo.getLocation().getLng());
                    intent.putExtra("ACTION_NAVIGATION_ADDRESS", storeInfo.getAddress());
                    startActivity(intent);
                }
            }
        });
        // While a finger is on the map, the outer scroll view is told not to intercept, so drags
        // pan the map instead of scrolling the page. On ACTION_UP it may intercept again.
        // Returning false lets the map still handle the event.
        mapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    nsvRoot.requestDisallowInterceptTouchEvent(false);
                } else {
                    nsvRoot.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    /**
     * A null info does nothing; otherwise a fresh ImageAdapter with the photo list replaces any
     * earlier one.
     */
    private void initImages(StoreInfo info) {
        if (info != null) {
            List<String> photos = info.getPhotos();
            ImageAdapter adapter = new ImageAdapter();
            adapter.updateData(photos);
            rvImages.setLayoutManager(new LinearLayoutManager(getApplication()));
            rvImages.setAdapter(adapter);
        }
    }

    /**
     * MODE_MORE asks for the next page of hot coupons for the same shop.
     */
    private void moreData() {
        presenter.getStoreHotGoods(BasePresenter.MODE_MORE, shopID);
    }

    /**
     * The presenter must exist before updateData, which sends its first requests.
     */
    private void initData() {
        presenter = new StorePresenterImpl(this, getClass().getName());
        updateData();
    }

    /**
     * Camera zoom level that moveMap uses.
     */
    float zoom = 16.0f;

    //让地图动起来
    protected void moveMap(LatLng latlon) {
        // moveCamera jumps straight to the shop position at the fixed zoom, with no animation.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlon, zoom));
    }

    /**
     * 地图加载完成后添加标记
     */
    protected void initMarkEvent() {
        // The marker is added only after the map has loaded, and it reads target at that moment.
        aMap.setOnMapLoadedListener(this::addMarkerInScreenCenter);
    }

    /**
     * 在店铺位置添加一个Marker
     */
    private void addMarkerInScreenCenter() {
        // An anchor of 0.5, 0.5 centres the icon on the shop position. draggable(false) keeps
        // users from moving the marker.
        MarkerOptions markerOption = new MarkerOptions()
                .position(target)
                .draggable(false)
                .setFlat(false)//设置marker平贴地图效果
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.ic_me_local));
        // A z-index of 1 draws this marker above any markers with a lower z-index.
        aMap.addMarker(markerOption).setZIndex(1);
    }

    @Override
    protected void onDestroy() {
        // The map view follows the activity lifecycle. The null checks cover callbacks that run
        // before findViews has assigned mapView.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Latest device position, updated by the listener from initLocationEvent.
     */
    private LatLng meLatLng;

    /**
     * 初始化AMap设置
     */
    private void initMap() {
        // Hides the built-in zoom and my-location buttons but still shows the device location,
        // drawn in the style from MapFragmentUtils.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(MapFragmentUtils.getLocationStyle2());
    }

    /**
     * 记录当前位置
     */
    private void initLocationEvent() {
        // Location updates that come back null are skipped, so meLatLng keeps its last value.
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                meLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Sends three independent requests. Their responses may arrive in any order, and each is
     * handled by its own branch in onSuccess.
     */
    public void updateData() {
        presenter.getStoreHotGoods(BasePresenter.MODE_UPDATE, shopID);
        presenter.getStoreInfo(BasePresenter.MODE_UPDATE, shopID);
        presenter.secKillShopList(BasePresenter.MODE_UPDATE, shopID);
    }

    @Override
    public void onSuccess(String url, String mode, boolean isCache, Object data) {
        super.onSuccess(url, mode, isCache, data);
        // Branches are picked by URL template string, so each case label must match the
        // presenter's template exactly.
        switch (url) {
            case "caibin/shop/index/{shopId}/coupons":
            case "caibin/shop/index/{shopId}/hot/coupons": {
                // The adapter is attached again on every coupon response, so the grid appears once
                // the first data arrives.
                rvHot.setAdapter(hotAdapter);
                List<Coupon> list = (List<Coupon>) data;
                // Only an MODE_UPDATE response replaces the adapter's list.
                if (mode.equals(BasePresenter.MODE_UPDATE)) {
                    hotAdapter.updateData(list);
                }
            }
            break;
            case "caibin/shop/home/{id}": {
                // Stored before the views are filled so that the phone, navigation and VIP
                // handlers can read it.
                storeInfo = (StoreInfo) data;
                setStoreInfo((StoreInfo) data);
                initImages((StoreInfo) data);
                setVipData(storeInfo);
                // With no location, the map gets no setup, camera move or marker.
                if (storeInfo.getLocation() != null) {
                    LatLng latLng = new LatLng(storeInfo.getLocation().getLat(), storeInfo.getLocation().getLng());
                    target = latLng;
                    initMap();
                    //位置变化
                    initLocationEvent();
                    //地图标记
                    initMarkEvent();
                    //标记到中心点
                    moveMap(latLng);
                }
            }
            break;
            case "caibin/shop/seckill/shop/seckill/list/{shopId}": {
                List<ShopSecKill> shopSecKills = (List<ShopSecKill>) data;
                // Cached responses are skipped; only network data reaches the adapter, together
                // with its mode.
                if (!isCache) {
                    secKillAdapter.setData(mode, shopSecKills);
                }
            }
            break;
            case "caibin/shop/seckill/notify{couponId}/{seckillId}": {
                String notify = (String) data;
                // After the toast, the seckill list is requested again in MODE_UPDATE so the list
                // reflects the new reminder.
                Toast.show("发送提醒设置成功");
                presenter.secKillShopList(BasePresenter.MODE_UPDATE, shopID);
            }
            break;
        }
    }

    /**
     * Reads the showMemberCard string: null, empty or "0" hides the VIP block. "1" shows a claim
     * button that passes the shop id. Any other value, for example "2", shows a view-benefits
     * button that passes getCardId. Both buttons pass showMemberCard as STR_ID_2 and close this
     * page after starting the card activity.
     */
    private void setVipData(StoreInfo storeInfo) {
        if (!TextUtils.isEmpty(storeInfo.getShowMemberCard())) {
            if (storeInfo.getShowMemberCard().equals("0")) {
                rlVipRoot.setVisibility(View.GONE);
            } else {
                rlVipRoot.setVisibility(View.VISIBLE);
                GlideUtils.defaultCircular(this, ivVipIcon, storeInfo.getShopMemberCardVo().getShopHeadImage());
                tvVipName.setText(storeInfo.getShopMemberCardVo().getTitle());
                tvVipInfo.setText("领取会员，即有机会获取店铺礼包");
                if (storeInfo.getShowMemberCard().equals("1")) {
                    tvGetVip.setText("领取会员");
                    tvGetVip.setOnClickListener(v -> {
                        Intent intent = new Intent(this, AddVipCardList2Activity.class);
                        // Concatenation turns the long id into text, for example 42 becomes "42".
                        intent.putExtra("STR_ID", shopID + "");
                        intent.putExtra("STR_ID_2", storeInfo.getShowMemberCard());
                        startActivity(intent);
                        onBackPressed();
                    });
                } else {
                    tvGetVip.setText("查看权益");
                    tvGetVip.setOnClickListener(v -> {
                        Intent intent = new Intent(this, AddVipCardList2Activity.class);
                        intent.putExtra("STR_ID", storeInfo.getCardId());
                        intent.putExtra("STR_ID_2", storeInfo.getShowMemberCard());
                        startActivity(intent);
                        onBackPressed();
                    });
                }
            }
        } else {
            rlVipRoot.setVisibility(View.GONE);
        }
    }

    /**
     * An empty per-capita value shows a placeholder. A value such as "35" shows "人均消费35元".
     */
    private void setStoreInfo(StoreInfo data) {
        tvName.setText(data.getName());
        tvLocation.setText(data.getSimpleAddress());
        tvStoreSign.setText(data.getAutograph());
        if (TextUtils.isEmpty(data.getPerCapitaConsumption())) {
            tvStoreConsumption.setText("暂无数据，我们会努力与商家沟通");
        } else {
            tvStoreConsumption.setText("人均消费" + data.getPerCapitaConsumption() + "元");
        }

        tvStoreTime.setText(data.getBusiness().getTime());
        tvStoreLocation.setText(data.getAddress());
        GlideUtils.defaultRounded(getApplication(), ivIcon, data.getHeadImage());
    }

    private void initView(Bundle savedInstanceState) {
        // The shop id is read before findViews and before initData sends any request that uses it.
        showDialog();
        shopID = getIntent().getLongExtra("ACTION_STORE_INFO_ID", 0L);
        findViews(savedInstanceState);
    }

    private void findViews(Bundle savedInstanceState) {
        nsvRoot = findViewById(R.id.nsvRoot);
        rvHot = findViewById(R.id.rvHot);
        rvImages = findViewById(R.id.rvImages);
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        tvLocation = findViewById(R.id.tvLocation);
        tvMenuCoupon = findViewById(R.id.tvMenuCoupon);
        tvMenuJD = findViewById(R.id.tvMenuJD);
        tvMenuPDD = findViewById(R.id.tvMenuPDD);
        vMenuCoupon = findViewById(R.id.vMenuCoupon);
        vMenuJD = findViewById(R.id.vMenuJD);
        vMenuPDD = findViewById(R.id.vMenuPDD);
        llMenuCoupon = findViewById(R.id.llMenuCoupon);
        llMenuJD = findViewById(R.id.llMenuJD);
        llMenuPDD = findViewById(R.id.llMenuPDD);
        tvDef = findViewById(R.id.tvDef);
        tvSale = findViewById(R.id.tvSale);
        tvTime = findViewById(R.id.tvTime);
        llClass = findViewById(R.id.llClass);
        tvHotTitle = findViewById(R.id.tvHotTitle);
        tvStoreTitle = findViewById(R.id.tvStoreTitle);
        rlStoreInfo = findViewById(R.id.rlStoreInfo);
        tvStoreSign = findViewById(R.id.tvStoreSign);
        tvStoreConsumption = findViewById(R.id.tvStoreConsumption);
        tvStoreTime = findViewById(R.id.tvStoreTime);
        tvStoreLocation = findViewById(R.id.tvStoreLocation);
        llPhone = findViewById(R.id.llPhone);
        rlCommToolbarBack = findViewById(R.id.rlCommToolbarBack);
        rlCommToolbarMore = findViewById(R.id.rlCommToolbarMore);

        llActionLocation = findViewById(R.id.llActionLocation);
        llLocal = findViewById(R.id.llLocal);
        mapView = findViewById(R.id.mMap);
        tvVipName = findViewById(R.id.tvVipName);
        ivVipIcon = findViewById(R.id.ivVipIcon);
        tvVipInfo = findViewById(R.id.tvVipInfo);
        tvGetVip = findViewById(R.id.tvGetVip);
        rlVipRoot = findViewById(R.id.rlVipRoot);
        // The map view must get onCreate with the saved state before getMap is called and before
        // the other lifecycle calls are passed on.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        rlCommToolbarMore.setVisibility(View.GONE);
        tvCommToolbarName = findViewById(R.id.tvCommToolbarName);
        rlMSContent = findViewById(R.id.rlMSContent);
        tvCommToolbarName.setText("店铺主页");
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Both adapters are created here so that initEvent can attach listeners to them.
        initHot();
        initSecKill();
    }

    private void initHot() {
        // The "1" argument is passed to CouponAdapter unchanged.
        hotAdapter = new CouponAdapter("1");
        // Nested scrolling is turned off so the grid scrolls as part of nsvRoot, which is also
        // where end-of-list detection happens.
        rvHot.setNestedScrollingEnabled(false);
        rvHot.setLayoutManager(new GridLayoutManager(this.getApplicationContext(), 2));
        rvHot.setItemAnimator(new DefaultItemAnimator());
    }

    private void initSecKill() {
        // Unlike the hot list, this adapter is attached immediately and gets filled later in
        // onSuccess.
        secKillAdapter = new SecKillAdapter();
        rlMSContent.setNestedScrollingEnabled(false);
        rlMSContent.setLayoutManager(new LinearLayoutManager(this));
        rlMSContent.setAdapter(secKillAdapter);
    }

    private int action = 0;

    /**
     * Selects the coupon tab: bold text, dark colour and a visible indicator, while the other two
     * tabs are set to normal, light and hidden.
     */
    private void clickCoupon() {
        click(Typeface.BOLD, Typeface.NORMAL, Typeface.NORMAL, R.color.color_333333, R.color.color_999999, R.color.color_999999, View.VISIBLE, View.INVISIBLE, View.INVISIBLE);
    }

    /**
     * Takes three values for each of typeface style, colour resource and indicator visibility,
     * always in the order coupon, JD, PDD.
     */
    private void click(int couponStyle, int jdStyle, int pddStyle, int couponColor, int jdColor, int pddColor, int couponVisible, int jdVisible, int pddVisible) {
        tvMenuCoupon.setTypeface(Typeface.defaultFromStyle(couponStyle));
        tvMenuJD.setTypeface(Typeface.defaultFromStyle(jdStyle));
        tvMenuPDD.setTypeface(Typeface.defaultFromStyle(pddStyle));

        tvMenuCoupon.setTextColor(getResources().getColor(couponColor));
        tvMenuJD.setTextColor(getResources().getColor(jdColor));
        tvMenuPDD.setTextColor(getResources().getColor(pddColor));

        vMenuCoupon.setVisibility(couponVisible);
        vMenuJD.setVisibility(jdVisible);
        vMenuPDD.setVisibility(pddVisible);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The coupon tab shows the seckill list, the hot and store titles, the photos and the
            // hot grid, and hides the sort bar and the store info panel.
            case R.id.llMenuCoupon: {
                rlMSContent.setVisibility(View.VISIBLE);
                llClass.setVisibility(View.GONE);
                tvHotTitle.setVisibility(View.VISIBLE);
                tvStoreTitle.setVisibility(View.VISIBLE);
                rvImages.setVisibility(View.VISIBLE);
                rlStoreInfo.setVisibility(View.GONE);
                rvHot.setVisibility(View.VISIBLE);
                clickCoupon();
            }
            break;
            // The JD tab shows the seckill list, the sort bar and the hot grid, and hides the
            // titles, the photos and the store panel.
            case R.id.llMenuJD: {
                rlMSContent.setVisibility(View.VISIBLE);
                llClass.setVisibility(View.VISIBLE);
                tvHotTitle.setVisibility(View.GONE);
                tvStoreTitle.setVisibility(View.GONE);
                rvImages.setVisibility(View.GONE);
                rlStoreInfo.setVisibility(View.GONE);
                rvHot.setVisibility(View.VISIBLE);
                click(Typeface.NORMAL, Typeface.BOLD, Typeface.NORMAL, R.color.color_999999, R.color.color_333333, R.color.color_999999, View.INVISIBLE, View.VISIBLE, View.INVISIBLE);
            }
            break;
            // The PDD tab hides every list and shows only the store info panel.
            case R.id.llMenuPDD: {
                rlMSContent.setVisibility(View.GONE);
                rlStoreInfo.setVisibility(View.VISIBLE);
                llClass.setVisibility(View.GONE);

                tvHotTitle.setVisibility(View.GONE);
                tvStoreTitle.setVisibility(View.GONE);
                rvImages.setVisibility(View.GONE);
                rvHot.setVisibility(View.GONE);
                click(Typeface.NORMAL, Typeface.NORMAL, Typeface.BOLD, R.color.color_999999, R.color.color_999999, R.color.color_333333, View.INVISIBLE, View.INVISIBLE, View.VISIBLE);
            }
            break;
            case R.id.llPhone: {
                // No call is placed until shop details have arrived.
                if (storeInfo != null) {
                    callPhone(storeInfo.getTelephone());
                }
            }
            break;
            // Each sort button requests getStoreSelect in MODE_UPDATE with its own key ("def",
            // "sale" or "time"), then makes itself bold and dark and the other two normal and
            // light.
            case R.id.tvDef:
                presenter.getStoreSelect(BasePresenter.MODE_UPDATE, shopID, "def");
                tvDef.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSale.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDef.setTextColor(getResources().getColor(R.color.color_333333));
                tvSale.setTextColor(getResources().getColor(R.color.color_999999));
                tvTime.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.tvSale:
                presenter.getStoreSelect(BasePresenter.MODE_UPDATE, shopID, "sale");
                tvDef.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSale.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvDef.setTextColor(getResources().getColor(R.color.color_999999));
                tvSale.setTextColor(getResources().getColor(R.color.color_333333));
                tvTime.setTextColor(getResources().getColor(R.color.color_999999));
                break;
            case R.id.tvTime:
                presenter.getStoreSelect(BasePresenter.MODE_UPDATE, shopID, "time");
                tvDef.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSale.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTime.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvDef.setTextColor(getResources().getColor(R.color.color_999999));
                tvSale.setTextColor(getResources().getColor(R.color.color_999999));
                tvTime.setTextColor(getResources().getColor(R.color.color_333333));
                break;
        }
    }
}
