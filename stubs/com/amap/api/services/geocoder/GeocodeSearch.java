/*
 * Stand-in for AMap's geocoding service (see com.amap.api.services.core.Places): reverse geocoding
 * answers the district, adCode and address of the backend's place nearest to the point (no result when
 * there is none), on the main thread, to the listener set by then.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.Places;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int code);

        void onGeocodeSearched(GeocodeResult result, int code);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        Places.find("", null, query.getPoint(), 0, (places, code) -> {
            if (listener != null) listener.onRegeocodeSearched(places == null || places.isEmpty() ? null
                    : new RegeocodeResult(query, new RegeocodeAddress(places.get(0))), code);
        });
    }
}
