package com.zalnovio.cbds.module.store.bean;

/**
 * Seckill (flash sale) of a coupon: price, quota and stock left, and the times in milliseconds.
 * A negative remainTime means the sale is running and finishTime counts down to its end.
 */
public class ShopCouponSeckillDto {

    private long id;
    private String payAmount;
    private int quota;
    private int surplus;
    private long remainTime;
    private long finishTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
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
}
