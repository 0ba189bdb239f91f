/*
 * A plain payment request bean with a balance-paid amount, a trade amount, a pay amount, a body
 * text and an extend-params string; setters store values without checks.
 */
package com.zalnovio.cdbs.domain.bean.request.map;

/**
 * @Description: 支付请求参数
 */
public class MapPayReq {

    /**
     * The three amounts are doubles, and nothing here ties them together; callers set each one
     * separately.
     */
    private double balancePayAmount;
    private double tradeAmount;
    private double payAmount;
    private String body;
    private String extendParams;

    public double getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(double balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }
}
