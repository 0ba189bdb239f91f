/*
 * Holds the invitation counters: a total, an effective count and a DateBean that splits them by
 * day and by month. Every count is a primitive int, so a missing key reads as 0.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Invitation counters: all, effective, and by day and month.
 */
public class InviteInfo {

    private int totalNumber;
    /**
     * Nothing here relates this count to the total; both are taken as sent.
     */
    private int effectiveNumber;
    /**
     * Null when the reply has no date object; check before reading the daily counts.
     */
    private DateBean date;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public int getEffectiveNumber() {
        return effectiveNumber;
    }

    public void setEffectiveNumber(int effectiveNumber) {
        this.effectiveNumber = effectiveNumber;
    }

    public DateBean getDate() {
        return date;
    }

    public void setDate(DateBean date) {
        this.date = date;
    }

    public static class DateBean {

        /**
         * Each period is a separate server figure; none is summed from the others here.
         */
        private int today;
        private int yesterday;
        private int thisMonth;
        private int lastMonth;

        public int getToday() {
            return today;
        }

        public void setToday(int today) {
            this.today = today;
        }

        public int getYesterday() {
            return yesterday;
        }

        public void setYesterday(int yesterday) {
            this.yesterday = yesterday;
        }

        public int getThisMonth() {
            return thisMonth;
        }

        public void setThisMonth(int thisMonth) {
            this.thisMonth = thisMonth;
        }

        public int getLastMonth() {
            return lastMonth;
        }

        public void setLastMonth(int lastMonth) {
            this.lastMonth = lastMonth;
        }
    }
}
