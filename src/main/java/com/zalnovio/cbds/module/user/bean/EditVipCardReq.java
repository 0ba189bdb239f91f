/*
 * Carries a member-card edit as a request body: id and title, the chosen coupon and gift ids as
 * string lists, and the cover and display choices as ints.
 */
package com.zalnovio.cbds.module.user.bean;

import java.util.List;

/**
 * Body of a member-card edit. coverType 1 is a colour (coverData "#rrggbb"), 2 a picture URL;
 * isDisplay 1 shows the card in the shop.
 */
public class EditVipCardReq {

    /**
     * Id as a string, the same type MemberDetail uses.
     */
    private String id;
    private String title;
    /**
     * Either list may be null or empty; the setter stores the given list itself, so later changes
     * to it show here.
     */
    private List<String> couponIdList;
    private List<String> giftIdList;
    /**
     * Left at 0 when unset, which is neither colour nor picture.
     */
    private int coverType;
    private String coverData;
    /**
     * An int flag rather than a boolean; only 1 is given a meaning.
     */
    private int isDisplay;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getCouponIdList() {
        return couponIdList;
    }

    public void setCouponIdList(List<String> couponIdList) {
        this.couponIdList = couponIdList;
    }

    public List<String> getGiftIdList() {
        return giftIdList;
    }

    public void setGiftIdList(List<String> giftIdList) {
        this.giftIdList = giftIdList;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public String getCoverData() {
        return coverData;
    }

    public void setCoverData(String coverData) {
        this.coverData = coverData;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }
}
