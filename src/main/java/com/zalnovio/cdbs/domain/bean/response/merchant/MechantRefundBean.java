/*
 * Describes one refund as a time, an amount, a pay way and a list of steps. payWay is a plain
 * String, so values other than the three listed are not rejected here.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import java.util.List;

/**
 * A refunded order: when, how much, the pay way it goes back to ("balance", "weixin" or
 * "alipay") and the refund steps.
 */
public class MechantRefundBean {

    private String refunedTime;
    /**
     * A double, so the amount carries binary rounding.
     */
    private double payAmount;
    private String payWay;
    /**
     * Steps are kept in the order received, each with a title and a time string, and the list is
     * null when absent.
     */
    private List<RefunedBean> refuned;

    public String getRefunedTime() {
        return refunedTime;
    }

    public void setRefunedTime(String refunedTime) {
        this.refunedTime = refunedTime;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public List<RefunedBean> getRefuned() {
        return refuned;
    }

    public void setRefuned(List<RefunedBean> refuned) {
        this.refuned = refuned;
    }

    public static class RefunedBean {

        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
