/*
 * Lets the user pick a location on an AMap map and returns it to the caller as a SearchBean. A
 * one-shot location fix centres the camera. Each time the camera settles, the pinned centre marker
 * jumps and the centre is reverse-geocoded. Unless the move came from tapping a list item, a
 * nearby POI search then refills the list. Typing instead fills the list with input tips limited
 * to the stored city. Picking an item moves the camera and records it in tip; the finish button
 * reverse-geocodes tip (or the first list row), stores its coordinates in the app-wide XYZ and
 * finishes with result code 1013.
 */
package com.zalnovio.cbds.module.xmap.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.manager.GaodeApiManager;
import com.zalnovio.cbds.module.map.presentation.fragment.MapFragmentUtils;
import com.zalnovio.cbds.module.xmap.adapter.MapAdapter;
import com.zalnovio.cbds.module.xmap.bean.MapSearch;
import com.zalnovio.cbds.module.xmap.bean.XYZ;
import com.zalnovio.cbds.utils.comm.rx.RxBusManager;
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * Serves as the map's LocationSource and receives the fixes itself, so the map's activate and
 * deactivate calls control the lifetime of the location client.
 */
public class GDSearchMapActivity extends AppCompatActivity implements LocationSource, AMapLocationListener {
    private TextView tvCancel;
    private TextView tvQuit;
    private TextView tvFinish;
    private RelativeLayout rlToolbar;
    private EditText etName;
    private LinearLayout llTopView;
    private MapView mapView;
    private ImageView ivDelete, ivMapRefresh;
    private InconstantView ivContent;
    /**
     * Set only between activate and deactivate; onLocationChanged ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;//定 位监听器
    private AMapLocationClient mlocationClient;//定位服务类
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private GeocodeSearch geocoderSearch;
    /**
     * Always reset to 0 by doSearchQuery, so only the first page of POI results is ever requested.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    private Polygon polygon;
    private Marker locationMarker;
    /**
     * Centre used by reverse geocoding and the POI search; set from each successful location fix
     * and from each settled camera position.
     */
    private LatLonPoint searchLatlonPoint;
    // 搜索半径，单位是米，默认300km
    private int SEARCH_RADIUS = 300000;
    private MapAdapter adapter;
    private String POI_SEARCH_TYPE = "汽车服务|汽车销售|" +
            "//汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "医疗保健服务|//住宿服务|风景名胜|商务住宅|政府机构及社会团体|" +
            "科教文化服务|交通设施服务|//金融保险服务|公司企业|道路附属设施|" +
            "地名地址信息|公共设施";
    /**
     * Item the user tapped, or the first list row taken by the finish button; once set it stays
     * set and drives processTip.
     */
    private MapSearch tip;
    private List<Tip> autoTips;
    /**
     * True when the camera move came from tapping a list item, so that settled move does not
     * replace the list with a new POI search; any map touch resets it.
     */
    private boolean isClick = false;
    /**
     * Zoom level used both when centring on a location fix and when centring on a tapped item.
     */
    float zoom = 16;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_search_map);
        // Lets the window draw under the status bar; initToolbar adds the status bar height back
        // to the toolbar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Order matters: findViews fills the content layout that initRecyclerView reads the
        // RecyclerView from, initView creates aMap, geocoderSearch and adapter, and initEvent
        // registers listeners on all three.
        findViews(savedInstanceState);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and destroys the location client before the map view is torn down.
        deactivate();
        mapView.onDestroy();
    }

    private void findViews(Bundle savedInstanceState) {
        mapView = findViewById(R.id.map);
        etName = findViewById(R.id.etName);
        tvCancel = findViewById(R.id.tvCancel);
        ivContent = findViewById(R.id.ivContent);
        ivDelete = findViewById(R.id.ivDelete);
        tvQuit = findViewById(R.id.tvQuit);
        tvFinish = findViewById(R.id.tvFinish);
        ivMapRefresh = findViewById(R.id.mapRefresh);
        rlToolbar = findViewById(R.id.rlToolbar);

        // Registers the state layouts first, so the RecyclerView inside the content layout exists
        // when initRecyclerView looks for it.
        initBody(ivContent);
        // Has to run before initMap calls mapView.getMap().
        mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    private void initEvent() {
        ivMapRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts another single fix; the button stays disabled and spinning until the
                // camera settles or the fix fails.
                updateLocation();
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs on every settled camera move, including moves caused by a location fix or
                // by a tapped item.
                geoAddress();
                startJumpAnimation();
                searchLatlonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // Writes the tapped tip's coordinates, not the camera target, into the app-wide
                // XYZ, reusing the existing object when there is one.
                if (cameraPosition != null && cameraPosition.target != null && tip != null) {
                    XYZ xyz=null;
                    if (CBApp.getContext().getXYZ() != null) {
                        xyz = CBApp.getContext().getXYZ();
                    }else{
                        xyz = new XYZ();
                    }
                    xyz.setLongitude(tip.getLongitude());
                    xyz.setLatitude(tip.getLatitude());
                    CBApp.getContext().setXYZ(xyz);
                }
                // Stops the refresh spinner that updateLocation started.
                finishUpdateLocation();
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
        });
        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                // A touch means the next settled move is user-driven, so the POI list should be
                // refreshed for it.
                isClick = false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {

            @Override
            public void onMapLoaded() {
                // Pins the centre marker only after the map has loaded; until then locationMarker
                // is null and startJumpAnimation only logs.
                addMarkerInScreenCenter(null);
                ivMapRefresh.setEnabled(true);
            }
        });
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // 1000 is the success code checked by every AMap callback here; any other code
                // only shows a toast.
                if (rCode == 1000) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        String addressName = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                        PoiItem poiItem = new PoiItem("regeo", searchLatlonPoint, addressName, addressName);
                        // Skipped when the move came from a tapped item, so the tapped list is
                        // kept.
                        if (!isClick) {
                            doSearchQuery();
                        }
                        adapter.selectedPosition=0;
                    }
                } else {
                    Toast.makeText(GDSearchMapActivity.this, "error code is " + rCode, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });

        adapter.setOnItemClickListener((position, data) -> {
            // Remembers the choice for the finish button and for onCameraChangeFinish.
            tip = data;
            LatLng latLng = new LatLng(data.getLatitude(), data.getLongitude());
            // Triggers onCameraChangeFinish; with isClick true, the resulting geocode callback
            // does not start a POI search.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
            adapter.selectedPosition = position;
            isClick = true;
            //刷新数据
            adapter.notifyDataSetChanged();
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit sends a fresh tips request; an empty or whitespace-only query hides
                // the delete icon and clears the list instead.
                String name = s.toString().trim();
                adapter.selectedPosition = 0;
                if (name.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    // City stored by the latest successful location fix; the query is marked
                    // city-limited so tips stay inside it.
                    String cityName = CBApp.getContext().getCity();
                    InputtipsQuery inputtipsQuery = new InputtipsQuery(name, cityName);
                    Inputtips inputTips = new Inputtips(GDSearchMapActivity.this, inputtipsQuery);
                    inputtipsQuery.setCityLimit(true);
                    inputTips.setInputtipsListener((list, rCode) -> {
                        if (rCode == 1000) {// 正确返回
                            if (list != null) {
                                // Mode 0 converts Tip entries; a null list leaves the old rows in
                                // place.
                                updateData(0, list);
                            }
                        } else {
                            Toast.makeText(GDSearchMapActivity.this, "erroCode " + rCode, Toast.LENGTH_SHORT).show();
                        }
                    });
                    inputTips.requestInputtipsAsyn();
                } else {
                    ivDelete.setVisibility(View.GONE);
                    adapter.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData();
            }
        });

        tvQuit.setOnClickListener(view -> onBackPressed());

        tvFinish.setOnClickListener(view -> {
            // Falls back to the first list row when nothing was tapped; with an empty list a toast
            // is shown and the activity stays open.
            if(tip!=null){
                processTip();
            }else{
                if(adapter.getBody()!=null&&adapter.getBodySize()>0) {
                    MapSearch mapSearch = (MapSearch) adapter.getBody().get(0);
                    if (mapSearch != null) {
                        tip = mapSearch;
                        processTip();
                    }else{
                        com.zalnovio.cbds.utils.comm.Toast.show("Tip 未找到");
                    }
                }else{
                    com.zalnovio.cbds.utils.comm.Toast.show("Tip 未找到");
                }

            }
        });
    }

    /**
     * Stores tip's coordinates in the app-wide XYZ, then reverse-geocodes them through
     * GaodeApiManager. Only a result with a formatted address produces a SearchBean, which is
     * returned with result code 1013 before the activity finishes; otherwise the activity stays
     * open.
     */
    private void processTip() {
        XYZ xyz = null;
        if (CBApp.getContext().getXYZ() != null) {
            xyz = CBApp.getContext().getXYZ();
        } else {
            xyz = new XYZ();
        }
        xyz.setLongitude(tip.getLongitude());
        xyz.setLatitude(tip.getLatitude());
        CBApp.getContext().setXYZ(xyz);
        LatLonPoint latLonPoint = new LatLonPoint(tip.getLatitude(), tip.getLongitude());
        GaodeApiManager gaodeApiManager = new GaodeApiManager();
        gaodeApiManager.getSearch(this, latLonPoint, regeocodeResult -> {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                SearchBean searchBean = new SearchBean();
                searchBean.setAdCode(regeocodeResult.getRegeocodeAddress().getAdCode());
                searchBean.setAddress(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                searchBean.setArea(regeocodeResult.getRegeocodeAddress().getDistrict());
                searchBean.setCity(regeocodeResult.getRegeocodeAddress().getCity());
                // Lat and lnt come from tip's point, not from the geocode result, so the caller
                // gets exactly the chosen coordinates.
                searchBean.setLat(latLonPoint.getLatitude());
                searchBean.setLnt(latLonPoint.getLongitude());
                searchBean.setProvince(regeocodeResult.getRegeocodeAddress().getProvince());
                Intent intent = new Intent();
                intent.putExtra("SearchBean", searchBean);
                setResult(1013, intent);
                finish();
            }
        });

        // Runs as soon as getSearch returns, whether or not its callback has produced a result
        // yet.
        RxBusManager.get().updatePointB();
    }

    /**
     * Calls the AMap web reverse-geocode endpoint over HTTP and returns the raw response body, or
     * null when the body lacks regeocodes. Longitude comes first: getCoordinate("116.4", "39.9")
     * sends location=116.4,39.9. Lines are joined with no separator, and an IOException while
     * reading is printed and then rethrown.
     */
    public static String getCoordinate(String longitude, String latitude) throws IOException {
        StringBuilder sb = new StringBuilder();
        StringBuilder urlString = new StringBuilder("http://restapi.amap.com/v3/geocode/regeo?key=");
        StringBuilder params = new StringBuilder("&location=" + longitude + "," + latitude);
        // batch=true asks for the batch response form; the check at the end looks for its
        // regeocodes key.
        StringBuilder params2 = new StringBuilder("&poitype=&radius=&extensions=base&batch=true");
        String key = "YOUR_AMAP_WEB_API_KEY";
        urlString.append(key);
        urlString.append(params);
        urlString.append(params2);
        String url = urlString.toString();
        URL apiUrl = null;
        try {
            apiUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            apiUrl = null;
        }
        InputStreamReader isr = null;
        BufferedReader br = null;
        try {
            URLConnection connection = apiUrl.openConnection();
            if (connection != null) {
                isr = new InputStreamReader(connection.getInputStream(), "UTF-8");
                br = new BufferedReader(isr);
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            // Both readers are closed even when reading fails.
            if (isr != null) {
                isr.close();
            }
            if (br != null) {
                br.close();
            }
        }
        // A body without regeocodes is treated as no result rather than parsed.
        if (sb.toString().indexOf("regeocodes") < 0) {
            return null;
        }
        return sb.toString();
    }

    //更新当前位置
    public void updateLocation() {
        // Disabled here and re-enabled by finishUpdateLocation, after the camera settles or when
        // the fix fails, so the button cannot be tapped again meanwhile.
        ivMapRefresh.setEnabled(false);
        //启动旋转动画
        MapFragmentUtils.starRotateAnim(getApplicationContext(), ivMapRefresh);
        // The client is set to one-shot mode, so each call yields a single fix delivered to
        // onLocationChanged.
        mlocationClient.startLocation();
        // The list area shows the loading layout until updateData or a failed fix switches it
        // back.
        ivContent.setBodyTransform(InconstantView.Type.LOADING);
    }

    //停止刷新按钮
    public void finishUpdateLocation() {
        ivMapRefresh.setEnabled(true);
        MapFragmentUtils.endAnim(ivMapRefresh);
    }

    private void clearData() {
        // Setting empty text fires the TextWatcher, which also hides the delete icon and clears
        // the list.
        etName.setText("");
        adapter.clear();
    }

    /**
     * Requests the first page of up to 20 POIs of the configured types within SEARCH_RADIUS of
     * searchLatlonPoint; with no centre yet nothing is sent. A response is shown, through
     * updateData mode 1, only if its query equals this one; an empty result shows a toast.
     */
    protected void doSearchQuery(String keyWord) {
        currentPage = 0;// 第一页默认从0开始
        // Empty city together with the category filter; the bound circle set below limits the
        // area.
        PoiSearch.Query query = new PoiSearch.Query(keyWord, POI_SEARCH_TYPE, "");
        query.setCityLimit(true);
        query.setPageSize(20);// 设置每页最多返回多少条poiitem
        query.setPageNum(currentPage);// 设置查第一页
        if (searchLatlonPoint != null) {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setBound(new PoiSearch.SearchBound(searchLatlonPoint, SEARCH_RADIUS, true));
            // 设置搜索区域为以searchLatlonPoint为圆心，半径SEARCH_RADIUS米的范围
            poiSearch.searchPOIAsyn();// 异步搜索
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int rCode) {
                    if (rCode == 1000) {
                        if (poiResult != null && poiResult.getQuery() != null) {
                            // Drops responses that belong to a different query object.
                            if (poiResult.getQuery().equals(query)) {// 是否是同一条
                                List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                                if (poiItems != null && poiItems.size() > 0) {
                                    updateData(1, poiItems);// 刷新界面
                                } else {
                                    Toast.makeText(GDSearchMapActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(GDSearchMapActivity.this, "无搜索结果", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
        }
    }

    protected void doSearchQuery() {
        // Empty keyword, so the search relies on the category filter and the area alone.
        doSearchQuery("");
    }

    private void initView() {
        initToolbar();
        initMap();
        initRecyclerView();
    }

    private void initToolbar() {
        //状态栏高度在不同手机代表的状态也不同;
        int statusBarHeight = ScreenUtils.getStatusBarHeight();
        //这里加上状态栏的高度,也可以放在布局里面设置;
        rlToolbar.measure(0, 0);
        // With a 72 px status bar and a 144 px toolbar, the height becomes 216 px and the top
        // padding grows by 72 px, keeping the toolbar content below the status bar.
        rlToolbar.getLayoutParams().height += statusBarHeight;
        rlToolbar.setPadding(rlToolbar.getPaddingLeft(), rlToolbar.getPaddingTop() + statusBarHeight, rlToolbar.getPaddingRight(), rlToolbar.getPaddingBottom());
    }

    private void initRecyclerView() {
        adapter = new MapAdapter();
        // Relies on view_default_content being a LinearLayout whose first child is the
        // RecyclerView.
        RecyclerView recyclerView = (RecyclerView) ((LinearLayout) ivContent.getContent()).getChildAt(0);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initMap() {
        // mapConfig runs only when the map is first obtained, while the geocoder is created on
        // every call.
        if (aMap == null) {
            aMap = mapView.getMap();
            mapConfig();
        }
        geocoderSearch = new GeocodeSearch(this);
    }

    private void mapConfig() {
        myLocationStyle = new MyLocationStyle();
        aMap.getUiSettings().setZoomControlsEnabled(false);// 设置默认缩放按钮是否显示
        // With this activity as location source, enabling the location layer below makes the map
        // call activate, which starts the first fix.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationStyle(MapFragmentUtils.getLocationStyle());//设置定位的样式
    }

    /**
     * 点击地图搜索中心点地址
     */
    public void geoAddress() {
        // Uses a 200 m radius around searchLatlonPoint; the result arrives in the
        // onRegeocodeSearched listener registered in initEvent.
        if (searchLatlonPoint != null) {
            // 位置搜索Query对象
            RegeocodeQuery query = new RegeocodeQuery(searchLatlonPoint, 200, GeocodeSearch.AMAP);
            // 设置逆地理编码服务的参数
            geocoderSearch.getFromLocationAsyn(query);
        }
    }

    /**
     * 屏幕中心marker 跳动
     */
    public void startJumpAnimation() {
        // Moves the marker's screen point 125 dp up, converts it back to map coordinates and
        // animates toward it for 600 ms. The interpolator never goes past 0.5, so the marker rises
        // about half that distance and falls back.
        if (locationMarker != null) {
            LatLng latLng = locationMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= dip2px(this, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //  使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // Rises as 0.5 - 2(0.5 - t)^2, then falls as 0.5 - sqrt((t - 0.5)(1.5 -
                        // t)): t = 0.25 gives 0.375, t = 0.5 peaks at 0.5, t = 0.75 gives about
                        // 0.067 and t = 1 returns to 0.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //  整个移动所需要的时间
            animation.setDuration(600);
            //  设置动画
            locationMarker.setAnimation(animation);
            //  开始动画
            locationMarker.startAnimation();
        } else {
            Log.e("ama", "screenMarker is null");
        }
    }

    private static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating in order to round: 125 dp at density 2.75 is 343.75 + 0.5 =
        // 344.25, giving 344 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addMarkerInScreenCenter(LatLng locationLatLng) {
        // Places the marker, anchored at its icon centre, over the current camera target and pins
        // it by pixels, so it stays at the screen centre while the map moves beneath it.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_me_local)));
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        locationMarker.setZIndex(1);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // Called by the map because this activity is its location source; the client is built only
        // once, in single-shot high-accuracy mode, and is started at once. Later fixes come from
        // updateLocation.
        mListener = onLocationChangedListener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为单次定位
            mLocationOption.setOnceLocation(true);
            //设置高精度定位

            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);

            mlocationClient.startLocation();

        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulls the client after destroying it, so a later activate builds a new one.
        mlocationClient = null;
    }

    /**
     * 定位结果回调，成功时显示定位点并移动地图中心
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes arriving after deactivate are ignored.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                // Hands the fix to the map's location layer, then recentres the camera, which in
                // turn triggers geocoding and the POI search.
                mListener.onLocationChanged(amapLocation);// 显示系统蓝点

                LatLng lp = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                searchLatlonPoint = new LatLonPoint(lp.latitude, lp.longitude);//设置中心点
                // City used later to limit input tips.
                CBApp.getContext().setCity(amapLocation.getCity());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(lp, zoom));//设置地图中心点
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                //定位失败
                Log.e("AmapErr", errText);
                // On failure the spinner stops and the list leaves its loading state, since no
                // camera move follows.
                finishUpdateLocation();
                ivContent.setBodyTransform(InconstantView.Type.CONTENT);

            }
        }
    }


    /**
     * Converts either input tips (mode 0, List<Tip>) or POI items (any other mode, List<PoiItem>)
     * into MapSearch rows, skipping entries without coordinates, then replaces the adapter data
     * and shows the content layout. The description joins district and address for tips, or city,
     * area name and snippet for POIs, with no separator.
     */
    private void updateData(int mode, Object data) {
        List<MapSearch> lists = new ArrayList<>();

        if (mode == 0) {
            for (int i = 0; i < ((List<Tip>) data).size(); i++) {
                if (((List<Tip>) data).get(i).getPoint() != null) {
                    MapSearch mapSearch = new MapSearch();
                    mapSearch.setLatitude(((List<Tip>) data).get(i).getPoint().getLatitude());
                    mapSearch.setLongitude(((List<Tip>) data).get(i).getPoint().getLongitude());
                    mapSearch.setTitle(((List<Tip>) data).get(i).getName());
                    mapSearch.setDesc(((List<Tip>) data).get(i).getDistrict() + ((List<Tip>) data).get(i).getAddress());
                    lists.add(mapSearch);
                }
            }
        } else {
            for (int i = 0; i < ((List<PoiItem>) data).size(); i++) {
                if (((List<PoiItem>) data).get(i).getLatLonPoint() != null) {
                    MapSearch mapSearch = new MapSearch();
                    mapSearch.setLatitude(((List<PoiItem>) data).get(i).getLatLonPoint().getLatitude());
                    mapSearch.setLongitude(((List<PoiItem>) data).get(i).getLatLonPoint().getLongitude());
                    mapSearch.setTitle(((List<PoiItem>) data).get(i).getTitle());
                    mapSearch.setDesc(((List<PoiItem>) data).get(i).getCityName() + ((List<PoiItem>) data).get(i).getAdName() + ((List<PoiItem>) data).get(i).getSnippet());
                    lists.add(mapSearch);
                }
            }
        }
        adapter.updateData(lists);
        ivContent.setBodyTransform(InconstantView.Type.CONTENT);
    }

    /**
     * Registers the content, empty, no-connection and loading layouts and starts in loading until
     * updateData or a failed fix switches to content.
     */
    protected void initBody(InconstantView inconstantView) {
        if (inconstantView != null) {
            inconstantView.addContent(R.layout.view_default_content);
            inconstantView.addEmptyState(R.layout.view_default_empty_state);
            inconstantView.addNoConnect(R.layout.view_default_no_connect);
            inconstantView.addLoading(R.layout.view_comm_progress);

            inconstantView.setBodyTransform(InconstantView.Type.LOADING);
        }
    }
}
