/*
 * A paged order-list request filtered by a status string, with constants for the pending, settled
 * and failed filters.
 */
package com.zalnovio.cdbs.domain.bean.request.mall;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

public class OrderListReq extends PageLoadMoreRequest {

    public static final String PAYED   = "12";//待结算订单
    /**
     * Holds two codes in one comma-separated string.
     */
    public static final String SETTLED = "3,14";//已结算/成功的
    public static final String INVALID = "13";//诸多状态不是 已付款 等于失败

    private String tkStatus;

    public String getTkStatus() {
        return tkStatus;
    }

    public void setTkStatus(String tkStatus) {
        this.tkStatus = tkStatus;
    }
}
