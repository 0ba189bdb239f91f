/*
 * Paged coupon query for one shop: shopId and status filter the list, and the inherited fields
 * pick the page. shopId is 0 and status is null until set.
 */
package com.zalnovio.cdbs.domain.bean.request.merchant;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * Paged coupons of a shop with the given status.
 */
public class MechantCouponReq extends PageLoadMoreRequest {

    private long shopId;
    private String status;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
