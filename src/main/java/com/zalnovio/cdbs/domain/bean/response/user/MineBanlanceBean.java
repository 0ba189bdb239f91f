/*
 * Holds the wallet figures, the balance and the earnings, as doubles.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * The wallet: spendable balance and accumulated earnings.
 */
public class MineBanlanceBean {

    /**
     * Both values are 0.0 when their key is absent.
     */
    private double balance;
    private double earnAmount;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getEarnAmount() {
        return earnAmount;
    }

    public void setEarnAmount(double earnAmount) {
        this.earnAmount = earnAmount;
    }
}
