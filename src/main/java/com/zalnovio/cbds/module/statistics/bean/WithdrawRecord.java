/*
 * Keeps a withdrawal's three values as text, filled through setters; none of them is parsed or
 * checked here.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * One withdrawal: amount, state text and date.
 */
public class WithdrawRecord {

    /**
     * amount is a String, so summing withdrawals needs parsing, and an unset value stays null.
     */
    private String amount;
    private String statusStr;
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
}
