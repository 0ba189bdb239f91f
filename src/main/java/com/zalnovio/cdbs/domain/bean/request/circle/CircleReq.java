package com.zalnovio.cdbs.domain.bean.request.circle;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * Circle posts of a region. refreshType: 0 first load, 1 pull to refresh, 2 load more.
 */
public class CircleReq extends PageLoadMoreRequest {

    private String regionCode;
    private int refreshType;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public int getRefreshType() {
        return refreshType;
    }

    public void setRefreshType(int refreshType) {
        this.refreshType = refreshType;
    }
}
