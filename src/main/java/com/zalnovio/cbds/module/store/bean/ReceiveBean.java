/*
 * Holds one gift-pack receipt as a plain bean: the outer object carries the gift's state and
 * expiry as ready-made strings, and the nested UserBean names who received it. Each field is only
 * set and read back, with no check or conversion.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * One user who took a gift pack, with the state of his gift.
 */
public class ReceiveBean {

    private String statusStr;
    /**
     * Expiry is display text, so no date parsing or comparison happens here.
     */
    private String expireDate;
    private UserBean user;

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Receiver details; user stays null until set, so a reader needs a null check.
     */
    public static class UserBean {

        private String nickName;
        private String mobile;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
