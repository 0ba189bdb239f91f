/*
 * Holds one place from the map with its address parts and passes it between Android components as
 * a Parcelable. Parcelling writes no fields one by one: writeToParcel turns the whole bean into a
 * single fastjson string and CREATOR parses that string back into a new SearchBean, so the round
 * trip depends on each field keeping a matching getter and setter.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * A place picked on the map: coordinates, region code and address parts.
 */
public class SearchBean implements Parcelable {

    private double lat;
    private double lnt;
    private String adCode;
    private String address;
    private String province;
    private String city;
    private String area;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLnt() {
        return lnt;
    }

    public void setLnt(double lnt) {
        this.lnt = lnt;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored, and getter names such as getLnt fix the JSON keys.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel in) {
            // Reads back the one string written above, so the two sides must change together.
            return JSON.parseObject(in.readString(), SearchBean.class);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
