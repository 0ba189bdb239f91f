/*
 * Carries one item's data as plain fields with getters and setters: two long ids, two amounts and
 * a picture and title as strings, a string status, two long time values and a subscription flag.
 * Nothing is computed or checked, so each getter returns what was last set.
 */
package com.zalnovio.cbds.module.store.bean;

public class ShopSecKill {

    private long couponId;
    private long seckillId;
    /**
     * Amounts are strings, so any arithmetic on them needs parsing first, for example new
     * BigDecimal(getBeforePrice()).
     */
    private String beforePrice;
    private String seckillPayAmount;
    private String pic;
    private String title;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    /**
     * Unset time values read as 0, and nothing here keeps remainTime and finishTime consistent
     * with each other.
     */
    private long remainTime;
    private long finishTime;
    private boolean hasSubscribe;

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }

    public long getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(long seckillId) {
        this.seckillId = seckillId;
    }

    public String getBeforePrice() {
        return beforePrice;
    }

    public void setBeforePrice(String beforePrice) {
        this.beforePrice = beforePrice;
    }

    public String getSeckillPayAmount() {
        return seckillPayAmount;
    }

    public void setSeckillPayAmount(String seckillPayAmount) {
        this.seckillPayAmount = seckillPayAmount;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(long remainTime) {
        this.remainTime = remainTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public boolean isHasSubscribe() {
        return hasSubscribe;
    }

    public void setHasSubscribe(boolean hasSubscribe) {
        this.hasSubscribe = hasSubscribe;
    }
}
