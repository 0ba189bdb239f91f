package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Statistics section of the "me" page; totalBalance is shown as the accumulated earnings.
 */
public class StatisticVoBean {

    private String totalBalance;

    public String getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(String totalBalance) {
        this.totalBalance = totalBalance;
    }
}
