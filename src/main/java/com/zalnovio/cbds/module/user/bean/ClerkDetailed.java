/*
 * Holds one clerk's full record: the same id, name and mobile as Clerk, plus a numeric status, its
 * display text and two time strings. Nothing here keeps status and statusStr in step, so one can
 * change without the other.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * Details of one clerk. status 1 is enabled.
 */
public class ClerkDetailed {

    private long id;
    private String name;
    private String mobile;
    /**
     * Only 1 is given a meaning; a bean never set holds 0, which reads as not enabled.
     */
    private int status;
    private String statusStr;
    /**
     * Times stay strings as received; no parsing or order check happens here.
     */
    private String createTime;
    private String updateTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
