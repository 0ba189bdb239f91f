/*
 * Part of the stand-in for AMap's search service (com.amap.api.services: input tips, POI search and
 * reverse geocoding, answered by AMap's servers, which cannot be reached here). It asks the backend
 * stand-in, at the base URL of the setting "cbds.backend", for its places ("amap/places": a name
 * holding the keywords, in a city, within a radius of a point, nearest first) on an io thread and
 * hands them to the main thread, where the real services call their listeners. Without the setting,
 * or when the request fails, the answer is code 1806 (connection failed), as the real services report.
 */
package com.amap.api.services.core;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class Places {

    public interface Answer {
        /** The places with code 1000, or null with the error code. */
        void on(List<JSONObject> places, int code);
    }

    private Places() {
    }

    /** Places named with keywords ("" for any), in city (null for any), within radius metres of point (0: anywhere). */
    public static void find(String keywords, String city, LatLonPoint point, int radius, Answer answer) {
        Single.fromCallable(() -> {
            String backend = System.getProperty("cbds.backend");
            if (backend == null) throw new IOException("no backend (cbds.backend)");
            String path = "amap/places?keywords=" + URLEncoder.encode(keywords, "UTF-8")
                    + (city == null ? "" : "&city=" + URLEncoder.encode(city, "UTF-8")) + "&radius=" + radius;
            HttpURLConnection connection = (HttpURLConnection) new URL(new URL(backend), path).openConnection();
            if (point != null) {
                // the backend measures distances from these headers, as for the app's own requests
                connection.setRequestProperty("lat", String.valueOf(point.getLatitude()));
                connection.setRequestProperty("lng", String.valueOf(point.getLongitude()));
            }
            try (InputStream in = connection.getInputStream()) {
                return JSON.<JSONObject>parseObject(in, JSONObject.class).getJSONArray("data").toJavaList(JSONObject.class);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(places -> answer.on(places, 1000), e -> answer.on(null, 1806));
    }

    public static LatLonPoint point(JSONObject place) {
        return new LatLonPoint(place.getDoubleValue("lat"), place.getDoubleValue("lng"));
    }

    public static PoiItem poi(JSONObject place) {
        return new PoiItem(place.getString("id"), point(place), place.getString("name"), place.getString("address"),
                place.getString("province"), place.getString("city"), place.getString("district"), place.getString("adCode"));
    }
}
