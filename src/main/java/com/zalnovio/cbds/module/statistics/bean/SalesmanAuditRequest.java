package com.zalnovio.cbds.module.statistics.bean;

/**
 * Body of the salesman audit: the applicant's user id and the alias to give him.
 */
public class SalesmanAuditRequest {

    private long userId;
    private String alias;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
