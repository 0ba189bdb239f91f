/*
 * Holds one received coupon for the member-card list: shop and receipt ids as longs, the coupon's
 * name, int type and discount, and its validity either as a day count or as a begin and end pair,
 * all as strings.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * A coupon received with a member card. Either validDays (days after receipt) or the begin/end dates apply.
 */
public class MeAllVipCard {

    private long shopId;
    /**
     * Identifies the receipt, not the coupon itself; shopId points to its shop.
     */
    private long receiveId;
    private String name;
    private int type;
    private String discount;
    /**
     * Nothing here picks between validDays and the date pair; a reader checks which one is set.
     */
    private String validDays;
    private String beginTimeStr;
    private String endTimeStr;
    /**
     * Status comes only as display text, with no code value beside it.
     */
    private String statusStr;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
