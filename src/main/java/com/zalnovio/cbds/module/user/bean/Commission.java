/*
 * Holds one commission item as a plain bean: id, icon, text, creation time and two int status
 * codes.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * One commission matter to accept or refuse. status 1 is waiting; businessStatus 3 is refused.
 */
public class Commission {

    private long id;
    private String icon;
    private String content;
    /**
     * Creation time kept as text; no parsing or time zone is applied here.
     */
    private String gmtCreated;
    /**
     * The two codes are read separately; a bean never set has 0 in both, which matches neither
     * waiting nor refused.
     */
    private int status;
    private int businessStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public void setGmtCreated(String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        this.businessStatus = businessStatus;
    }
}
