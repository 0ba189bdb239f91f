/*
 * Holds one banner's eight fields, all Strings set one by one, with no logic tying them together.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * One banner page: the picture, and what a tap opens (path, business id/type, event type).
 */
public class Banner {

    private String id;
    /**
     * type and eventType are separate text fields, and this class does not map either of them to
     * an action.
     */
    private String type;
    private String img;
    private String name;
    /**
     * path is kept as text and is not checked here.
     */
    private String path;
    /**
     * businessId and businessType are text, so a numeric id must be parsed by the caller, and
     * either one may be null.
     */
    private String businessId;
    private String businessType;
    private String eventType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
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

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }
}
