/*
 * Describes one region's owner seat: the region, the seat price, an own flag, the current owner
 * and a list of adverts. own is an int, not a boolean, so it must be compared with 1 to test
 * ownership. AdvertisingBean pairs an advert picture with the page it opens.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

import com.zalnovio.cdbs.domain.bean.response.common.Region;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * The circle owner seat of a region: its price, whether the user owns it (own 1), the owner and
 * the owner's adverts.
 */
public class CircleleaderBean {

    private Region region;
    /**
     * The price is a double, so sums can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    /**
     * own defaults to 0 when unset, and 0 is not the owning value 1.
     */
    private int own;
    private UserInfo user;
    /**
     * The setter keeps the list it is given, not a copy.
     */
    private List<AdvertisingBean> advertising;

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getOwn() {
        return own;
    }

    public void setOwn(int own) {
        this.own = own;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public void setAdvertising(List<AdvertisingBean> advertising) {
        this.advertising = advertising;
    }

    public static class AdvertisingBean {

        /**
         * The advert picture.
         */
        private String link;
        /**
         * The page the advert opens.
         */
        private String advLink;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getAdvLink() {
            return advLink;
        }

        public void setAdvLink(String advLink) {
            this.advLink = advLink;
        }
    }
}
