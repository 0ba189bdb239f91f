/*
 * Holds one team-list row with two nested holders: shop, which has a title and a mobile, and user,
 * which has only a mobile. num, statusStr and createTime are shared text fields that sit beside
 * them. Display code picks the holder that fits the list it shows, and the other one may stay
 * null.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * One row of the team lists: a shop (shop lists) or a user (circle lists), with count and date.
 */
public class ShopListResp {

    /**
     * Both holders are references that stay null until set, so each needs a null check before
     * mobile is read.
     */
    private ShopBean shop;
    private UserBean user;
    private String num;
    private String statusStr;
    private String createTime;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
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

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * This shop holder has its own mobile, separate from the one in UserBean.
     */
    public static class ShopBean {

        private String title;
        private String mobile;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }

    /**
     * Same shape as AmtInfoList.UserBean but a distinct type, so the two cannot be used in place
     * of each other.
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
