/*
 * Carries one home banner exactly as received, as plain data with no conversion.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * A banner of the store home as the server sends it; the screen copies it into a Banner.
 */
public class NBanner {

    /**
     * A long, while businessId beside it is a String, so the two are not interchangeable without
     * parsing.
     */
    private long id;
    private int type;
    private String name;
    private String imgUrl;
    private String linkUrl;
    /**
     * businessId and businessType are strings, while type and eventType are ints. An unset int
     * reads as 0, so a code of 0 cannot be told apart from a missing one.
     */
    private String businessId;
    private String businessType;
    private int eventType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
