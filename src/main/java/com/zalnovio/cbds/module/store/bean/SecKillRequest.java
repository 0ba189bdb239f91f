/*
 * Carries the fields of a new coupon seckill as a plain request bean: the two ids are longs, while
 * price, quota, limit and the three times stay strings exactly as set. Nothing here parses or
 * checks them, so formats, ranges and order rest with whoever fills the bean.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * Body of a new seckill of a coupon. Times are "yyyy-MM-dd HH:mm"; limit "0" means no limit per user.
 * payAmout keeps the server's spelling.
 */
public class SecKillRequest {

    private long couponId;
    private long shopId;
    private String skuId;
    /**
     * Price kept as a string; no number conversion or rounding happens in this bean.
     */
    private String payAmout;
    private String quota;
    private String limit;
    /**
     * Preheat, begin and end share one string format, and nothing here checks that preheat comes
     * before begin or begin before end.
     */
    private String preheatTime;
    private String beginTime;
    private String endTime;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getPayAmout() {
        return payAmout;
    }

    public void setPayAmout(String payAmout) {
        this.payAmout = payAmout;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getPreheatTime() {
        return preheatTime;
    }

    public void setPreheatTime(String preheatTime) {
        this.preheatTime = preheatTime;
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
}
