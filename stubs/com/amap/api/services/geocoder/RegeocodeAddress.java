/* Stand-in for AMap's geocoding service (see GeocodeSearch): the address of a point, from the nearest place. */
package com.amap.api.services.geocoder;

import com.alibaba.fastjson.JSONObject;

public class RegeocodeAddress {

    private final JSONObject place;

    RegeocodeAddress(JSONObject place) {
        this.place = place;
    }

    /** Province, city, district, township and street address, as AMap writes it. */
    public String getFormatAddress() {
        return getProvince() + getCity() + getDistrict() + getTownship() + place.getString("address");
    }

    public String getProvince() {
        return place.getString("province");
    }

    public String getCity() {
        return place.getString("city");
    }

    public String getDistrict() {
        return place.getString("district");
    }

    public String getTownship() {
        return place.getString("township");
    }

    public String getAdCode() {
        return place.getString("adCode");
    }
}
