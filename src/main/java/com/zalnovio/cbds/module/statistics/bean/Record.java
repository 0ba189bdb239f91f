/*
 * Holds one order row: text for goods, shop, person and status, four money figures as doubles, and
 * two flags for the screen. The money fields are doubles, unlike the String amounts in most other
 * beans of this package, so they can be compared without parsing. No field is derived from
 * another.
 */
package com.zalnovio.cbds.module.statistics.bean;

/**
 * One order in the order centre. isGroup and viewType are not sent by the server; the screen
 * stamps them on each record (team or personal list, and the order type tab).
 */
public class Record {

    /**
     * id is a primitive long, so an order whose id was never set reads 0, not null.
     */
    private long id;
    private String goodsId;
    private String goodsUrl;
    private String headImage;
    private String nickName;
    private String skuName;
    private String shopName;
    private String remark;
    /**
     * The raw status and its text form are independent strings; nothing here keeps them in step.
     */
    private String orderStatus;
    private String orderStatusStr;
    /**
     * Both times are unparsed strings, so ordering by them is text order unless they are parsed
     * first.
     */
    private String orderDate;
    private String earningTime;
    /**
     * The four fees are doubles, read 0.0 when unset and carry binary rounding, for example 0.1 +
     * 0.2 prints as 0.30000000000000004 unless formatted to fixed decimals.
     */
    private double settlePreFee;
    private double pubSharePreFee;
    private double estimateCosPrice;
    private double tecServiceFee;
    /**
     * userGetSize is text, unlike the numeric fees above it.
     */
    private String userGetSize;
    /**
     * Reads false until the screen stamps it, because a boolean field defaults to false.
     */
    private boolean isGroup;
    /**
     * Reads 0 until stamped, so an unstamped record reports the same tab value as one stamped with
     * 0.
     */
    private int viewType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;
    }

    public double getSettlePreFee() {
        return settlePreFee;
    }

    public void setSettlePreFee(double settlePreFee) {
        this.settlePreFee = settlePreFee;
    }

    public double getPubSharePreFee() {
        return pubSharePreFee;
    }

    public void setPubSharePreFee(double pubSharePreFee) {
        this.pubSharePreFee = pubSharePreFee;
    }

    public double getEstimateCosPrice() {
        return estimateCosPrice;
    }

    public void setEstimateCosPrice(double estimateCosPrice) {
        this.estimateCosPrice = estimateCosPrice;
    }

    public double getTecServiceFee() {
        return tecServiceFee;
    }

    public void setTecServiceFee(double tecServiceFee) {
        this.tecServiceFee = tecServiceFee;
    }

    public String getUserGetSize() {
        return userGetSize;
    }

    public void setUserGetSize(String userGetSize) {
        this.userGetSize = userGetSize;
    }

    /**
     * Following JavaBeans naming, isGroup and setGroup describe a boolean property named group,
     * not isGroup.
     */
    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
