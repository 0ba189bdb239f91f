/*
 * Collects the fields of a new gift pack or discount as plain data. Setters store values without
 * checks, so the caller fills only the fields its kind uses and the rest stay null or 0.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * Body of a new gift pack (name, icon) or discount (type, discount, couponIds). limited 1 means a
 * threshold applies; validDays 0 means the beginTime..endTime range applies.
 */
public class PresentRequest {

    private String name;
    private String icon;
    private int type;
    private String discount;
    /**
     * Stored by reference, so editing the list after calling setCouponIds also changes this
     * request. It is null until set.
     */
    private List<String> couponIds;
    private String detail;
    /**
     * A long here, while PresentInfo and GiftDetail hold quota as a string, so a value read from
     * them must be parsed first.
     */
    private long quota;
    /**
     * limited and validDays are primitive ints that default to 0. A request that never sets them
     * therefore asks for no threshold and for the beginTime..endTime range.
     */
    private int limited;
    private String thresholdAmount;
    private int validDays;
    /**
     * beginTime and endTime are plain strings, and their format is not checked here.
     */
    private String beginTime;
    private String endTime;
    /**
     * Kept as a string and left null unless set.
     */
    private String searchCouponType;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public List<String> getCouponIds() {
        return couponIds;
    }

    public void setCouponIds(List<String> couponIds) {
        this.couponIds = couponIds;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getQuota() {
        return quota;
    }

    public void setQuota(long quota) {
        this.quota = quota;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limited) {
        this.limited = limited;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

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

    public String getSearchCouponType() {
        return searchCouponType;
    }

    public void setSearchCouponType(String searchCouponType) {
        this.searchCouponType = searchCouponType;
    }
}
