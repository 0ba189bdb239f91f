/*
 * Holds the target id, amount and remark of a pay code payment on top of BaseRequest. Values are
 * stored as given, so id and amount read 0 and remark null when unset.
 */
package com.zalnovio.cdbs.domain.bean.request.qr;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Payment to a scanned pay code.
 */
public class PayCodeRequest extends BaseRequest {

    private long id;
    private double amount;
    private String remark;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
