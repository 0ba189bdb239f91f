/*
 * Lists which of three map apps are installed and opens one of them with a driving route, by
 * firing an ACTION_VIEW intent bound to that app's package. Each open method builds the app's own
 * URI scheme and includes the start point only when its coordinates are not both zero. Place names
 * are passed through encode, and the finished URI goes to start.
 */
package com.zalnovio.cbds.utils.comm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zalnovio.cbds.app.CBApp;

import java.util.ArrayList;
import java.util.List;

/**
 * 调起手机上的地图应用导航（坐标为高德/国测局坐标）
 */
public class MapUtil {

    private static final String GAODE_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    private static final String TENCENT_PACKAGE = "com.tencent.map";

    private MapUtil() {
    }

    /**
     * 已安装的地图应用名称："高德地图"、"百度地图"、"腾讯地图"
     */
    public static List<String> getPhoneMap() {
        // Names are added in a fixed order (Gaode, Baidu, Tencent); the list is empty when none is
        // installed.
        List<String> maps = new ArrayList<>();
        if (isInstalled(GAODE_PACKAGE)) {
            maps.add("高德地图");
        }
        if (isInstalled(BAIDU_PACKAGE)) {
            maps.add("百度地图");
        }
        if (isInstalled(TENCENT_PACKAGE)) {
            maps.add("腾讯地图");
        }
        return maps;
    }

    private static boolean isInstalled(String packageName) {
        try {
            // Uses the app-wide context from CBApp, so callers pass none; a missing package raises
            // NameNotFoundException, which is read as not installed.
            CBApp.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 起点为 0,0 时从当前位置出发
     */
    public static void openGaoDeNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=")
                .append(context.getPackageName());
        // Both values zero means no start was given, and the URI then leaves out slat, slon and
        // sname.
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon)
                    .append("&sname=").append(encode(sname));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon)
                .append("&dname=").append(encode(dname)).append("&dev=0&t=0");
        start(context, GAODE_PACKAGE, uri.toString());
    }

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname,
                                     double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0 || slon != 0) {
            uri.append("origin=latlng:").append(slat).append(',').append(slon)
                    .append("|name:").append(encode(sname)).append('&');
        }
        uri.append("destination=latlng:").append(dlat).append(',').append(dlon)
                .append("|name:").append(encode(dname))
                .append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        start(context, BAIDU_PACKAGE, uri.toString());
    }

    public static void openTencentMap(Context context, double slat, double slon, String sname,
                                      double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("qqmap://map/routeplan?type=drive");
        if (slat != 0 || slon != 0) {
            uri.append("&from=").append(encode(sname)).append("&fromcoord=").append(slat).append(',').append(slon);
        } else {
            // Unlike the other two schemes, this one is told the current position explicitly when
            // no start is set.
            uri.append("&fromcoord=CurrentLocation");
        }
        uri.append("&to=").append(encode(dname)).append("&tocoord=").append(dlat).append(',').append(dlon)
                .append("&referer=").append(context.getPackageName());
        start(context, TENCENT_PACKAGE, uri.toString());
    }

    private static String encode(String text) {
        // A null name becomes an empty string, so the URI never contains the text null.
        return text == null ? "" : Uri.encode(text);
    }

    private static void start(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // setPackage limits the intent to that app, so no other handler of the scheme can be
        // chosen.
        intent.setPackage(packageName);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // If the app is gone or cannot handle the URI, the user gets a prompt instead of a
            // crash.
            Toast.show("未安装该地图应用");
        }
    }
}
