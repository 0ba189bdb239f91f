/*
 * Holds the reply to a version check: two int flags, the offered version text, a description and a
 * download url.
 */
package com.zalnovio.cdbs.domain.bean.response.update;

/**
 * Version check reply: isUpdate 1 offers version at url, isForceUpdate 1 makes it mandatory.
 */
public class UpdateInfoResponse {

    /**
     * Ints, not booleans, and 0 when absent, so a reply missing the key offers no update.
     */
    private int isUpdate;
    private int isForceUpdate;
    /**
     * Text only; nothing here compares it with the installed version.
     */
    private String version;
    private String description;
    /**
     * Null when the reply carries no url.
     */
    private String url;

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }

    public int getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(int isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
