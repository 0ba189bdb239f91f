/* Stand-in for AMap's input tips (see Inputtips): one tip, a place of the backend. */
package com.amap.api.services.help;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip {

    private final JSONObject place;

    Tip(JSONObject place) {
        this.place = place;
    }

    public LatLonPoint getPoint() {
        return Places.point(place);
    }

    public String getName() {
        return place.getString("name");
    }

    /** Province, city and district, as AMap gives a tip's district. */
    public String getDistrict() {
        return place.getString("province") + place.getString("city") + place.getString("district");
    }

    public String getAddress() {
        return place.getString("address");
    }
}
