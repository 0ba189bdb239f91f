/*
 * Keeps one applicant's id, phone number, nickname and role as plain fields filled through
 * setters.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * One user who applied to become a salesman.
 */
public class SalesmanListItem {

    /**
     * The id is a long that reads 0 when unset; it has the same type as
     * SalesmanAuditRequest.userId.
     */
    private long id;
    private String mobile;
    private String nickName;
    private String roleName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
