/*
 * Caches the last location. Latitude, longitude and city code are plain strings in the default
 * SPUtils file. The City object is Gson JSON in a separate file named by SPNAME_LOCATION. Every
 * string getter returns "" until its value has been saved.
 */
package com.zalnovio.cdbs.common.util.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.google.gson.Gson;

public class LocationCacheUtil {
    /**
     * Only saveCity and getCity use this file name; the lat, lng and code keys are stored in the
     * default preferences instance.
     */
    private static final String SPNAME_LOCATION     = "SPNAME_LOCATION";
    private static final String SPKEY_LOCATION_LAT  = "SPKEY_LOCATION_LAT";
    private static final String SPKEY_LOCATION_LNG  = "SPKEY_LOCATION_LNG";
    private static final String SPKEY_LOCATION_CODE = "SPKEY_LOCATION_CODE";
    private static final String SPKEY_LOCATION_CITY = "SPKEY_LOCATION_CITY";

    /**
     * Returns "" when nothing is saved, so callers must check for empty before parsing it as a
     * number.
     */
    public static String getCityLat() {
        return SPUtils.getInstance().getString(SPKEY_LOCATION_LAT, "");
    }

    public static String getCityLng() {
        return SPUtils.getInstance().getString(SPKEY_LOCATION_LNG, "");
    }

    public static void saveCityLat(String lat) {
        SPUtils.getInstance().put(SPKEY_LOCATION_LAT, lat);
    }

    public static void saveCityLng(String lng) {
        SPUtils.getInstance().put(SPKEY_LOCATION_LNG, lng);
    }

    public static void saveCityCode(String code) {
        SPUtils.getInstance().put(SPKEY_LOCATION_CODE, code);
    }

    public static String getCityCode() {
        return SPUtils.getInstance().getString(SPKEY_LOCATION_CODE, "");
    }

    public static void saveCity(City city) {
        SPUtils.getInstance(SPNAME_LOCATION).put(SPKEY_LOCATION_CITY, new Gson().toJson(city));
    }

    /**
     * An empty or absent value returns City.getEmptyCity() instead of null; a stored "null" still
     * parses to null.
     */
    public static City getCity() {
        String cityStr = SPUtils.getInstance(SPNAME_LOCATION).getString(SPKEY_LOCATION_CITY, "");
        if (TextUtils.isEmpty(cityStr)) {
            return City.getEmptyCity();
        }
        String str = cityStr;
        return new Gson().fromJson(str, City.class);
    }
}
