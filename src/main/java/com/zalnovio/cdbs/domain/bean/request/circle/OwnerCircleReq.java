package com.zalnovio.cdbs.domain.bean.request.circle;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * Paged posts or comments of one circle (or post); uuid is the viewing user.
 */
public class OwnerCircleReq extends PageLoadMoreRequest {

    private long circleId;
    private String uuid;

    public long getCircleId() {
        return circleId;
    }

    public void setCircleId(long circleId) {
        this.circleId = circleId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
