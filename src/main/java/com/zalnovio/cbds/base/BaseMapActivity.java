/*
 * Base activity for screens that show an AMap map. init takes the subclass's MapView, runs its
 * onCreate and takes the AMap. It then hides the zoom and locate controls and installs a
 * LocationSource. When the map activates that source, a one-shot, high-accuracy AMapLocationClient
 * is created. A fix with error code 0 is pushed to the map's listener, stored in meLatLng and
 * handed to onLocationSuccess, and while isAutoMove is true it moves the camera there. Lifecycle
 * callbacks are forwarded to the MapView so it can create, resume, pause, save and release its
 * state.
 */
package com.zalnovio.cbds.base;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragmentUtils;

public abstract class BaseMapActivity extends BaseActivity {
    /**
     * Camera zoom used by moveMap, 16 unless changed. It is package-private, so subclasses in
     * other packages cannot set it.
     */
    float zoom = 16;
    protected MapView mapView;
    protected AMap aMap;
    protected Marker locationMarker;
    /**
     * When true, each successful fix moves the camera. It is read after onLocationSuccess, so a
     * subclass can clear it there to keep the user's view.
     */
    protected boolean isAutoMove = true;
    protected boolean isMarker = false;

    /**
     * Created lazily in activate and set back to null in deactivate, so a non-null client means a
     * request was started and not yet deactivated.
     */
    protected AMapLocationClient mLocationClient = null;
    /**
     * Callback supplied by the map on activate; while it is null, incoming fixes are ignored.
     */
    protected LocationSource.OnLocationChangedListener mListener = null;
    protected AMapLocationClientOption mLocationOption = null;
    /**
     * Last successful fix; it stays null until a fix arrives with error code 0.
     */
    protected LatLng meLatLng;

    @Override
    protected void init(Bundle savedInstanceState) {
        mapView = getMap();
        // The MapView must get onCreate with the saved bundle before its AMap is used, so it can
        // restore state.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Both steps dereference aMap, so they must follow the assignment above.
        initMap();
        initLocationEvent();
    }

    /**
     * Must return a non-null MapView, because init dereferences it at once.
     */
    protected abstract MapView getMap();

    protected void initMapEvent() {
        // The marker is added only after the map finishes loading. init does not call
        // initMapEvent, so a subclass that wants the marker must call it.
        aMap.setOnMapLoadedListener(() -> addMarkerInScreenCenter());
    }

    /**
     * Position of the marker added after map load; the value is read at that moment, not when
     * initMapEvent is called.
     */
    protected abstract LatLng getTarget();

    /**
     * Anchor 0.5,0.5 centres the icon on getTarget(), and z-index 1 draws it above markers with a
     * lower z-index.
     */
    private void addMarkerInScreenCenter() {
        //获取地图的中心点坐标
        locationMarker = aMap.addMarker(new MarkerOptions()
                .position(getTarget())
                .draggable(false) // 设置Marker不可拖动
                .setFlat(false)// 设置marker不平贴地图
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_me_local)));
        //设置Marker的z轴为1
        locationMarker.setZIndex(1);
    }

    protected void initLocationEvent() {
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(OnLocationChangedListener onLocationChangedListener) {
                mListener = onLocationChangedListener;
                // The null check keeps a repeated activation from building a second client while
                // one exists.
                if (mLocationClient == null) {
                    //初始化定位
                    mLocationClient = new AMapLocationClient(BaseMapActivity.this);
                    //初始化定位参数
                    mLocationOption = new AMapLocationClientOption();
                    //设置定位回调监听
                    mLocationClient.setLocationListener(new AMapLocationListener() {
                        @Override
                        public void onLocationChanged(AMapLocation amapLocation) {
                            // Fixes with a non-zero error code are dropped, as are fixes that
                            // arrive after deactivate has cleared mListener.
                            if (mListener != null && amapLocation != null
                                    && amapLocation.getErrorCode() == 0) {
                                mListener.onLocationChanged(amapLocation);
                                meLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                                onLocationSuccess(meLatLng);
                                if (isAutoMove) moveMap(meLatLng);
                            }
                        }
                    });
                    //设置为单次、高精度定位模式
                    mLocationOption.setOnceLocation(true);
                    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                    //设置定位参数
                    mLocationClient.setLocationOption(mLocationOption);
                    // Because the option is one-shot, the client stops after one fix but stays
                    // non-null. A later activate therefore only requests again after deactivate
                    // has set it to null.
                    mLocationClient.startLocation();
                }
            }

            @Override
            public void deactivate() {
                // Clearing the listener first keeps any late callback from reaching the map.
                mListener = null;
                if (mLocationClient != null) {
                    mLocationClient.stopLocation();
                    mLocationClient.onDestroy();
                }
                // Setting the client to null lets the next activate build a fresh client.
                mLocationClient = null;
            }
        });
    }

    protected abstract void onLocationSuccess(LatLng latLng);

    protected void moveMap(LatLng latLng) {
        // moveCamera jumps without animation. For example, a fix at latLng is shown at zoom 16 by
        // default.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    private void initMap() {
        // Zoom buttons and the built-in locate button are hidden, and the my-location layer starts
        // disabled. The style from MapFragmentUtils is applied for when a subclass turns the layer
        // on.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(false);
        aMap.setMyLocationStyle(MapFragmentUtils.getLocationStyle());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mapView is still null if init never ran, which is why this method and the other
        // lifecycle methods check it.
        if (mapView != null) mapView.onDestroy();
        // Releases the client even if deactivate was never called.
        if (mLocationClient != null) mLocationClient.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }

}
