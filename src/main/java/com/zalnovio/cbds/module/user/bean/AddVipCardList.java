/*
 * Plain mutable holder for one card entry. Each of its nine fields has a getter and a setter with
 * no validation or logic, so unset fields stay at Java defaults (0, false, null).
 */
package com.zalnovio.cbds.module.user.bean;

import java.util.List;

public class AddVipCardList {

    private int coverType;
    private String shopHeadImage;
    /**
     * Kept as a String, so callers that need a number must parse it themselves.
     */
    private String userTotalCount;
    private String coverData;
    private long id;
    private long shopId;
    private String title;
    /**
     * Accessors are named isIsDisplay and setIsDisplay, keeping the field's is prefix.
     */
    private boolean isDisplay;
    /**
     * Uses the same ItemTicket element type that SelTic uses for its gift and coupon lists; null
     * until set.
     */
    private List<ItemTicket> gifts;

    public int getCoverType() {
        return coverType;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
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

    public String getCoverData() {
        return coverData;
    }

    public void setCoverData(String coverData) {
        this.coverData = coverData;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(boolean isDisplay) {
        this.isDisplay = isDisplay;
    }

    public List<ItemTicket> getGifts() {
        return gifts;
    }

    public void setGifts(List<ItemTicket> gifts) {
        this.gifts = gifts;
    }
}
