/*
 * Reverse-geocodes a point with the AMap search SDK and passes the result to the caller's listener
 * asynchronously. The overload without a point reads the app's stored XYZ position and does
 * nothing when there is none, so the listener is never called in that case.
 */
package com.zalnovio.cbds.manager;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.zalnovio.cbds.app.CBApp;
import com.zalnovio.cbds.module.xmap.bean.XYZ;
import com.zalnovio.cbds.utils.comm.Toast;

//高德逆地址解析工具类
public class GaodeApiManager {

    public interface OnSearchListener {
        void onSearch(RegeocodeResult regeocodeResult);
    }

    public void getSearch(Context mContext, final OnSearchListener onSearchListener) {
        XYZ xyz = CBApp.getContext().getXYZ();
        if (xyz != null) {
            getSearch(mContext, new LatLonPoint(xyz.getLatitude(), xyz.getLongitude()), onSearchListener);
        }
    }

    public void getSearch(Context mContext, LatLonPoint latLonPoint, final OnSearchListener onSearchListener) {
        // The query uses a radius of 500 and coordinate type "autonavi"; a new GeocodeSearch is
        // built for each request.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        GeocodeSearch geocoderSearch = new GeocodeSearch(mContext);
        geocoderSearch.getFromLocationAsyn(query);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Only result code 1000 reaches the listener. Any other code is shown in a toast,
                // and the listener is not called for that request.
                if (i == 1000) {
                    onSearchListener.onSearch(regeocodeResult);
                } else {
                    Toast.show("error code is " + i);
                }
            }

            // Forward geocoding is never requested here, so this callback is left empty.
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
    }

}
