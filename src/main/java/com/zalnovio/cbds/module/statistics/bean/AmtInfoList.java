/*
 * Holds one invite-list row as plain fields filled through setters, with the user's phone number
 * nested in a separate holder object. Every value, including the count and the amount, is kept as
 * text.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * One invited user in the invite list. The ID column shows user.mobile, so user must be present.
 */
public class AmtInfoList {

    private String userTypeStr;
    private UserBean user;
    private String num;
    /**
     * Kept as a String, so any sum or comparison needs parsing first, and an unset value stays
     * null rather than zero.
     */
    private String divideAmount;
    private String createTime;

    public String getUserTypeStr() {
        return userTypeStr;
    }

    public void setUserTypeStr(String userTypeStr) {
        this.userTypeStr = userTypeStr;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(String divideAmount) {
        this.divideAmount = divideAmount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Nested holder, so the row's user arrives as its own object that carries only mobile.
     */
    public static class UserBean {

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
