/*
 * Describes one member card: an id, a title, a cover given by coverType and coverData, and a shop
 * head image, all stored as set.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * A member card of the shop. coverType 1 is a colour (coverData "#rrggbb"), 2 a picture.
 */
public class VipCard {

    private long id;
    private String title;
    /**
     * This is a primitive int, so a cover type that was never set reads 0, which is neither of the
     * two described cover types.
     */
    private int coverType;
    private String coverData;
    private String shopHeadImage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getShopHeadImage() {
        return shopHeadImage;
    }

    public void setShopHeadImage(String shopHeadImage) {
        this.shopHeadImage = shopHeadImage;
    }
}
