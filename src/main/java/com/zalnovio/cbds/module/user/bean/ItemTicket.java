/*
 * Holds one coupon or gift row for the member-card editor, mixing server data (id, name, type,
 * discount, threshold, valid days) with screen state (dataType, isSelect). MemberDetail keeps a
 * list of these as its gifts.
 */
package com.zalnovio.cbds.module.user.bean;

/**
 * A coupon or gift that can go on a member card. dataType is screen state: 0 a section title, 1 a
 * coupon, 2 a gift.
 */
public class ItemTicket {

    private String id;
    private String name;
    private int type;
    private String discount;
    /**
     * Threshold is a double, unlike the string discount beside it.
     */
    private double thresholdAmount;
    private String validDays;
    /**
     * Starts at 0, so a row never given a type reads as a section title.
     */
    private int dataType;
    /**
     * Selection state for the screen; it starts false.
     */
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public double getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(double thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getValidDays() {
        return validDays;
    }

    public void setValidDays(String validDays) {
        this.validDays = validDays;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Paired with isSelect() as getter, so the property name is select.
     */
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
