/*
 * Holds a shop profile for the edit page as fastjson fills it. Scalar profile fields sit on the
 * outer bean. RegionBean, LocationBean and ActivityBean group the region code and name, the
 * coordinates and the current activity. No field is parsed or checked here: numeric values that
 * arrive as strings stay strings until a caller converts them.
 */
package com.zalnovio.cdbs.domain.bean.response.shop;

import java.util.List;

/**
 * The owner's shop profile as loaded into the edit page. Times and coordinates come as strings.
 */
public class ShopInfoResponse {

    /**
     * Boxed Integer, so a missing type or status is null rather than 0, and unboxing it without a
     * check throws NullPointerException.
     */
    private Integer type;
    private Integer status;
    private String name;
    private String headImage;
    private String telephone;
    private String address;
    private String autograph;
    /**
     * A string, not a number; converting it is left to the caller.
     */
    private String perCapitaConsumption;
    /**
     * Null when absent, not an empty list.
     */
    private List<String> photos;
    /**
     * Null when the reply has no region object.
     */
    private RegionBean region;
    /**
     * Null when the shop has no location object in the reply.
     */
    private LocationBean location;
    /**
     * Null when the reply has no activity object.
     */
    private ActivityBean activity;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public RegionBean getRegion() {
        return region;
    }

    public void setRegion(RegionBean region) {
        this.region = region;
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

    public static class RegionBean {

        /**
         * Code and display name arrive together; nothing here keeps them consistent.
         */
        private String regionCode;
        private String regionName;

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }

    public static class LocationBean {

        /**
         * Text; Double.parseDouble on a blank or malformed value throws NumberFormatException, so
         * parse with care.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }
    }

    public static class ActivityBean {

        /**
         * Milliseconds as a decimal string.
         */
        private String beginTime;
        /**
         * Milliseconds as a decimal string.
         */
        private String endTime;
        /**
         * Free text, stored unchanged.
         */
        private String description;

        /**
         * Long.parseLong on this value throws NumberFormatException when it is null, blank or not
         * an integer.
         */
        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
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
