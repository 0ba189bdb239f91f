/*
 * Refund request naming the received coupon by couponReceiveId, a primitive long that is 0 when
 * never set.
 */
package com.zalnovio.cdbs.domain.bean.request.me;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Refund of a received coupon.
 */
public class RefundReq extends BaseRequest {

    private long couponReceiveId;

    public long getCouponReceiveId() {
        return couponReceiveId;
    }

    public void setCouponReceiveId(long couponReceiveId) {
        this.couponReceiveId = couponReceiveId;
    }
}
