/*
 * Holds one page of invited users plus the server's total count across all pages.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

import java.util.List;

/**
 * Users invited by the current user, paged; totalResult counts them all.
 */
public class MineInviteList {

    /**
     * Counts every invited user, not just this page, so it may exceed list.size().
     */
    private int totalResult;
    /**
     * Null when absent, not an empty list.
     */
    private List<ListBean> list;

    public int getTotalResult() {
        return totalResult;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * An invited user: who, registration time (ms) and the commission earned.
     */
    public static class ListBean {

        private UserInfo user;
        /**
         * Primitive, so a missing value is 0 rather than null.
         */
        private long registration;
        /**
         * Double, 0.0 when absent.
         */
        private double divideAmount;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public long getRegistration() {
            return registration;
        }

        public void setRegistration(long registration) {
            this.registration = registration;
        }

        public double getDivideAmount() {
            return divideAmount;
        }

        public void setDivideAmount(double divideAmount) {
            this.divideAmount = divideAmount;
        }
    }
}
