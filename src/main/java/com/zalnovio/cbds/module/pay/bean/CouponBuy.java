/*
 * Holds a server-made order that is ready for payment. It carries the amounts to show, the balance
 * the user may spend, whether balance may be combined with another way, and one enable flag per
 * payment way nested in PaymentBean. Nothing is computed or checked here. getPayment() stays null
 * until setPayment is called, and each way's flag defaults to false.
 */
package com.zalnovio.cbds.module.pay.bean;

/**
 * Order created on the server, ready to be paid: amounts, the balance the user may use, which
 * payment ways are open, and the body/extendParams to send back with the payment.
 */
public class CouponBuy {

    private String body;
    private String extendParams;
    /**
     * payAmount is a double but tradeAmount is text, so tradeAmount must be parsed before the two
     * are compared or added. Nothing here keeps them consistent.
     */
    private double payAmount;
    private String tradeAmount;
    /**
     * Defaults to 0.0 when never set, which cannot be told apart from a real zero balance.
     */
    private double balance;
    /**
     * False by default, so balance is not combined with another way unless the server data sets
     * it.
     */
    private boolean useMixed;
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

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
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
     * Holds one enable flag per payment way. A way that is never set stays null, so callers must
     * null-check each getter before calling isEnable().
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
