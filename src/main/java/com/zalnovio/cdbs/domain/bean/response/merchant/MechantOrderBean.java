/*
 * Holds one coupon order row for a shop: the coupon's titles and icon, the amount paid, a status
 * code, the order's user and three event times. The times are raw strings kept as received, and
 * nothing here parses or compares them.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * A coupon order of the shop; status 2 verified, 4 refunded.
 */
public class MechantOrderBean {

    /**
     * A String, not a number like the coupon ids.
     */
    private String tradeNo;
    private String preTitle;
    private String title;
    private String icon;
    /**
     * A double, as in MechantCouponBean, not the BigDecimal of the detail bean.
     */
    private double payAmount;
    /**
     * Defaults to 0 when unset, which is neither the verified nor the refunded code.
     */
    private int status;
    private String payTime;
    private String consumeTime;
    private String refundTime;
    /**
     * Null when the response has no user object.
     */
    private UserInfo user;

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getPreTitle() {
        return preTitle;
    }

    public void setPreTitle(String preTitle) {
        this.preTitle = preTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getConsumeTime() {
        return consumeTime;
    }

    public void setConsumeTime(String consumeTime) {
        this.consumeTime = consumeTime;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(String refundTime) {
        this.refundTime = refundTime;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
