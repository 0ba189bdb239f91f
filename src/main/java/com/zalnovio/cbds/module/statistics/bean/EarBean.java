/*
 * Carries an earnings report as nested values: two totals and the plugsNum count held as text,
 * plus one amount-and-count pair for each source. All six sources share the same IncomeBean shape,
 * so display code can read each of them the same way. Nothing is computed here; every figure is
 * stored exactly as it was set.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * Earnings report for a period: totals plus amount and count per income source.
 */
public class EarBean {

    /**
     * The totals are separate fields, not sums of the IncomeBean values below, so nothing keeps
     * them in step with the per-source figures.
     */
    private String couponTotalIncome;
    private String thirdTotclIncome;
    /**
     * Each IncomeBean field is an object reference that stays null when the report leaves that
     * source out, so check it for null before reading amount or num.
     */
    private IncomeBean couponIncome;
    private IncomeBean chargeIncome;
    private IncomeBean vipIncome;
    private String plugsNum;
    private IncomeBean tbIncome;
    private IncomeBean jdIncome;
    private IncomeBean pddIncome;

    public String getCouponTotalIncome() {
        return couponTotalIncome;
    }

    public void setCouponTotalIncome(String couponTotalIncome) {
        this.couponTotalIncome = couponTotalIncome;
    }

    public String getThirdTotclIncome() {
        return thirdTotclIncome;
    }

    public void setThirdTotclIncome(String thirdTotclIncome) {
        this.thirdTotclIncome = thirdTotclIncome;
    }

    public IncomeBean getCouponIncome() {
        return couponIncome;
    }

    public void setCouponIncome(IncomeBean couponIncome) {
        this.couponIncome = couponIncome;
    }

    public IncomeBean getChargeIncome() {
        return chargeIncome;
    }

    public void setChargeIncome(IncomeBean chargeIncome) {
        this.chargeIncome = chargeIncome;
    }

    public IncomeBean getVipIncome() {
        return vipIncome;
    }

    public void setVipIncome(IncomeBean vipIncome) {
        this.vipIncome = vipIncome;
    }

    public String getPlugsNum() {
        return plugsNum;
    }

    public void setPlugsNum(String plugsNum) {
        this.plugsNum = plugsNum;
    }

    public IncomeBean getTbIncome() {
        return tbIncome;
    }

    public void setTbIncome(IncomeBean tbIncome) {
        this.tbIncome = tbIncome;
    }

    public IncomeBean getJdIncome() {
        return jdIncome;
    }

    public void setJdIncome(IncomeBean jdIncome) {
        this.jdIncome = jdIncome;
    }

    public IncomeBean getPddIncome() {
        return pddIncome;
    }

    public void setPddIncome(IncomeBean pddIncome) {
        this.pddIncome = pddIncome;
    }

    /**
     * Shared shape for every income source; both values are text, so parse them before adding
     * sources together or comparing them.
     */
    public static class IncomeBean {

        private String amount;
        private String num;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
