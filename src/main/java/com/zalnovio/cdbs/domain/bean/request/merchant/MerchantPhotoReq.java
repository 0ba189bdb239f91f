/*
 * Carries the shop type and two photo references for a shop audit as mutable fields on top of
 * BaseRequest. Setters store values as given with no validation, so an unset photo stays null and
 * an unset shopType stays 0.
 */
package com.zalnovio.cdbs.domain.bean.request.merchant;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Shop audit photos: business licence and shop front, and the shop type applied for.
 */
public class MerchantPhotoReq extends BaseRequest {

    private int shopType;
    private String businessLicense;
    private String shopFacade;

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getShopFacade() {
        return shopFacade;
    }

    public void setShopFacade(String shopFacade) {
        this.shopFacade = shopFacade;
    }
}
