/*
 * Models a received coupon for its detail and verified pages: identity and state codes, display
 * text, two amounts, several time strings, rule lines, sku entries, and nested shop and location
 * beans. It reuses the sku type of MyCardBean, so both pages describe sku entries the same way.
 * Every field is a plain value set as received. Nothing here converts the time strings, so a
 * caller that gets milliseconds for expiry or refund times must parse them itself before
 * formatting.
 */
package com.zalnovio.cdbs.domain.bean.response.card;

import java.util.List;

/**
 * A received coupon with its shop, for the detail and the verified page. type 0 is paid at the
 * shop, others are verified by QR code. Times are as sent by the server (the expiry and refund
 * times of expired and refunded coupons are milliseconds).
 */
public class MyCardDetailBean {

    /**
     * Two separate long ids; neither is derived from the other, and both read 0 when unset.
     */
    private long id;
    private long couponId;
    private int type;
    private int status;
    private String title;
    private String icon;
    /**
     * Doubles as received; nothing here ties payAmount to tradeAmount.
     */
    private double tradeAmount;
    private double payAmount;
    /**
     * All four times are strings. For an expired or refunded coupon, the expiry or refund value is
     * milliseconds written as digits, so it must be parsed with Long.parseLong before it is used
     * as a time.
     */
    private String payTime;
    private String consumeTime;
    private String expireDate;
    private String refundTime;
    /**
     * Each string is one rule line; the list is stored by reference and may be null.
     */
    private List<String> rules;
    /**
     * Uses MyCardBean.SkuBean, so a change to that nested class changes the shape of this field
     * too.
     */
    private List<MyCardBean.SkuBean> sku;
    private ShopBean shop;
    private LocationBean location;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public List<MyCardBean.SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<MyCardBean.SkuBean> sku) {
        this.sku = sku;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    /**
     * Shop fields needed by the detail page; id is a long that reads 0 when unset, and the strings
     * stay null when absent.
     */
    public static class ShopBean {

        private long id;
        private String name;
        private String headImage;
        private String address;
        private String telephone;
        /**
         * Carried with the shop data as a string, and nothing in this class reads it.
         */
        private String businessLicense;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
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

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }
    }

    /**
     * Separate from ShopEditRequest.LocationBean even though the fields match, so a value of one
     * cannot be assigned to the other.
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
}
