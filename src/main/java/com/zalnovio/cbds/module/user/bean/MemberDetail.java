/*
 * Holds one member card the user holds: id, title, cover, shop image, a user count and the gifts
 * as ItemTicket rows.
 */
package com.zalnovio.cbds.module.user.bean;

import java.util.List;

/**
 * A member card the user holds. coverType 1 is a colour, 2 a picture.
 */
public class MemberDetail {

    private String id;
    private String title;
    private int coverType;
    /**
     * With coverType 1 this holds a colour string, with 2 a picture; the bean does not check
     * which.
     */
    private String coverData;
    private String shopHeadImage;
    /**
     * Count kept as text, not a number.
     */
    private String userTotalCount;
    /**
     * Gifts reuse ItemTicket, so their dataType and isSelect stay at 0 and false unless a screen
     * sets them.
     */
    private List<ItemTicket> gifts;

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

    public String getUserTotalCount() {
        return userTotalCount;
    }

    public void setUserTotalCount(String userTotalCount) {
        this.userTotalCount = userTotalCount;
    }

    public List<ItemTicket> getGifts() {
        return gifts;
    }

    public void setGifts(List<ItemTicket> gifts) {
        this.gifts = gifts;
    }
}
