/*
 * Saves one City as a Gson JSON string in its own preferences file, and reads it back as a City.
 */
package com.zalnovio.cdbs.common.util.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.zalnovio.cdbs.domain.bean.response.location.City;
import com.google.gson.Gson;

public class CircleCacheUtil {
    private static final String SPNAME_CIRCLE       = "SPNAME_CIRCLE";
    private static final String SPKEY_CIRCLE_CITY   = "SPKEY_CIRCLE_CITY";

    public static void saveCity(City city) {
        SPUtils.getInstance(SPNAME_CIRCLE).put(SPKEY_CIRCLE_CITY, new Gson().toJson(city));
    }


    public static City getCity() {
        // A missing key and an empty stored string both yield City.getEmptyCity(). Saving null
        // stores the text "null", which Gson reads back as null.
        String cityStr = SPUtils.getInstance(SPNAME_CIRCLE).getString(SPKEY_CIRCLE_CITY, "");
        if (TextUtils.isEmpty(cityStr)) {
            return City.getEmptyCity();
        }
        String str = cityStr;
        return new Gson().fromJson(str, City.class);
    }

}
