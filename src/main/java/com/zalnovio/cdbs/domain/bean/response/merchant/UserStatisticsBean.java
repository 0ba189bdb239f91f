/*
 * Models the merchant back-office summary as fastjson fills it. The outer bean has only two nested
 * beans: ShopBean with the shop's identity and image, and StaticsBean with a status text and
 * today's counts and sums. Nothing is computed here. Callers read the nested beans directly after
 * checking that they are not null.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * Merchant back office: the shop and today's figures.
 */
public class UserStatisticsBean {

    /**
     * Null when the reply lacks the key; the page must check before reading the name or image.
     */
    private ShopBean shop;
    /**
     * The field name must match the JSON key "statics" exactly, or fastjson leaves this null.
     */
    private StaticsBean statics;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public StaticsBean getStatics() {
        return statics;
    }

    public void setStatics(StaticsBean statics) {
        this.statics = statics;
    }

    public static class ShopBean {

        /**
         * Primitive long, so a missing id reads as 0 and cannot be told apart from a real 0.
         */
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

    public static class StaticsBean {

        /**
         * Already a display string; the code holds no mapping from a status code to text.
         */
        private String statusStr;
        /**
         * Counts are ints and sums are doubles; each is 0 when its key is absent.
         */
        private int todayOrderNum;
        private double todayPayMoney;
        private int todayIncomeNum;
        private double todayIncomeMoney;

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public int getTodayOrderNum() {
            return todayOrderNum;
        }

        public void setTodayOrderNum(int todayOrderNum) {
            this.todayOrderNum = todayOrderNum;
        }

        public double getTodayPayMoney() {
            return todayPayMoney;
        }

        public void setTodayPayMoney(double todayPayMoney) {
            this.todayPayMoney = todayPayMoney;
        }

        public int getTodayIncomeNum() {
            return todayIncomeNum;
        }

        public void setTodayIncomeNum(int todayIncomeNum) {
            this.todayIncomeNum = todayIncomeNum;
        }

        public double getTodayIncomeMoney() {
            return todayIncomeMoney;
        }

        public void setTodayIncomeMoney(double todayIncomeMoney) {
            this.todayIncomeMoney = todayIncomeMoney;
        }
    }
}
