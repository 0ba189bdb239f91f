/*
 * Shows the app's map screen with the AMap SDK: it locates the device, centers the camera there
 * and draws user, red packet and shop markers from the nearby-map response. onCreateView sets up
 * the map and calls initData, which checks location service and permissions and then starts
 * location with locationListener. The first location result, or the first one after a refresh,
 * asks the presenters for data by area code. onSuccess then clears the map and draws markers
 * through addMarker, which records each one in AllMarkers. Marker titles carry the marker kind and
 * snippets carry its key, and onMarkerClick reads both back. A refresh, started by the button or
 * by a RefreshMapEvent, destroys the markers, waits two seconds and restarts location, while
 * onResume re-requests data for the current area code.
 */
package com.zalnovio.cbds.module.map.presentation.fragment;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BaseHoleOptions;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleHoleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.IBaseNetResp;
import com.zalnovio.cbds.module.map.bean.MapData;
import com.zalnovio.cbds.module.map.mvp.MapContract;
import com.zalnovio.cbds.module.map.mvp.MapPresenter;
import com.zalnovio.cbds.module.map.presentation.pop.MapDrawPop;
import com.zalnovio.cbds.module.map.prosenter.MapPresenterImpl;
import com.zalnovio.cbds.module.red.view.RedPushActivity;
import com.zalnovio.cbds.module.statistics.view.OrderCenterActivity;
import com.zalnovio.cbds.module.store.view.StoreInfoActivity;
import com.zalnovio.cbds.module.xmap.bean.XYZ;
import com.zalnovio.cbds.ui.wedgit.VerticalMarqueeView;
import com.zalnovio.cbds.utils.CbUtils;
import com.zalnovio.cbds.utils.GlideUtils;
import com.zalnovio.cbds.utils.comm.NetUtil;
import com.zalnovio.cbds.utils.comm.UtilsStyle;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.NearbyRedBean;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantNearBean;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.fragment.CBBasePresenterFragment;
import com.zalnovio.libs.third.location.LocationUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import me.jessyan.autosize.utils.ScreenUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * <p>
 * 根据高德地图的sdk,完成app的地图定位,用户与红包商家的显示
 *
 */
@Route(path = "/map/main")
public class MapFragment extends CBBasePresenterFragment implements MapContract.View, AMap.OnMarkerClickListener, IBaseNetResp {

    @BindView(R.id.cdlRoot)
    CoordinatorLayout cdlRoot;
    @BindView(R.id.ivCircleIcon)
    ImageView ivCircleIcon;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvLocal)
    TextView tvLocal;
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.rlHead)
    RelativeLayout rlHead;
    @BindView(R.id.tvMessage)
    VerticalMarqueeView tvMessage;
    @BindView(R.id.map_refresh)
    ImageView mapRefresh;
    /**
     * Mask polygon drawn by initCirCle, kept so the previous one can be removed before a new one
     * is added.
     */
    private Polygon polygon;
    /**
     * Area code used for data requests; starts with a fixed default, is replaced by each location
     * result's ad code, and falls back to the cached city code when blank.
     */
    private String adCode = "360102";
    /**
     * Last located position; null until the first location result, and while null initRedData and
     * initUserData draw nothing and addMarker does not move the camera.
     */
    private LatLng latLng;
    private AMap aMap;
    private Unbinder unbinder;
    /**
     * While true, the first red packet with find type DIRECTIONAL in the next drawn batch opens
     * its popup automatically; set back to true before each data request and cleared once a popup
     * is shown.
     */
    private boolean isRedFirst;
    private RxPermissions rxPermissions;
    /**
     * Markers added through addMarker, kept so a refresh can destroy them; emptied in onSuccess
     * before new markers are drawn.
     */
    private List<Marker> AllMarkers = new ArrayList<>();
    /**
     * Stays null when the fragment has no activity at creation, so each use is guarded.
     */
    private MapPresenterImpl mapPresenter;
    private MapPresenter oldPresenter;
    private List<MapData.ChargeBean> listRed = new ArrayList<>();
    /**
     * Copy of the last user list; onMarkerClick searches it to turn a user marker's uuid snippet
     * into a user id.
     */
    private List<MapData.UserBeanX> listUser = new ArrayList<>();
    /**
     * Set once a location result has triggered a data request, so later results only move the
     * camera and cache the position.
     */
    private boolean isFirst = false;
    private BasePopupWindow basePopupWindow;
    /**
     * Set by removeAllMarkersAndRefresh so the next location result with a non-blank ad code
     * requests data again even though isFirst is already set.
     */
    private boolean isRefresh = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reset so the first directional red packet of the first batch pops up.
        isRedFirst = true;
        View root = inflater.inflate(R.layout.map_fragment, container, false);
        // The view returned by the base class is ignored; this fragment's own inflated root is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root);
        // The map view must receive onCreate with the saved state before getMap is used in
        // initMapAndView.
        mapView.onCreate(savedInstanceState);
        if (getActivity() != null)
            mapPresenter = new MapPresenterImpl(this, getActivity().getClass().getName());
        // The root grows by the status bar height and the status bar is made transparent, so the
        // header is laid out beneath a see-through status bar.
        int statusHeight = ScreenUtils.getStatusBarHeight();
        cdlRoot.measure(0, 0);
        cdlRoot.getLayoutParams().height += statusHeight;
        BarUtils.setStatusBarColor(getActivity(), Color.TRANSPARENT);
        UtilsStyle.statusBarLightMode(getActivity());
        TextView s1 = new TextView(getContext());
        //滚动提示的文案
        s1.setText("平台已开启隐私保护");
        s1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        s1.setTextColor(getResources().getColor(R.color.white));
        TextView s2 = new TextView(getContext());
        s2.setText("用户位置随机展示");
        s2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        s2.setTextColor(getResources().getColor(R.color.white));
        List<View> s = new ArrayList<>();
        s.add(s1);
        s.add(s2);
        tvMessage.setViews(s);
        oldPresenter = new MapPresenter(this);
        // Registered here and unregistered in onDestroyView, so MapRefresh only receives events
        // while the view exists.
        EventBus.getDefault().register(this);
        rxPermissions = new RxPermissions(getActivity());
        // Runs last because initData uses rxPermissions and the presenters, which are created
        // above.
        initMapAndView();
        return root;
    }


    /**
     * 隐藏地图的附加控件并初始化地图
     */
    private void initMapAndView() {

        // Waits for the first layout, when the map view's children exist, hides the second child
        // of its first child, and removes the listener so this runs once.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View external = ((ViewGroup) mapView.getChildAt(0)).getChildAt(1);
                external.setVisibility(View.GONE);
                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
        // Setup runs only when the view hands back a different map instance, so the same map is
        // not configured twice; this fragment is passed along and implements the marker click
        // listener.
        if (aMap != mapView.getMap()) {
            aMap = mapView.getMap();
            //设置地图默认属性
            MapFragmentUtils.setUpMap(aMap, this);
        }
        //数据初始化
        initData();
    }

    /**
     * 地图与其他数据的初始化操作
     */
    private void initData() {
        // requireNonNull throws if the fragment has no context. When location service is off, only
        // a dialog is shown and location is not started.
        boolean results = LocationUtils.isLocServiceEnable(Objects.requireNonNull(getContext()));
        if (!results) {
            MapFragmentUtils.isLocServiceEnableDialog(this.getContext());
        } else {
            // Coarse and fine location are requested together; the callback gets true only when
            // both are granted, and only then does location start with locationListener, whose
            // results drive data loading.
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
                if (b) {
                    LocationUtils.start(getContext(), locationListener);
                } else {
                    MapFragmentUtils.isRxPermissionsDialog(getContext());
                }
            });
        }

    }


    /**
     * @param bean 获取到圈主的信息bean(头像,地址,昵称等等),用户信息进行数据的初始化
     */
    @Override
    public void CircleleaderByData(CircleleaderBean bean) {
        // A null bean changes nothing. A present region is copied field by field into a City and
        // cached; without a region the location label shows a not-found text.
        if (bean != null) {
            if (bean.getRegion() != null) {
                City city = new City();
                city.setCode(bean.getRegion().getCode());
                city.setShortName(bean.getRegion().getShortName());
                city.setName(bean.getRegion().getName());
                city.setEnName(bean.getRegion().getEnName());
                city.setLevel(bean.getRegion().getLevel());
                LocationCacheUtil.saveCity(city);
            }
            tvLocal.setText(bean.getRegion() != null ? bean.getRegion().getName() : "地区未找到");
            GlideUtils.defaultCircular(getContext(), ivCircleIcon, bean.getUser().getHeadImage());
            tvName.setText(bean.getUser().getNickName());
        }
    }


    /**
     * 绑定mark标志,红包为动态标志,有添加动画,商家使用静态图标,用户为自定义头像图标,
     * 存已显示的Mark点,方便进行移除
     *
     * @param markerOptions markerOptions
     * @return marker
     */
    private Marker addMarker(MarkerOptions markerOptions) {
        // The title decides the animation: only red packet markers get a looping scale pulse
        // between 1 and 1.2 times their size, 800 ms each way, reversing on every cycle.
        Marker marker = aMap.addMarker(markerOptions);
        if ("红包".equals(markerOptions.getTitle())) {
            Animation animation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f);//绘制动画
            animation.setDuration(800);//设置动画时间
            animation.setRepeatCount(ValueAnimator.INFINITE);//设置动画重复次数,  可设置循环一次等
            animation.setRepeatMode(ValueAnimator.REVERSE); //设置动画重复模式， 重新开始， 还是反向开始
            animation.setInterpolator(new LinearInterpolator());//设置插值器
            marker.setAnimation(animation);
            marker.startAnimation();
        }
        // Recorded so removeAllMarkersAndRefresh can destroy it later.
        AllMarkers.add(marker);
        //用马克点来控制地图缩放的level
        if (latLng != null)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f));
        return marker;
    }


    /**
     * 收到刷新事件时刷新地图
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MapRefresh(RefreshMapEvent event) {
        // Runs on the main thread, which the view and map changes in removeAllMarkersAndRefresh
        // need.
        removeAllMarkersAndRefresh();
    }

    /**
     * Marker的点击事件,按用户、商户、红包分别跳转或弹窗
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Nothing happens unless the login check passes and the network is connected. The title
        // selects the marker kind and the snippet holds its key, matching how initUserData,
        // initShopData and initRedData fill them.
        if (UserCacheUtil.checkIsLoginWithJump(null)) {
            boolean checkHasInternet = NetUtil.isNetworkConnected(getContext());
            if (checkHasInternet) {
                if ("用户".equals(marker.getTitle())) {
                    // If no cached user has the marker's uuid, userId stays 0 and is still passed
                    // on; if several match, the last one wins.
                    long userId = 0;
                    //根据uuid找到对应的用户id
                    for (int i = 0; i < listUser.size(); i++) {
                        if (Objects.equals(listUser.get(i).getUser().getUuid(), marker.getSnippet())) {
                            userId = listUser.get(i).getUser().getId();
                        }
                    }
                    Navigation.navigateToRedLeader(userId);
                } else if ("商户".equals(marker.getTitle())) {
                    //跳转至商家详情
                    Intent intent = new Intent(getActivity(), StoreInfoActivity.class);
                    // The shop snippet is the id written as decimal text by initShopData, so it
                    // parses back to the same long.
                    intent.putExtra("ACTION_STORE_INFO_ID", Long.parseLong(marker.getSnippet()));
                    startActivity(intent);
                } else if ("红包".equals(marker.getTitle())) {
                    //弹出红包弹窗
                    MapData.ChargeBean chargeBean = JSON.parseObject(marker.getSnippet(), MapData.ChargeBean.class);
                    if (chargeBean != null) {
                        basePopupWindow = new MapDrawPop(getContext(), chargeBean, marker).setPopupGravity(Gravity.CENTER).setOutSideDismiss(false);
                        basePopupWindow.showPopupWindow();
                    }
                }
            }

        }
        // True is returned on every path, reporting the click to the map as handled whatever
        // branch ran.
        return true;
    }

    @OnClick({R.id.map_refresh, R.id.rlHead, R.id.llMapNearShop, R.id.llOrList, R.id.llRedPack, R.id.llScan})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any branch runs.
        if (CbUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.llScan:
                //点击扫一扫小图标,扫码
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(graint -> {
                    if (graint) {
                        if (UserCacheUtil.checkIsLoginWithJump(null)) {
                            Navigation.navigateToScanQr();
                        }
                    } else {
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                    }
                });
                break;
            case R.id.llMapNearShop:
                //跳转到附近商家页面
                if (UserCacheUtil.checkIsLoginWithJump(null))
                    Navigation.navigateToMerchantNear(LocationCacheUtil.getCityCode());
                break;
            case R.id.map_refresh:
                if (UserCacheUtil.checkIsLoginWithJump(null))
                    removeAllMarkersAndRefresh();
                break;
            case R.id.llRedPack://跳转到红包画像界面
                if (UserCacheUtil.checkIsLoginWithJump(null))
                    startActivity(new Intent(getActivity(), RedPushActivity.class));
                break;
            case R.id.rlHead:
                // The header opens the circle master page without the login check that the other
                // entries use.
                Navigation.navigateToCircleMaster();
                break;
            case R.id.llOrList:
                if (UserCacheUtil.checkIsLoginWithJump(null))
                    startActivity(new Intent(getActivity(), OrderCenterActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 根据中心点和经纬度偏移量生成矩形的四个顶点
     *
     * @param center center
     * @param lon    lon
     * @param lat    lat
     * @return 返回文地图上的经纬度
     */
    private List<LatLng> createRectangle(LatLng center, double lon, double lat) {
        // Offsets are in degrees. For center (30, 115) with lon = lat = 1 the points come out as
        // (29, 114), (29, 116), (31, 116), (31, 114), in that order, tracing the rectangle's
        // outline.
        List<LatLng> latLngs = new ArrayList<>();
        LatLng southwest = new LatLng(center.latitude - lat, center.longitude - lon);
        LatLng northeast = new LatLng(center.latitude - lat, center.longitude + lon);
        LatLng northwest = new LatLng(center.latitude + lat, center.longitude + lon);
        LatLng southeast = new LatLng(center.latitude + lat, center.longitude - lon);
        latLngs.add(southwest);
        latLngs.add(northeast);
        latLngs.add(northwest);
        latLngs.add(southeast);
        return latLngs;
    }

    /**
     * 绘制带圆形镂空的遮罩多边形
     *
     * @param center center
     */
    private void initCirCle(LatLng center) {
        // Only one mask exists at a time, so the old polygon is removed first.
        if (polygon != null) {
            polygon.remove();
        }
        // A rectangle reaching 1 degree each way from the center, with a faint dark fill and a
        // transparent border, tints the area around the position.
        PolygonOptions polygonOption = new PolygonOptions()
                .addAll(createRectangle(center, 1, 1))
                .fillColor(Color.argb(30, 1, 1, 1))
                .strokeColor(Color.TRANSPARENT)
                .strokeWidth(1);
        polygon = aMap.addPolygon(polygonOption);
        if (polygon != null) {
            polygon.setHoleOptions(null);
        }
        // A circular hole of radius 1000 metres at the center leaves the area closest to the
        // position untinted.
        CircleHoleOptions circleHoleOptions = new CircleHoleOptions();
        circleHoleOptions.center(center).radius(1000);

        List<BaseHoleOptions> circleHoleOptionsList = new ArrayList<>();
        circleHoleOptionsList.add(circleHoleOptions);
        polygon.setHoleOptions(circleHoleOptionsList);
    }

    /**
     * 移除所有Mark并重新定位刷新,刷新期间按钮执行旋转动画
     */

    private void removeAllMarkersAndRefresh() {
        // The button stays disabled and spinning until the delayed task finishes, so another tap
        // cannot start a second refresh meanwhile.
        mapRefresh.setEnabled(false);
        // Lets the next location result request data again despite isFirst.
        isRefresh = true;
        MapFragmentUtils.starRotateAnim(getContext(), mapRefresh);
        if (latLng != null)
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.5f));//移动到中心
        // Markers are destroyed on the map here; the list itself is emptied when new data arrives
        // in onSuccess.
        for (Marker marker : AllMarkers) {
            marker.destroy();
        }
        // The two second wait runs on an IO thread so the main thread is not blocked. Afterwards
        // initData restarts location, whose next result requests fresh data through
        // locationListener, and the button is restored.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Nullable
            @Override
            public Void doInBackground() throws Throwable {
                Thread.sleep(2000);
                return null;
            }

            @Override
            public void onSuccess(@Nullable Void result) {
                initData();
                MapFragmentUtils.endAnim(mapRefresh);
                // The null check covers the view having been unbound during the wait.
                if (mapRefresh != null)
                    mapRefresh.setEnabled(true);


            }
        });
    }

    /**
     * 地图的生命周期,存储
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view keeps its state across recreation, pairing with
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 重新请求地图数据
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests map data and the presenter data for the current area code. A
        // non-blank code is cached, while a blank one is first replaced by the cached city code.
        // isRedFirst is reset so a directional red packet can pop up again.
        if (!StringUtils.isTrimEmpty(adCode)) {
            if (mapPresenter != null)
                mapPresenter.getMapData(adCode);
            isRedFirst = true;
            oldPresenter.request(adCode);
            LocationCacheUtil.saveCityCode(adCode);
        } else {
            adCode = LocationCacheUtil.getCityCode();
            if (mapPresenter != null)
                mapPresenter.getMapData(adCode);
            isRedFirst = true;
            oldPresenter.request(adCode);
        }
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarded so the map view follows the fragment's lifecycle.
        mapView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A fix that comes after the view is gone no longer reaches this fragment and its map.
        if (LocationUtils.getOnLocationListener() == locationListener) {
            LocationUtils.setOnLocationListener(null);
        }
        // The map view is destroyed and the view bindings released only after the listener is
        // detached; unregistering from EventBus pairs with the register in onCreateView.
        mapView.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 网络请求的接口回调
     */
    @Override
    public void requestNearByShop(List<MechantNearBean> mNearBeans) {
    }

    @Override
    public void requestNearByData(List<NearbyRedBean> nearByDatas) {
    }

    @Override
    public void onSuccess(String apiName, String requestCode, boolean dealFailed, Object data) {
        switch (apiName) {
            case "caibin/circle/nearby"://从主页数据得到数据后,加载地图
                // Only the nearby response is handled, and only when dealFailed is false; other
                // api names leave the map unchanged.
                if (!dealFailed) {
                    MapData mapData = (MapData) data;
                    if (AllMarkers != null) {
                        AllMarkers.clear();
                        // The marker list and the map's overlays are cleared together so they stay
                        // in step; the true argument keeps the SDK's own location overlay.
                        aMap.clear(true);
                    }
                    // Users are drawn first, then red packets, then shops; users and red packets
                    // also need latLng to be set.
                    initUserData(mapData);
                    initRedData(mapData);
                    initShopData(mapData);
                }
                break;
        }
    }

    private void initRedData(MapData mapData) {
        List<MapData.ChargeBean> re = mapData.getCharge();
        //保存红包数据
        if (re != null) {
            // The stored list is replaced even when latLng is null, in which case no red packet
            // markers are drawn.
            listRed.clear();
            listRed.addAll(re);
            if (latLng != null) {
                //根据当前纬度换算每米对应的经纬度,在周边约600米范围内取点
                Double earch = 40030173.59204114;
                // earch is the Earth's circumference in metres, so 360 / earch is about 8.99e-6
                // degrees of latitude per metre. Longitude is divided by cos(latitude) because
                // meridians converge, so at latitude 60 one metre east is about 1.8e-5 degrees.
                double longitude = 360 / (earch * Math.cos(latLng.latitude * Math.PI / 180));
                double latitude = 360 / earch;
                Random random = new Random();
                for (int i = 0; i < listRed.size(); i++) {
                    // nextInt(10000) % 2001 gives 0 to 2000, and subtracting 1000 gives -1000 to
                    // 1000; times 0.6 that is up to 600 m each way. Example: xRandom 500 gives 300
                    // m, about 0.0027 degrees north.
                    int xRandom = random.nextInt(10000) % 2001 - 1000;
                    int yRandom = random.nextInt(10000) % 2001 - 1000;
                    double x = xRandom * latitude * 0.6;
                    double y = yRandom * longitude * 0.6;
                    double x1 = latLng.latitude + x;
                    double y1 = latLng.longitude + y;
                    //为每个红包在当前位置周边随机生成一个点
                    LatLng mMarkerLatLng = new LatLng(x1, y1);
                    MarkerOptions redMarkers = new MarkerOptions();
                    redMarkers.position(mMarkerLatLng).draggable(false).setFlat(false);
                    redMarkers.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.map_redpaper)));
                    // The snippet carries the whole bean as JSON for onMarkerClick; z-index 2
                    // draws red packets above users (-1) and shops (-2).
                    redMarkers.title("红包").snippet(JSON.toJSONString(listRed.get(i))).zIndex(2f);
                    //循环绘制这些点
                    Marker addMarker = addMarker(redMarkers);
                    // Only one directional red packet pops up per batch, because isRedFirst is
                    // cleared after the first popup.
                    if (isRedFirst && listRed.get(i).getPromoteFindType().equals("DIRECTIONAL")) {
                        //首个定向红包自动弹窗
                        new MapDrawPop(getContext(), listRed.get(i), addMarker).setPopupGravity(Gravity.CENTER).setOutSideDismiss(false).showPopupWindow();
                        isRedFirst = false;
                    }
                }
            }
        }
    }


    private void initUserData(MapData mapData) {
        List<MapData.UserBeanX> users = mapData.getUser();
        if (users != null) {
            listUser.clear();
            listUser.addAll(users);
            if (latLng != null) {
                //根据当前纬度换算每米对应的经纬度,在周边约600米范围内取点
                Double earch = 40030173.59204114;
                double longitude = 360 / (earch * Math.cos(latLng.latitude * Math.PI / 180));
                double latitude = 360 / earch;
                Random random = new Random();
                for (int i = 0; i < listUser.size(); i++) {
                    // Same random offset scheme as initRedData, so user markers are scattered
                    // around the device position rather than placed from the user data.
                    int xRandom = random.nextInt(10000) % 2001 - 1000;
                    int yRandom = random.nextInt(10000) % 2001 - 1000;
                    double x = xRandom * latitude * 0.6;
                    double y = yRandom * longitude * 0.6;
                    double x1 = latLng.latitude + x;
                    double y1 = latLng.longitude + y;
                    //为每个用户在当前位置周边随机生成一个点
                    LatLng mMarkerLatLng = new LatLng(x1, y1);
                    MarkerOptions users1 = new MarkerOptions();
                    users1.position(mMarkerLatLng).draggable(false).setFlat(false);
                    // The snippet holds the user's uuid, which onMarkerClick maps back to an id
                    // through listUser.
                    users1.title("用户").snippet(listUser.get(i).getUser().getUuid()).zIndex(-1f);
                    //循环绘制这些点
                    String userPic = listUser.get(i).getUser().getHeadImage();
                    int userSex = listUser.get(i).getUser().getUserType();
                    // The icon is built asynchronously from the head image and user type. Each
                    // marker is added only when its icon callback fires, so user markers can
                    // appear after red packet and shop markers, in any order.
                    MapFragmentUtils.customizeMarkerIcon(getContext(), userPic, userSex, new MapFragmentUtils.OnMarkerIconLoadListener() {
                        @Override
                        public void markerIconLoadingFinished(Bitmap iconBitmap) {
                            users1.icon(BitmapDescriptorFactory.fromBitmap(iconBitmap));
                            addMarker(users1);
                        }
                    });
                }
            }
        }

    }


    private void initShopData(MapData mapData) {
        List<MapData.ShopBean> shops = mapData.getShop();
        // Shops use their own coordinates, so unlike users and red packets they are drawn even
        // when latLng is null.
        if (shops == null) return;
        // One options object is reused: each pass overwrites position, icon, title and snippet
        // before addMarker creates a marker from the options as they are at that moment.
        MarkerOptions shop = new MarkerOptions();
        for (int i = 0; i < shops.size(); i++) {
            shop.position(new LatLng(shops.get(i).getPosition().getLat(), shops.get(i).getPosition().getLng())).draggable(false).setFlat(false);
            shop.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.mipmap.map_shop_icon)));
            // The id is written as decimal text so onMarkerClick can read it back with
            // Long.parseLong.
            shop.title("商户").snippet("" + shops.get(i).getId()).zIndex(-2f);
            addMarker(shop);
        }

    }

    @Override
    public void onFailed(int apiName, String message) {
    }

    @Override
    public void onEmptyStatusResponse(String apiName, String requestCode) {
    }

    @Override
    public void onEmptyStatusResponse() {
    }

    /***
     * 回调模式的定位结果
     *
     */
    private LocationUtils.onLocationListener locationListener = new LocationUtils.onLocationListener() {
        @Override
        public void getData(AMapLocation result) {
            // Each result replaces latLng and pushes the position, region code and city into the
            // application object.
            latLng = new LatLng(result.getLatitude(), result.getLongitude());
            //保存定位信息到全局
            XYZ xyz = new XYZ();
            xyz.setLatitude(result.getLatitude());
            xyz.setLongitude(result.getLongitude());
            CBApp.getContext().setRegion(result.getAdCode());
            CBApp.getContext().setXYZ(xyz);
            CBApp.getContext().setCity(result.getCity());
            adCode = result.getAdCode();
            if (!StringUtils.isTrimEmpty(adCode)) {
                // A non-blank code triggers requests only on the first result or the first one
                // after a refresh; both flags then block further requests until the next refresh.
                // The code is cached on every result.
                if (!isFirst || isRefresh) {
                    if (mapPresenter != null)
                        mapPresenter.getMapData(adCode);
                    isRedFirst = true;
                    oldPresenter.request(adCode);
                    isFirst = true;
                    isRefresh = false;
                }
                LocationCacheUtil.saveCityCode(adCode);
            } else {
                // A blank code falls back to the cached city code, which is not saved again; here
                // only the first result requests data, and isRefresh is left as it was.
                adCode = LocationCacheUtil.getCityCode();
                if (!isFirst) {
                    if (mapPresenter != null)
                        mapPresenter.getMapData(adCode);
                    isRedFirst = true;
                    oldPresenter.request(adCode);
                    isFirst = true;
                }
            }
            //移动地图到当前位置
            if (latLng != null) {
                // The camera moves to the new position at its current zoom, and the position is
                // cached as text for later reads.
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                //存储下当前用户的经纬度
                LocationCacheUtil.saveCityLat(latLng.latitude + "");
                LocationCacheUtil.saveCityLng(latLng.longitude + "");
            } else {
                Double lat = Double.valueOf(LocationCacheUtil.getCityLat());
                Double lng = Double.valueOf(LocationCacheUtil.getCityLng());
                latLng = new LatLng(lat, lng);
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            }
        }
    };
}
