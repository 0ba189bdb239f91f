/*
 * Describes one plaza shop for picking a cross-shop red packet. The top level carries the shop id,
 * counts as strings and today's pick state; ShopBean holds the shop's name and head image; each
 * PromoteDiffRecordListBean wraps the user behind one record. The pick rule is not applied in this
 * bean, so callers read todayIsRejected and todaySelectNum themselves.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * A shop of the plaza that can carry a cross-shop red packet. A shop rejected today, or chosen three
 * times today, cannot be picked.
 */
public class ShopPlaza {

    /**
     * Shop id kept apart from shop.id; nothing here keeps the two equal.
     */
    private long shopId;
    private ShopBean shop;
    /**
     * Count kept as display text, not a number.
     */
    private String lockUserNum;
    /**
     * Distance arrives already formatted; no unit conversion is done here.
     */
    private String distanceStr;
    /**
     * May stay null until set; the getter returns the stored list itself, not a copy.
     */
    private List<PromoteDiffRecordListBean> promoteDiffRecordList;
    /**
     * Read together with todaySelectNum: false here with a count of 2 still allows a pick, while a
     * count of 3 or true here blocks it.
     */
    private boolean todayIsRejected;
    private int todaySelectNum;

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public String getLockUserNum() {
        return lockUserNum;
    }

    public void setLockUserNum(String lockUserNum) {
        this.lockUserNum = lockUserNum;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    public List<PromoteDiffRecordListBean> getPromoteDiffRecordList() {
        return promoteDiffRecordList;
    }

    public void setPromoteDiffRecordList(List<PromoteDiffRecordListBean> promoteDiffRecordList) {
        this.promoteDiffRecordList = promoteDiffRecordList;
    }

    public boolean isTodayIsRejected() {
        return todayIsRejected;
    }

    public void setTodayIsRejected(boolean todayIsRejected) {
        this.todayIsRejected = todayIsRejected;
    }

    public int getTodaySelectNum() {
        return todaySelectNum;
    }

    public void setTodaySelectNum(int todaySelectNum) {
        this.todaySelectNum = todaySelectNum;
    }

    /**
     * Only id, name and head image of the shop.
     */
    public static class ShopBean {

        private long id;
        private String name;
        private String headImage;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    public static class PromoteDiffRecordListBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * Per-record user with just nickname and head image.
         */
        public static class UserBean {

            private String nickName;
            private String headImage;

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }
    }
}
