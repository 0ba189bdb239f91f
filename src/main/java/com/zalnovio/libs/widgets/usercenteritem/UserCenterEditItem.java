/*
 * Row data for the edit-style list: it adds an optional leading image given by URL or resource id,
 * a hint shown while the value is empty, and a minimum height. Every setter here calls
 * notifyDataChanged, so a bound view redraws on a later posted pass; before a view is bound, the
 * change is only stored.
 */
package com.zalnovio.libs.widgets.usercenteritem;

public class UserCenterEditItem extends UserCenterItem<UserCenterEditItemView> {

    /**
     * 填写项的前置图片url
     */
    protected String imgNameUrl;
    /**
     * 填写项的前置图片resId
     */
    protected int imgResId;
    /**
     * 默认提示
     */
    protected String hintValue;
    /**
     * Minimum height in px for the value text; a positive value also lets UserCenterEditItemView
     * switch the row to WRAP_CONTENT height.
     */
    protected int minHeight;

    public UserCenterEditItem(String itemName, String itemValue, int itemAction, boolean showRightArrow, String hintValue) {
        super(itemName, itemValue, itemAction, showRightArrow);
        this.hintValue = hintValue;
    }

    public String getHintValue() {
        return hintValue;
    }

    public void setHintValue(String hintValue) {
        this.hintValue = hintValue;
        notifyDataChanged();
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        notifyDataChanged();
    }

    public String getImgNameUrl() {
        return imgNameUrl;
    }

    public void setImgNameUrl(String imgNameUrl) {
        this.imgNameUrl = imgNameUrl;
        notifyDataChanged();
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
        notifyDataChanged();
    }
}
