/*
 * Holds the fields of one partner activity for its detail page, all as strings exactly as
 * received. Amounts, counts and the time therefore need parsing before any arithmetic.
 */
package com.zalnovio.cdbs.domain.bean.response.agent;

/**
 * A partner activity as shown on its detail page. quota "0" means unlimited places.
 */
public class ActivityDetailBean {

    private String name;
    private String status;
    /**
     * amount and commission are strings, so no rounding or currency rules are applied here.
     */
    private String amount;
    private String commission;
    private String time;
    private String quota;
    /**
     * Kept as text like quota. Nothing in the class ties it to quota, so a reader must not assume
     * surplus is at most quota.
     */
    private String surplus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }
}
