/*
 * Shows a destination given by intent extras on an AMap map, with a marker and its address, and
 * tracks the device's own location so the user can re-centre on it. A bottom sheet lists
 * navigation apps, and each one is launched toward the same destination. On startup, init reads
 * the extras and creates the sheet; initView then obtains and configures the map, registers its
 * listeners, centres on the destination and fills the sheet; initData and initEvent follow. The
 * activity's lifecycle callbacks are forwarded to the MapView.
 */
package com.zalnovio.cbds.module.xmap.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseActivity;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragmentUtils;
import com.zalnovio.cbds.module.xmap.adapter.MapItemAdapter;
import com.zalnovio.cbds.utils.comm.MapUtil;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

@LayoutResId(R.layout.activity_gd_navigation)
public class GDNavigationActivity extends BaseActivity {

    /**
     * Null until the map reports a first location fix.
     */
    protected LatLng meLatLng;
    protected MapView mapView;
    protected AMap aMap;

    private TextView tvCommToolbarName;
    private RelativeLayout rlCommToolbarBack;
    private ImageView ivInfoMore;
    private TextView tvAddress;
    private ImageView ivMove;
    private ImageView ivMeLocation;
    protected Marker locationMarker;
    private BottomSheetDialog showMapMenu;
    private MapItemAdapter adapter;
    private String address;
    /**
     * Zoom level used for every camera move, both to the destination and to the user's own
     * position.
     */
    float zoom = 16;
    private LatLng target;


    @Override
    protected void init(Bundle savedInstanceState) {
        Intent intent = getIntent();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Missing extras default to 0, so an intent without coordinates centres on latitude 0,
        // longitude 0.
        double lat = intent.getDoubleExtra("ACTION_NAVIGATION_LAT", 0);
        double lng = intent.getDoubleExtra("ACTION_NAVIGATION_LNG", 0);
        address = intent.getStringExtra("ACTION_NAVIGATION_ADDRESS");
        target = new LatLng(lat, lng);
        // Created before initView because initDialog sets its content and the ivMove click opens
        // it.
        showMapMenu = new BottomSheetDialog(this);

        initView(savedInstanceState);
        initData();
        initEvent();

    }

    private void initEvent() {
        ivMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapMenu.show();
            }
        });
        tvCommToolbarName.setText("位置信息");
        // Before the first location fix meLatLng is null, so a tap does nothing.
        ivMeLocation.setOnClickListener(view -> {
            if (meLatLng != null) {
                moveMap(meLatLng);
            }
        });
        rlCommToolbarBack.setOnClickListener(v -> onBackPressed());
    }

    private void initData() {

        tvAddress.setText(address);

    }


    /**
     * findViews must run first because it assigns aMap, which each later step uses. moveMap runs
     * right away, while the marker waits for the map-loaded callback.
     */
    private void initView(Bundle savedInstanceState) {
        findViews(savedInstanceState);
        initMap();
        initLocationEvent();
        initMarkEvent();
        moveMap(target);
        initDialog();
    }

    protected void initMarkEvent() {
        // Adding the marker only after the map has loaded keeps locationMarker null until then.
        aMap.setOnMapLoadedListener(() -> addMarkerInScreenCenter());
    }

    /**
     * Despite the method name, the marker is placed at the destination rather than the screen
     * centre. The 0.5/0.5 anchor puts the middle of the icon on that point.
     */
    private void addMarkerInScreenCenter() {
        locationMarker = aMap
                .addMarker(new MarkerOptions().position(target).draggable(false).setFlat(false).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_me_local)));

        // Draws the marker above overlays that have a lower z-index.
        locationMarker.setZIndex(1);
    }

    protected void moveMap(final LatLng latLng) {
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }


    private void initLocationEvent() {
        // Each fix replaces meLatLng, and null locations are ignored, so the last good fix is
        // kept.
        aMap.setOnMyLocationChangeListener(location -> {
            if (location != null) {
                meLatLng = new LatLng(location.getLatitude(), location.getLongitude());

            }
        });

    }

    private void initMap() {
        //去除控件
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);

        // Turning on the location layer starts positioning, which is what drives the listener
        // registered in initLocationEvent.
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        aMap.setMyLocationStyle(MapFragmentUtils.getLocationStyle2());// 设置定位
    }

    private void initDialog() {
        // Each item name is compared with three fixed labels. A match passes the destination's
        // latitude, longitude and address to the matching MapUtil launcher, and any other name
        // does nothing.
        List<String> phoneMap = MapUtil.getPhoneMap();
        // Inflated without a parent because the bottom sheet becomes its container through
        // setContentView.
        View view1 = LayoutInflater.from(this).inflate(R.layout.map_list_menu, null, false);
        RecyclerView rlContent = view1.findViewById(R.id.rl_music_list_content);
        TextView tvClose = view1.findViewById(R.id.tvClose);
        rlContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MapItemAdapter(phoneMap);
        tvClose.setOnClickListener(v -> showMapMenu.dismiss());
        rlContent.setAdapter(adapter);
        showMapMenu.setContentView(view1);
        adapter.setOnItemClickListener((itemName, position) -> {
            switch (itemName) {
                case "高德地图":
                    MapUtil.openGaoDeNavi(this, 0, 0, null, target.latitude, target.longitude, address);
                    break;
                case "百度地图":
                    MapUtil.openBaiDuNavi(this, 0, 0, null, target.latitude, target.longitude, address);
                    break;
                case "腾讯地图":
                    MapUtil.openTencentMap(this, 0, 0, null, target.latitude, target.longitude, address);
                    break;
            }
        });

    }

    private void findViews(Bundle savedInstanceState) {
        mapView = findViewById(R.id.mView);
        // Forwarding the saved state lets the map view restore what onSaveInstanceState stored in
        // it.
        mapView.onCreate(savedInstanceState);
        tvAddress = findViewById(R.id.tvAddress);
        ivMove = findViewById(R.id.ivMove);
        tvCommToolbarName = findViewById(R.id.tvCommToolbarName);
        ivInfoMore = findViewById(R.id.ivInfoMore);
        ivMeLocation = findViewById(R.id.ivMeLocation);
        rlCommToolbarBack = findViewById(R.id.rlCommToolbarBack);
        ivInfoMore.setVisibility(View.GONE);


        // Every later map call in this activity goes through this instance.
        aMap = mapView.getMap();

    }


    /**
     * Each lifecycle callback forwards to the map view only if findViews has assigned it.
     */
    @Override
    protected void onDestroy() {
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


    /**
     * The map view's own state is saved into the same bundle that is later passed to
     * mapView.onCreate.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }
}
