/*
 * Paged shop query keyed by regionCode, with page number and size inherited from
 * PageLoadMoreRequest.
 */
package com.zalnovio.cdbs.domain.bean.request.merchant;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * Paged shops near a region.
 */
public class MechantListReq extends PageLoadMoreRequest {

    private String regionCode;

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
