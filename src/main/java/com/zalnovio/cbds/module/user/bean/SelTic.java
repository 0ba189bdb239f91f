/*
 * Holds two ItemTicket lists, one for gifts and one for coupons, with plain accessors. Both stay
 * null until set. The same element type serves both lists, although the sample coupon entries
 * above carry fewer fields.
 */
package com.zalnovio.cbds.module.user.bean;

import java.util.List;

public class SelTic {

    /**
     * giftList : [{"addTime":"2019-01-23","beginTime":"2019-06-01","id":"2","title":"aaa","type":1,"value":"11","num":1},{"addTime":"2019-01-23","beginTime":"2019-06-01","id":"3","title":"aaa","type":1,"value":"11","num":1}]
     * couponList : [{"beginTime":"2019-06-01","id":"1","title":"11"}]
     */

    private List<ItemTicket> giftList;
    private List<ItemTicket> couponList;


    public List<ItemTicket> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<ItemTicket> giftList) {
        this.giftList = giftList;
    }

    public List<ItemTicket> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ItemTicket> couponList) {
        this.couponList = couponList;
    }
}
