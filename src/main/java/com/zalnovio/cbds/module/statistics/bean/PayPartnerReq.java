/*
 * Collects the three choices of a partner purchase as text fields, set through setters before the
 * body is sent.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * Body of the city-partner purchase: chosen level, inviting user and region code.
 */
public class PayPartnerReq {

    private String inviteType;
    /**
     * inviteUserId is text here, while SalesmanAuditRequest carries its user id as a long, so
     * convert when moving an id between them.
     */
    private String inviteUserId;
    private String regionCode;

    public String getInviteType() {
        return inviteType;
    }

    public void setInviteType(String inviteType) {
        this.inviteType = inviteType;
    }

    public String getInviteUserId() {
        return inviteUserId;
    }

    public void setInviteUserId(String inviteUserId) {
        this.inviteUserId = inviteUserId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
