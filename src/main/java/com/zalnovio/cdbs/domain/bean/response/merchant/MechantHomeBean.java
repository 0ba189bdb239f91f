/*
 * Models a shop's home page as flat shop fields plus nested region, location, activity and share
 * parts. The nested static classes are public and reused: MechantListBean holds the same
 * RegionBean, LocationBean and ActivityBean, so changing them changes both beans. Each nested
 * object is null when the response omits it, and nothing here fills defaults.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import java.util.List;

/**
 * A shop's home page.
 */
public class MechantHomeBean {

    /**
     * The shop type.
     */
    private int type;
    /**
     * name, headImage, address and autograph are strings kept as received and are null when
     * absent.
     */
    private String name;
    private String headImage;
    private String address;
    /**
     * A String, so leading zeros and symbols in the number are kept.
     */
    private String telephone;
    private String autograph;
    /**
     * A String, not a number, so parse it before doing any arithmetic.
     */
    private String perCapitaConsumption;
    /**
     * Null when absent, and the list can also be empty, so check both before showing photos.
     */
    private List<String> photos;
    /**
     * region, location, activity and share are objects and stay null when absent.
     */
    private RegionBean region;
    private LocationBean location;
    private ActivityBean activity;
    private ShareBean share;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    /**
     * MechantNearBean has its own RegionBean with the same single field, but the two are different
     * Java types and cannot be assigned to each other.
     */
    public static class RegionBean {

        private String regionName;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }

    /**
     * Where the shop is, and its walking distance in metres from the user when known.
     */
    public static class LocationBean {

        /**
         * A boxed Double, so a missing coordinate is null rather than 0.0, which is itself a real
         * point. Null-check it before unboxing, or a NullPointerException follows.
         */
        private Double lat;
        private Double lng;
        /**
         * A String, so parse it before any numeric comparison or sorting by distance.
         */
        private String distance;

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    public static class ActivityBean {

        private String description;
        /**
         * End of the activity in milliseconds.
         */
        private long endTime;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns 0 when no end was sent, because the field is a primitive long.
         */
        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }

    /**
     * A wrapper around one WechatH5 card, and wechatH5 is null when the response has none.
     */
    public static class ShareBean {

        private WechatH5 wechatH5;

        public WechatH5 getWechatH5() {
            return wechatH5;
        }

        public void setWechatH5(WechatH5 wechatH5) {
            this.wechatH5 = wechatH5;
        }
    }

    /**
     * The share card: picture (link), page address (path), title (name) and summary.
     */
    public static class WechatH5 {

        private String link;
        private String path;
        private String name;
        private String summary;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
