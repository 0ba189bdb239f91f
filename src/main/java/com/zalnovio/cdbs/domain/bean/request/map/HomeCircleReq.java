/*
 * Adds the id of the map home page whose circles are requested to the paging fields.
 */
package com.zalnovio.cdbs.domain.bean.request.map;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * @Description: 地图首页获得圈子请求Req
 */
public class HomeCircleReq extends PageLoadMoreRequest {

    private long homepageId;

    public long getHomepageId() {
        return homepageId;
    }

    public void setHomepageId(long homepageId) {
        this.homepageId = homepageId;
    }
}
