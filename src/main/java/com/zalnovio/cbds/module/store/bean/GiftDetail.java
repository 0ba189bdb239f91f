/*
 * Holds one gift pack record as plain data. Each getter returns its field unchanged and each
 * setter stores its argument with no checks. The holder is nested as a UserBean and the redeeming
 * shop as a ShopBean, and both are null until set.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * A gift pack a user bought or received. status 1 unused, 2 used; usedTime is epoch milliseconds.
 */
public class GiftDetail {

    private String name;
    private String icon;
    private String detail;
    private String quota;
    /**
     * An int, so an unset or missing status reads as 0, which is neither of the two listed states.
     * statusStr carries the display text separately, and nothing here keeps the two in step.
     */
    private int status;
    private String statusStr;
    private String createTime;
    /**
     * Kept as a String even though it holds a millisecond count, so a caller must parse it, for
     * example with Long.parseLong, before turning it into a date. Parsing a null or empty value
     * that way throws NumberFormatException.
     */
    private String usedTime;
    private UserBean user;
    private ShopBean shop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * Holds only the holder's nickname and mobile as the strings received, with no formatting
     * applied here.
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

    /**
     * The shop to redeem at. lat and lng are doubles that default to 0.0, so a shop sent without
     * coordinates sits at 0,0 rather than reading as absent. This is a separate type from
     * Present2Bean.ShopBean and PresentInfo.ShopBean, so values cannot be passed between them.
     */
    public static class ShopBean {

        private String name;
        private String address;
        private String telephone;
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
