/*
 * Carries a search keyword and a region code as mutable fields on top of BaseRequest. Neither is
 * checked, so either may be null or empty when sent.
 */
package com.zalnovio.cdbs.domain.bean.request.merchant;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Shop search by keyword within a region.
 */
public class MerchantSearchReq extends BaseRequest {

    private String keyword;
    private String regionCode;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
