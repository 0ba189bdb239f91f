/*
 * Request body for a map red packet: its text and media links, the money split, start time and
 * region, plus an optional advert link wrapped in AdvertisingBean. It only stores values; no field
 * is checked or derived here.
 */
package com.zalnovio.cdbs.domain.bean.request.map;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

import java.util.List;

/**
 * A red packet to publish on the map, paid before it goes out.
 */
public class MapPublishRedReq extends BaseRequest {

    private String content;
    private List<String> links;
    /**
     * An int code passed through unchanged; its values are not defined in this class.
     */
    private int mediaType;
    /**
     * A float keeps only about seven significant digits, so 99999999.99 is stored as 1.0E8.
     */
    private float totalAmount;
    private int totalNumber;
    /**
     * An int code sent as set, like mediaType.
     */
    private int findType;
    /**
     * Held as a string, so its date format is not checked here.
     */
    private String beginTime;
    /**
     * An int flag rather than a boolean; it defaults to 0 when never set.
     */
    private int isRandom;
    private String regionCode;
    /**
     * Null unless set, so the advert is optional in this bean.
     */
    private AdvertisingBean advertising;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getFindType() {
        return findType;
    }

    public void setFindType(int findType) {
        this.findType = findType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public int getIsRandom() {
        return isRandom;
    }

    public void setIsRandom(int isRandom) {
        this.isRandom = isRandom;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public AdvertisingBean getAdvertising() {
        return advertising;
    }

    public void setAdvertising(AdvertisingBean advertising) {
        this.advertising = advertising;
    }

    /**
     * Nested wrapper that holds only the advert's link string.
     */
    public static class AdvertisingBean {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
