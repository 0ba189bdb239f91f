/*
 * Plain holder for three strings of an Alipay app-pay result: the trade response, its signature
 * and the signature type.
 */
package com.zalnovio.libs.third.pay.alipay;

/**
 * The parts of an Alipay app-pay result the server verifies.
 */
public class PayResult2 {

    /**
     * Snake-case names are kept as they stand in fields and accessors; renaming them changes the
     * bean property names.
     */
    private String alipay_trade_app_pay_response;
    private String sign;
    private String sign_type;

    public String getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public void setAlipay_trade_app_pay_response(String alipay_trade_app_pay_response) {
        this.alipay_trade_app_pay_response = alipay_trade_app_pay_response;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
