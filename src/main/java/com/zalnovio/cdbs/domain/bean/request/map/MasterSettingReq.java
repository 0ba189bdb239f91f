/*
 * Request body for a region's circle owner seat settings; it holds values only.
 */
package com.zalnovio.cdbs.domain.bean.request.map;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

import java.util.List;

/**
 * Settings of a region's circle owner seat: seat price, advert picture(s) and advert link.
 */
public class MasterSettingReq extends BaseRequest {

    /**
     * A double, unlike the float amounts in the red packet and withdrawal requests.
     */
    private double price;
    /**
     * The advert picture list. Despite the similar names, advLink below is the single link the
     * advert points to.
     */
    private List<String> link;
    private String advLink;

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public List<String> getLink() {
        return link;
    }

    public void setLink(List<String> link) {
        this.link = link;
    }

    public String getAdvLink() {
        return advLink;
    }

    public void setAdvLink(String advLink) {
        this.advLink = advLink;
    }
}
