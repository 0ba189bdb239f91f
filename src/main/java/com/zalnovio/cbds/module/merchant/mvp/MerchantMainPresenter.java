/*
 * Loads a shop's home page and opens navigation to it in an installed map app. getShopMain fetches
 * the home bean for the shop id passed at construction and hands it to the view; on failure it
 * shows the error message as a toast. At construction the presenter also scans the installed
 * packages for the three map apps in MAP_PACKAGES. checkNavigationTo uses that list to pick the
 * first found app and launches it with a URI built from the lat, lng and destination entries of
 * the map. If no app is found, the view shows a toast instead.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantHomeBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MerchantMainPresenter extends MerchantMainContract.Presenter {
    /**
     * Forward references to the constants below are allowed because they are compile-time
     * constants. The order here sets which found app is launched.
     */
    private static final String[] MAP_PACKAGES = new String[]{MerchantMainPresenter.BAIDUMAP_PACKAGENAME,
            MerchantMainPresenter.AUTONAVI_PACKAGENAME,
            MerchantMainPresenter.QQMAP_PACKAGENAME};
    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    /**
     * Shop id fixed per presenter; every home request uses it.
     */
    private long id;
    public MerchantMainPresenter(MerchantMainContract.View view, long id) {
        super(view);
        this.id=id;
    }

    @Override
    public void getShopMain() {
        RxRetroHttp.composeRequest(mRepository.getShopHome(id), mView).subscribe(new CBApiObserver<MechantHomeBean>(mView) {
            @Override
            protected void success(MechantHomeBean mechantHomeBean) {
                mView.MerchantMainGetSuccese(mechantHomeBean);
            }

            @Override
            protected void error(Throwable e) {
                super.error(e);
                // After the base error handling, the raw exception message is also shown as a
                // toast.
                mView.showToast(e.getMessage());
            }
        });
    }

    /**
     * This is a field initializer, so the scan runs once, when the presenter is constructed. Apps
     * installed or removed later are not seen until a new presenter is made, and
     * CBApp.getContext() must already be usable at construction time.
     */
    List<String> packages = checkInstalledPackage(MAP_PACKAGES);

    @Override
    public void checkNavigationTo(Map map) {
        // An empty list means none of the three packages matched during the scan.
        if(packages.size()==0){
                mView.showToast("请安装地图应用");
        }else {
            // Only the first found app is started, in MAP_PACKAGES order.
            for (String packageName : packages) {
                switch (packageName) {
                    case BAIDUMAP_PACKAGENAME:
                        invokeBaiDuMap(mView.getContext(),map);
                        break;
                    case AUTONAVI_PACKAGENAME:
                        invokeAuToNaveMap(mView.getContext(),map);
                        break;
                    case QQMAP_PACKAGENAME:
                        invokeQQMap(mView.getContext(),map);
                        break;
                    default:
                }
                return;
            }
        }
    }


    /**
     * 检测app是否已经安装
     *
     * @param packageNames - app包名
     * @return 已安装的包名
     */
    public static List<String> checkInstalledPackage(String... packageNames) {
        // Flag 0 asks PackageManager for basic info on each installed package; the loops below
        // only read packageName.
        List<PackageInfo> installedPackages = CBApp.getContext().getPackageManager().getInstalledPackages(0);
        List<String> resultPackages = new ArrayList<>();
        int packageLength = packageNames.length;
        if (installedPackages != null && installedPackages.size() > 0) {
            // The outer loop follows the order of packageNames, so results come back in that
            // order. With MAP_PACKAGES, if only the second and third apps are installed, the
            // result is [second, third].
            for (String aPackageName : packageNames) {
                for (int i = 0; i < installedPackages.size(); i++) {
                    // Matching is by substring, so any installed package whose name contains the
                    // wanted name counts. The wanted name, not the installed one, is what gets
                    // added.
                    if (installedPackages.get(i).packageName.contains(aPackageName)) {
                        resultPackages.add(aPackageName);
                        // Once every requested name is found the scan ends at once; with three
                        // names, the third match returns immediately.
                        if (resultPackages.size() == packageLength) {
                            return resultPackages;
                        }
                        // break stops at the first matching installed package, so each requested
                        // name is added at most once.
                        break;
                    }
                }
            }
        }
        return resultPackages;
    }

    /**
     * Exact values that checkNavigationTo's switch compares the scan results against.
     */
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";

    /**
     * 打开百度地图，定位到目的地坐标（gcj02）
     */
    private static void invokeBaiDuMap(Context context, Map map) {
        try {
            // Map values are joined in through string concatenation, so a missing key puts the
            // text null into the URI.
            Uri uri = Uri.parse("baidumap://map/geocoder?location=" + map.get("lat") + "," + map.get("lng") + "&name=" + map.get("destination") + "&coord_type=gcj02");
            Intent intent = new Intent();
            // Restricting the intent to this package means only that app can handle it.
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Starts route planning to the destination in the app named by AUTONAVI_PACKAGENAME.
     */
    private static void invokeAuToNaveMap(Context context, Map map) {
        try {
            // 高德地图路线规划：dlat/dlon 终点经纬度，dname 终点名称
            String momdle = "route";
            Uri uri = Uri.parse("androidamap://" + momdle + "?sourceApplication={示例应用}" + "&dlat="
                    + map.get("lat") + "&dlon=" + map.get("lng") + "&dname=" + map.get("destination")
                    + "&dev=0&m=0&t=0");
            // This launcher sends ACTION_VIEW with the default category and lets the URI scheme,
            // not a package name, pick the app.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtil.e(e.getMessage());
        }
    }

    /**
     * Starts driving route planning to the destination in the app named by QQMAP_PACKAGENAME.
     */
    private static void invokeQQMap(Context context, Map map){
        try {
            // tocoord is lat then lng joined by a comma; for example, lat 31.2 and lng 121.4 give
            // tocoord=31.2,121.4.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&" +
                    "to=" + map.get("destination") +
                    "&tocoord="+map.get("lat")+","+map.get("lng") +
                    "&referer={示例应用}");
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
        }catch (Exception e){
            LogUtil.e(e.getMessage());
        }
    }
}
