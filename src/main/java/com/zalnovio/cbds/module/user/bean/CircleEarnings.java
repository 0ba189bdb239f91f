/*
 * Bundles a circle's team figures: two DayBean objects with one shape for today and yesterday,
 * plus team order and invite counts as strings. No value is computed in this bean.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * Team figures of a circle: today's and yesterday's payments (amount = number of payments, n = estimated
 * commission), team orders and invited users.
 */
public class CircleEarnings {

    /**
     * Today and yesterday are separate DayBean instances; either may be null.
     */
    private DayBean today;
    private DayBean yesterday;
    private String teamOrderNum;
    private String inviteNum;

    public DayBean getToday() {
        return today;
    }

    public void setToday(DayBean today) {
        this.today = today;
    }

    public DayBean getYesterday() {
        return yesterday;
    }

    public void setYesterday(DayBean yesterday) {
        this.yesterday = yesterday;
    }

    public String getTeamOrderNum() {
        return teamOrderNum;
    }

    public void setTeamOrderNum(String teamOrderNum) {
        this.teamOrderNum = teamOrderNum;
    }

    public String getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(String inviteNum) {
        this.inviteNum = inviteNum;
    }

    public static class DayBean {

        private String amount;
        /**
         * Stays a string like amount, so no totals or comparisons are formed from it here.
         */
        private String n;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
