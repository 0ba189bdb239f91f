/*
 * Lets the user pick a map location and return it to the caller as a SearchBean. A point can come
 * from a long press, which is reverse geocoded, or from a PoiItem delivered to onActivityResult.
 * Either way it ends in setMark, which redraws the marker and circle, recenters the camera,
 * rebuilds the bean and shows the bottom panel. The confirm button returns that bean with result
 * code 1013. Type, set at launch, chooses the zoom, the circle radius and the marker icon, and the
 * MapView gets its lifecycle calls forwarded.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.third.location.LocationUtils;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import icepick.State;

@Route(path = "/map/selector")
public class MapSelectorActivity extends CBBaseTitleBackActivity implements AMap.OnMapLongClickListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Not bound by ButterKnife; onCreate looks it up after setContentView.
     */
    MapView mapView;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @BindView(R.id.ll_map_bottom)
    LinearLayout mMapBottomItem;
    @BindView(R.id.btn)
    Button btn;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    /**
     * Set once in initMap; the null check there keeps the map setup from running twice.
     */
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Coordinates of the last marked point, or of the last fix from the locate button.
     */
    private double latitude;
    private double longtitude;
    private PoiItem item;
    /**
     * Injected from the intent's "Type" extra and kept across recreation by Icepick; it must be
     * set before onCreate checks the mode.
     */
    @Autowired
    @State
    String Type;
    /**
     * Defaults only; onCreate sets both again from Type.
     */
    private int radius = 1000;
    private float scale = 14.5f;
    /**
     * Stays null until the first setMark; the confirm button returns a result only when it is set.
     */
    private SearchBean bean;
    private String simpleAddress;
    /**
     * Created on the first setMark and then reused, so the icon follows the Type in effect at that
     * moment; its bitmap is recycled in onDestroy.
     */
    private BitmapDescriptor bitmapDescriptor;
    public static final String MAP_TYPE_RED = "map_type_red";
    public static final String MAP_TYPE_SHOP = "map_type_shop";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_selector_activity);
        ButterKnife.bind(this);
        setDarkStatusBar();
        // MAP_TYPE_SHOP zooms to 20 with radius 0, so the circle has no area. Any other value,
        // MAP_TYPE_RED included, uses 14.5 and 1000.
        if (Type.equals(MAP_TYPE_SHOP)) {
            scale = 20f;
            radius = 0;
        } else {
            scale = 14.5f;
            radius = 1000;
        }
        mapView = (MapView) findViewById(R.id.map_view);
        // The MapView must get onCreate with the saved state before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setMyLocationStyle(getLocationStyle());
            aMap.setMyLocationEnabled(true);
            aMap.setTrafficEnabled(true);//显示实时路况图层，aMap是地图控制器对象。
            aMap.setMapType(4);
            aMap.showIndoorMap(true);//设置或显示/隐藏室内地图（包括悬浮图层）
            // Centers on the cached coordinates only when both are present; otherwise the camera
            // stays where the map places it by default.
            if (!TextUtils.isEmpty(LocationCacheUtil.getCityLat()) && !TextUtils.isEmpty(LocationCacheUtil.getCityLng()))
            {
                LatLng latLng = new LatLng(Double.parseDouble(LocationCacheUtil.getCityLat()), Double.parseDouble(LocationCacheUtil.getCityLng()));
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, scale));  // 设置中心点
            }

            UiSettings settings = aMap.getUiSettings();
            settings.setZoomControlsEnabled(false);//缩放按钮
            settings.setZoomGesturesEnabled(true);//手势缩放
            settings.setScrollGesturesEnabled(true);//手势拖动
            settings.setRotateGesturesEnabled(false);//手势旋转地图
            settings.setTiltGesturesEnabled(false);
            settings.setZoomControlsEnabled(false);
            settings.setGestureScaleByMapCenter(true);//手势将地图接近中心点放大或者缩小缩放
            settings.setMyLocationButtonEnabled(false);

            // A long press leads to onMapLongClick and then to reverse geocoding.
            aMap.setOnMapLongClickListener(this);

            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);

            rxPermission();
            // During setup a location fix only updates the cache and does not move the camera,
            // unlike the locate button.
            LocationUtils.start(getContext(), new LocationUtils.onLocationListener() {
                @Override
                public void getData(AMapLocation item) {
                    LogUtil.i("Alat:" + item.getLatitude() + "  Alng:" + item.getLongitude());
                    LocationCacheUtil.saveCityCode(item.getAdCode());
                    LocationCacheUtil.saveCityLat(String.valueOf(item.getLatitude()));
                    LocationCacheUtil.saveCityLng(String.valueOf(item.getLongitude()));
                }
            });
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView needs these lifecycle calls forwarded to keep its rendering in step with the
        // activity.
        mapView.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }


    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Once the map is destroyed, the marker icon's bitmap is recycled unless it is already
        // recycled.
        if (bitmapDescriptor != null && bitmapDescriptor.getBitmap() != null && !bitmapDescriptor.getBitmap().isRecycled()) {
            Bitmap bitmap = bitmapDescriptor.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    @OnClick({R.id.edit_search, R.id.back, R.id.btn, R.id.iv_dingwei})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                Navigation.navigateToMapSearch();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.iv_dingwei:
                // The locate button caches the fix the same way as at setup, then recenters on it;
                // changeLatLng keeps the current zoom.
                rxPermission();
                LocationUtils.start(getContext(), new LocationUtils.onLocationListener() {
                    @Override
                    public void getData(AMapLocation item) {
                        LogUtil.i("Alat:" + item.getLatitude() + "  Alng:" + item.getLongitude());
                        LocationCacheUtil.saveCityCode(item.getAdCode());
                        LocationCacheUtil.saveCityLat(String.valueOf(item.getLatitude()));
                        LocationCacheUtil.saveCityLng(String.valueOf(item.getLongitude()));

                        latitude = item.getLatitude();
                        longtitude = item.getLongitude();
                        LatLng latLng = new LatLng(latitude, longtitude);
                        aMap.setMyLocationStyle(getLocationStyle());
                        aMap.setMyLocationEnabled(true);
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    }
                });
                break;
            case R.id.btn:
                // Without a marked point the activity finishes without setting a result.
                if (bean != null) {
                    Intent data = new Intent();
                    data.putExtra("SearchBean", bean);
                    setResult(1013, data);
                }
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Transparent stroke and fill hide the accuracy circle, and the location refreshes every 5000
     * ms.
     */
    public MyLocationStyle getLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(1);
        return myLocationStyle;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        getAddressByLatlng(latLng);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1011 paired with result 1012 is handled; a null intent is ignored.
        if (requestCode == 1011 && resultCode == 1012) {
            if (data != null) {
                item = (PoiItem) data.getParcelableExtra("PoiItem");
                if (aMap != null) {
                    // The address is the province, city, district and snippet joined with no
                    // separator. The marker is set only once the map exists.
                    setMark(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude(), item.getAdCode(), item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet(), item.getProvinceName(), item.getCityName(), item.getAdName());
                }
            }
        }
    }


    /**
     * 响应地理编码
     */
    private void getAddressByLatlng(LatLng latitude) {
        // The loading indicator shown here is dismissed in onRegeocodeSearched.
        showLoading();
        LatLonPoint latLonPoint = new LatLonPoint(latitude.latitude, latitude.longitude);
        // Reverse geocodes with 500 as the query radius and AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // The marker uses the queried point, not an address position, so it sits exactly where the
        // user pressed.
        dismissLoading();
        if (regeocodeResult != null) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            String formatAddress = regeocodeAddress.getFormatAddress();
            setMark(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude(),
                    regeocodeResult.getRegeocodeQuery().getPoint().getLongitude(), regeocodeAddress.getAdCode(), formatAddress, regeocodeAddress.getProvince(), regeocodeAddress.getCity(), regeocodeAddress.getDistrict());
        } else {
            // With a null result the previous marker and bean are kept.
            showToast("网络异常");
        }
    }


    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
        // Only dismisses the loading indicator; this class starts no forward geocoding.
        dismissLoading();
    }

    /**
     * 标记
     */
    public void setMark(double latitude, double longtitude, String adCode, String address, String province, String city, String area) {
        // Clearing first means only one marker and circle are ever shown.
        aMap.clear();
        this.latitude = latitude;
        this.longtitude = longtitude;
        MarkerOptions markerOptions = new MarkerOptions();
        if (bitmapDescriptor == null) {
            bitmapDescriptor = BitmapDescriptorFactory.fromResource(Type.equals(MAP_TYPE_RED) ? R.mipmap.map_redpaper : R.mipmap.map_shop_mark);
        }
        markerOptions.icon(bitmapDescriptor);
        LatLng latlng = new LatLng(latitude, longtitude);
        markerOptions.position(latlng);
        aMap.addMarker(markerOptions);
        CircleOptions circleOptions = new CircleOptions();
        // The circle is filled with a color of alpha 40 and no stroke, and its radius follows the
        // mode set in onCreate.
        circleOptions.center(latlng).radius(radius).fillColor(Color.argb(40, 1, 1, 1))
                .strokeColor(Color.TRANSPARENT).strokeWidth(1);
        aMap.addCircle(circleOptions);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, scale));  // 设置中心点
        // A new bean replaces the previous one, so confirming always returns the latest point.
        bean = new SearchBean();
        bean.setLat(latitude);
        bean.setLnt(longtitude);
        bean.setAdCode(adCode);
        bean.setAddress(address);
        bean.setProvince(province);
        bean.setCity(city);
        bean.setArea(area);
        if (mMapBottomItem.getVisibility() == View.GONE) {
            mMapBottomItem.setVisibility(View.VISIBLE);
        }
        tvDesc.setText(address);

    }
}
