/*
 * Groups four nested beans for the user's circle centre: profile, VIP expiry, income and estimated
 * income. Each part may be null until set, and all amounts stay strings, so the bean does no sums
 * or formatting. Only the VIP expiry is a Date, making it the one value a caller formats itself.
 */
package com.zalnovio.cbds.module.user.bean;

import java.util.Date;

/**
 * The circle (VIP) centre of the user: who he is, his VIP expiry, his income and the estimated income
 * per period. All amounts are display strings.
 */
public class CircleDetails {

    /**
     * Each of these four parts is read separately and may be null, so a screen checks each one
     * before use.
     */
    private UserBean user;
    private VipBean vip;
    private IncomeBean income;
    private EstimatedIncomeBean estimatedIncome;

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public IncomeBean getIncome() {
        return income;
    }

    public void setIncome(IncomeBean income) {
        this.income = income;
    }

    public EstimatedIncomeBean getEstimatedIncome() {
        return estimatedIncome;
    }

    public void setEstimatedIncome(EstimatedIncomeBean estimatedIncome) {
        this.estimatedIncome = estimatedIncome;
    }

    /**
     * Profile part only: nickname and head image.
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

    public static class VipBean {

        /**
         * Date is mutable, and the getter and setter hand over the same object, so changing it
         * outside changes this bean too.
         */
        private Date expiresAt;

        public Date getExpiresAt() {
            return expiresAt;
        }

        public void setExpiresAt(Date expiresAt) {
            this.expiresAt = expiresAt;
        }
    }

    /**
     * Three income figures kept as given; total is not computed from unsettlement and balance
     * here, and nothing checks that they add up.
     */
    public static class IncomeBean {

        private String total;
        private String unsettlement;
        private String balance;

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getUnsettlement() {
            return unsettlement;
        }

        public void setUnsettlement(String unsettlement) {
            this.unsettlement = unsettlement;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }

    /**
     * Four period figures, each a string; today lies within thisMonth, yet nothing here keeps the
     * two consistent.
     */
    public static class EstimatedIncomeBean {

        private String today;
        private String yesterday;
        private String thisMonth;
        private String lastMonth;

        public String getToday() {
            return today;
        }

        public void setToday(String today) {
            this.today = today;
        }

        public String getYesterday() {
            return yesterday;
        }

        public void setYesterday(String yesterday) {
            this.yesterday = yesterday;
        }

        public String getThisMonth() {
            return thisMonth;
        }

        public void setThisMonth(String thisMonth) {
            this.thisMonth = thisMonth;
        }

        public String getLastMonth() {
            return lastMonth;
        }

        public void setLastMonth(String lastMonth) {
            this.lastMonth = lastMonth;
        }
    }
}
