/*
 * Carries up to six text filters, each set through its own setter; any field that is never set
 * stays null.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * Filter body of the team lists and reports. Times are "yyyy-MM-dd HH:mm:ss"; empty means no filter.
 */
public class ShopListRequest {

    private String account;
    /**
     * Nothing here checks the time pattern, or that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    /**
     * sortTime, status and userType are free text, and this class does not check their values.
     */
    private String sortTime;
    private String status;
    private String userType;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSortTime() {
        return sortTime;
    }

    public void setSortTime(String sortTime) {
        this.sortTime = sortTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
