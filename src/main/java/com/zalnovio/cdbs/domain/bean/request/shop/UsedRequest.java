/*
 * Sends only the id of the received coupon to mark as used, on top of BaseRequest. The id reads 0
 * when unset.
 */
package com.zalnovio.cdbs.domain.bean.request.shop;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Marks a received coupon as used.
 */
public class UsedRequest extends BaseRequest {

    private long couponReceiveId;

    public long getCouponReceiveId() {
        return couponReceiveId;
    }

    public void setCouponReceiveId(long couponReceiveId) {
        this.couponReceiveId = couponReceiveId;
    }
}
