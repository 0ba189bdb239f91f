/*
 * Mutable data for one row, generic over the view class that renders it. The view registers itself
 * through setUserCenterItemView when it is constructed. From then on the setters that call
 * notifyDataChanged make it redraw on a later posted pass. setItemAction does not, because the
 * click handler reads the action at tap time. The constructors differ in whether the row shows a
 * text value, an image resource, a leading icon, or both a value and a resource.
 */
package com.zalnovio.libs.widgets.usercenteritem;

public class UserCenterItem<T extends UserCenterItemView> {
    /**
     * 项目名字
     */
    protected String itemName;
    /**
     * 项目值
     */
    protected String itemValue;

    /**
     * 项目图标id
     */
    protected int itemIconId;

    /**
     * 项目操作抽象id
     */
    protected int itemAction;

    /**
     * 资源id, 取代itemValue,优先级高于itemValue
     */
    protected int itemResId;

    /**
     * true 显示右侧箭头
     */
    protected boolean showRightArrow;

    /**
     * 对应的item view
     */
    protected T userCenterItemView;

    public UserCenterItem(String itemName, String itemValue, int itemAction, boolean showRightArrow) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemAction = itemAction;
        this.showRightArrow = showRightArrow;
    }

    /**
     * Image-resource row: itemValue stays null, and a non-zero itemResId makes the base view build
     * an image slot instead of value text.
     */
    public UserCenterItem(String itemName, int itemResId, int itemAction, boolean showRightArrow) {
        this.itemName = itemName;
        this.itemResId = itemResId;
        this.itemAction = itemAction;
        this.showRightArrow = showRightArrow;
    }

    public UserCenterItem(int itemIconId, String itemName, String itemValue, int itemAction, boolean showRightArrow) {
        this.itemIconId = itemIconId;
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemAction = itemAction;
        this.showRightArrow = showRightArrow;
    }

    /**
     * Sets both value and resource and forces the arrow on; with a non-zero resId the base view
     * shows only the image.
     */
    public UserCenterItem(
            String itemName, String itemValue, int itemResId, int itemAction) {
        this.itemName = itemName;
        this.itemValue = itemValue;
        this.itemResId = itemResId;
        this.itemAction = itemAction;
        this.showRightArrow = true;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
        notifyDataChanged();
    }

    public String getItemValue() {
        return itemValue;
    }

    public void setItemValue(String itemValue) {
        this.itemValue = itemValue;
        notifyDataChanged();
    }

    public int getItemResId() {
        return itemResId;
    }

    public void setItemResId(int itemResId) {
        this.itemResId = itemResId;
        notifyDataChanged();
    }

    public int getItemAction() {
        return itemAction;
    }

    public void setItemAction(int itemAction) {
        this.itemAction = itemAction;
    }

    public boolean isShowRightArrow() {
        return showRightArrow;
    }

    public void setShowRightArrow(boolean showRightArrow) {
        this.showRightArrow = showRightArrow;
        notifyDataChanged();
    }

    public int getItemIconId() {
        return itemIconId;
    }

    public void setItemIconId(int itemIconId) {
        this.itemIconId = itemIconId;
        notifyDataChanged();
    }

    public T getUserCenterItemView() {
        return userCenterItemView;
    }

    /**
     * Holds one view; binding the item to a second view replaces the first, which then stops
     * receiving updates.
     */
    public void setUserCenterItemView(T userCenterItemView) {
        this.userCenterItemView = userCenterItemView;
    }

    /**
     * Does nothing until a view is bound.
     */
    protected void notifyDataChanged() {
        if (userCenterItemView != null) {
            userCenterItemView.notifyDataChanged();
        }
    }
}
