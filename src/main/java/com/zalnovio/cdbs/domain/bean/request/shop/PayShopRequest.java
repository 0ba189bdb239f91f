/*
 * Holds the shop id, amount, remark and an optional received coupon id of a shop payment on top of
 * BaseRequest. All are stored as given with no checks.
 */
package com.zalnovio.cdbs.domain.bean.request.shop;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Payment to a shop, optionally with a received coupon.
 */
public class PayShopRequest extends BaseRequest {

    private long id;
    /**
     * Kept as a String, unlike the long id, and it stays null until setShopCouponReceiveId is
     * called.
     */
    private String shopCouponReceiveId;
    private double amount;
    private String remark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getShopCouponReceiveId() {
        return shopCouponReceiveId;
    }

    public void setShopCouponReceiveId(String shopCouponReceiveId) {
        this.shopCouponReceiveId = shopCouponReceiveId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
