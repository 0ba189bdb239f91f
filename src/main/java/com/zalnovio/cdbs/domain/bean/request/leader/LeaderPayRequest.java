/*
 * A plain bean holding the fields of a leader payment request: a record id, a broker invite id,
 * the amount to pay and a region code.
 */
package com.zalnovio.cdbs.domain.bean.request.leader;

public class LeaderPayRequest {
    private long id;
    private long brokerInviteId;
    /**
     * Kept as a double, so amounts carry binary floating-point rounding.
     */
    private double payAmount;
    private String regionCode;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getBrokerInviteId() {
        return brokerInviteId;
    }

    public void setBrokerInviteId(long brokerInviteId) {
        this.brokerInviteId = brokerInviteId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
