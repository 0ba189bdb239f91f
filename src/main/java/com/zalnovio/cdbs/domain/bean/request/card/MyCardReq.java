/*
 * A paged card-list request filtered by status, with constants for the paid, invalid and used
 * values.
 */
package com.zalnovio.cdbs.domain.bean.request.card;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

public class MyCardReq extends PageLoadMoreRequest {

    public static final String type_paid    = "paid";
    public static final String type_invalid = "invalid";
    public static final String type_used    = "used";

    private String status;

    /**
     * Never returns null; an unset status reads as an empty string.
     */
    public String getStatus() {
        return status == null ? "" : status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
