package com.zalnovio.cbds.module.red.bean;

/**
 * One choice of a picker (area of a push, partner level, region). distance holds the kilometres
 * or, for the partner screen, which list the entry belongs to.
 */
public class Scope {

    private String id;
    private String categoryName;
    private String distance;
    private String state;

    public Scope() {
    }

    public Scope(String id, String categoryName, String distance, String state) {
        this.id = id;
        this.categoryName = categoryName;
        this.distance = distance;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
