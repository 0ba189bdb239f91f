/*
 * Holds one result of the map search: a title, a description text, and latitude and longitude as
 * doubles.
 */
package com.zalnovio.cbds.module.xmap.bean;

/**
 * One place found by the map search: name, address text and position.
 */
public class MapSearch {

    private String title;
    private String desc;
    /**
     * Primitive doubles default to 0.0, so a position that was never set reads as 0,0 instead of
     * missing.
     */
    private double latitude;
    private double longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
