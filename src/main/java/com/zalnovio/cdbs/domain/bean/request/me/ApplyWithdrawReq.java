/*
 * Withdrawal request: the amount, the SMS code and the mobile number that code was sent to.
 */
package com.zalnovio.cdbs.domain.bean.request.me;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * A withdrawal confirmed with the SMS code sent to mobile.
 */
public class ApplyWithdrawReq extends BaseRequest {

    /**
     * A float, so decimal amounts are approximate: 0.1f is stored as about 0.100000001.
     */
    private float amount;
    private String smsCode;
    private String mobile;

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
