/*
 * Holds the amounts and extra parameters of a shop opening fee payment as plain mutable fields on
 * top of BaseRequest. Setters store values as given with no checks, so callers fill every value
 * before sending.
 */
package com.zalnovio.cdbs.domain.bean.request.merchant;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Payment of the shop opening fee.
 */
public class MerchantPayReq extends BaseRequest {

    /**
     * payAmount and totalAmount are kept apart, and the class never derives one from the other.
     */
    private double payAmount;
    private double totalAmount;
    private String extendParams;

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getExtendParams() {
        return extendParams;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }
}
