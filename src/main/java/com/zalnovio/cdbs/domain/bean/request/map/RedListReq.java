/*
 * A paged list request filtered by tkStatus; the GIVE constant carries the value "publish".
 */
package com.zalnovio.cdbs.domain.bean.request.map;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

public class RedListReq extends PageLoadMoreRequest {

    public static final String DRAW = "draw";
    public static final String GIVE = "publish";

    private String tkStatus;

    public String getTkStatus() {
        return tkStatus;
    }

    public void setTkStatus(String tkStatus) {
        this.tkStatus = tkStatus;
    }
}
