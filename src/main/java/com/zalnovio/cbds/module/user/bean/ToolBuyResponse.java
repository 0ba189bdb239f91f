/*
 * Holds the order returned for a marketing-tool purchase: a body text, extra parameters, the pay,
 * trade and balance amounts as text, a mixed-payment flag, and a nested PaymentBean. PaymentBean
 * holds three channel beans, each with only an enable flag. The class has plain getters and
 * setters and parses or checks no amount.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * Order for a marketing tool, ready to be paid (amounts as strings), and which payment ways are open.
 */
public class ToolBuyResponse {

    private String body;
    private String extendParams;
    /**
     * These amounts are kept as strings, so any arithmetic on them needs parsing first. A null
     * means the value was never set.
     */
    private String payAmount;
    private String tradeAmount;
    private String balance;
    /**
     * This is a primitive boolean, so it reads false when it was never set.
     */
    private boolean useMixed;
    /**
     * This stays null until it is set, so a chain such as getPayment().getAlipay().isEnable()
     * needs null checks at each step.
     */
    private PaymentBean payment;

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

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isUseMixed() {
        return useMixed;
    }

    public void setUseMixed(boolean useMixed) {
        this.useMixed = useMixed;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    /**
     * Groups one switch per payment channel. Each channel is its own nested class with only an
     * enable flag, so adding a channel means adding a nested class and a field here.
     */
    public static class PaymentBean {

        private BalanceBean balance;
        private AlipayBean alipay;
        private WeixinBean weixin;

        public BalanceBean getBalance() {
            return balance;
        }

        public void setBalance(BalanceBean balance) {
            this.balance = balance;
        }

        public AlipayBean getAlipay() {
            return alipay;
        }

        public void setAlipay(AlipayBean alipay) {
            this.alipay = alipay;
        }

        public WeixinBean getWeixin() {
            return weixin;
        }

        public void setWeixin(WeixinBean weixin) {
            this.weixin = weixin;
        }

        /**
         * enable is a primitive boolean, so a channel whose flag was never set reads as off.
         */
        public static class BalanceBean {

            private boolean enable;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        public static class AlipayBean {

            private boolean enable;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }

        public static class WeixinBean {

            private boolean enable;

            public boolean isEnable() {
                return enable;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }
        }
    }
}
