/*
 * Holds a total and three counts, commonUserNum, trialVipNum and vipNum, all as strings with a
 * plain getter and setter each. Nothing parses or checks them, and each field stays null until its
 * setter is called.
 */
package com.zalnovio.cbds.module.statistics.bean;

public class AmtInfo {

    private String total;
    private String commonUserNum;
    private String trialVipNum;
    private String vipNum;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCommonUserNum() {
        return commonUserNum;
    }

    public void setCommonUserNum(String commonUserNum) {
        this.commonUserNum = commonUserNum;
    }

    public String getTrialVipNum() {
        return trialVipNum;
    }

    public void setTrialVipNum(String trialVipNum) {
        this.trialVipNum = trialVipNum;
    }

    public String getVipNum() {
        return vipNum;
    }

    public void setVipNum(String vipNum) {
        this.vipNum = vipNum;
    }
}
