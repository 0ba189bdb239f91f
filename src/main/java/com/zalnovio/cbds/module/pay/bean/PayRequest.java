/*
 * Mutable bean holding one payment request's fields, passed as the body argument to the cbPay,
 * wechatPay and aliPay calls declared in PayContact. Amounts are kept as strings with no parsing
 * or checks, so whatever format the caller sets is sent as is.
 */
package com.zalnovio.cbds.module.pay.bean;

public class PayRequest {

    /**
     * Defaults to false until setUseMixed is called; it is read through isUseMixed rather than a
     * get-prefixed accessor.
     */
    private boolean useMixed;
    /**
     * Like the other String fields below, stays null until its setter is called; no numeric
     * validation is done here.
     */
    private String balancePayAmount;
    private String body;
    private String extendParams;
    private String payAmount;
    private String tradeAmount;

    public boolean isUseMixed() {
        return useMixed;
    }

    public void setUseMixed(boolean useMixed) {
        this.useMixed = useMixed;
    }

    public String getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(String balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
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

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
