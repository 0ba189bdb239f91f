/*
 * Carries a shop opening request as a plain bean: invite code, name, address, map position and
 * region code.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * Body of a shop opening request.
 */
public class OpenShopRequest {

    private String inviteCode;
    private String name;
    private String address;
    /**
     * lat and lng default to 0.0 if never set, so a bean sent without them carries 0,0.
     */
    private double lat;
    private double lng;
    /**
     * Kept apart from the address; nothing here derives one from the other.
     */
    private String regionCode;

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
