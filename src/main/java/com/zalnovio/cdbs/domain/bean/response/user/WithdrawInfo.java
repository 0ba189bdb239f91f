package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * Where a withdrawal goes (the bound Alipay account) and how much can be withdrawn.
 */
public class WithdrawInfo {

    private String realName;
    private String aliPayAccount;
    private double balance;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
