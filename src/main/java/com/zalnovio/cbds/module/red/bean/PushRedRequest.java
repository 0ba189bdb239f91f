/*
 * Collects what a red-packet push sends. That covers text and media links, money totals and how
 * they split, start time, region, the area to reach, the business and shop it belongs to, and
 * optionally the chosen users. It is a plain holder: no field is checked or derived. Each value
 * the request needs must therefore be set before it is sent.
 */
package com.zalnovio.cbds.module.red.bean;

import java.util.List;

/**
 * Body of a red-packet push. findType/findDistance give the area (type of area, kilometres);
 * directionalUser is set only for a packet sent to chosen users.
 */
public class PushRedRequest {

    private String content;
    /**
     * The links list is kept by reference. Later changes to the caller's list show up in this
     * request.
     */
    private List<String> links;
    private int mediaType;
    /**
     * totalAmount, totalNumber and divideType are text. They go out exactly as the caller
     * formatted them, and nothing here parses or validates them.
     */
    private String totalAmount;
    private String totalNumber;
    private String divideType;
    private String beginTime;
    private String regionCode;
    /**
     * findType and findDistance are ints that default to 0, so an area never set reads the same as
     * an explicit 0.
     */
    private int findType;
    private int findDistance;
    private String businessId;
    private String shopId;
    /**
     * Null by default. Both setters of the nested bean must also be called, or buyer and userIds
     * stay null.
     */
    private DirectionalUserBean directionalUser;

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

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public String getDivideType() {
        return divideType;
    }

    public void setDivideType(String divideType) {
        this.divideType = divideType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getFindType() {
        return findType;
    }

    public void setFindType(int findType) {
        this.findType = findType;
    }

    public int getFindDistance() {
        return findDistance;
    }

    public void setFindDistance(int findDistance) {
        this.findDistance = findDistance;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public DirectionalUserBean getDirectionalUser() {
        return directionalUser;
    }

    public void setDirectionalUser(DirectionalUserBean directionalUser) {
        this.directionalUser = directionalUser;
    }

    /**
     * buyer is a single string and userIds a list of ids as strings. The list is stored by
     * reference as given.
     */
    public static class DirectionalUserBean {

        private String buyer;
        private List<String> userIds;

        public String getBuyer() {
            return buyer;
        }

        public void setBuyer(String buyer) {
            this.buyer = buyer;
        }

        public List<String> getUserIds() {
            return userIds;
        }

        public void setUserIds(List<String> userIds) {
            this.userIds = userIds;
        }
    }
}
