/*
 * Collects a shop's editable profile on top of BaseRequest: text fields, a list of photo
 * references, and two nested beans for the map position and an activity. Every member is a plain
 * field with a getter and setter, so the request holds whatever the caller last set. Nothing
 * checks ranges or required fields, or that the activity period is in order. Unset strings and
 * nested beans stay null, and a caller must allow for that.
 */
package com.zalnovio.cdbs.domain.bean.request.shop;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

import java.util.List;

/**
 * The shop profile as edited by its owner.
 */
public class ShopEditRequest extends BaseRequest {

    private String name;
    private String headImage;
    private String regionCode;
    private String address;
    private String telephone;
    private String autograph;
    /**
     * Kept as text rather than a number, so any formatting of the amount is left to whoever fills
     * it.
     */
    private String perCapitaConsumption;
    /**
     * The list is stored by reference, not copied, so changes made to it after setPhotos still
     * show in this request.
     */
    private List<String> photos;
    /**
     * Null until setLocation is called, and an unset position is not the same as coordinates 0, 0.
     */
    private LocationBean location;
    private ActivityBean activity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAutograph() {
        return autograph;
    }

    public void setAutograph(String autograph) {
        this.autograph = autograph;
    }

    public String getPerCapitaConsumption() {
        return perCapitaConsumption;
    }

    public void setPerCapitaConsumption(String perCapitaConsumption) {
        this.perCapitaConsumption = perCapitaConsumption;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public ActivityBean getActivity() {
        return activity;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    /**
     * Latitude and longitude as doubles; an instance that is created but never set reports 0 for
     * both.
     */
    public static class LocationBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }

    /**
     * Shop activity with its period in milliseconds.
     */
    public static class ActivityBean {

        /**
         * Both ends are kept as given, and nothing here requires beginTime to come before endTime.
         */
        private long beginTime;
        private long endTime;
        private String description;

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
