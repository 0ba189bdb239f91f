/*
 * Holds one pay message: title, time, amount, status text, business type and the user involved.
 */
package com.zalnovio.cdbs.domain.bean.response.message;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * A pay message; businessType "pay" is money paid.
 */
public class MessagePayBean {

    private String title;
    private Long time;
    /**
     * Primitive double, so a missing amount reads as 0.0.
     */
    private double amount;
    private String status;
    /**
     * Compared as a string, so case and spelling must match the server's value exactly.
     */
    private String businessType;
    /**
     * Null when the reply has no user object.
     */
    private UserInfo user;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getTime() {
        return time;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
