/*
 * Mutable record for an order row that also carries the UserInfo of the user it belongs to, plus a
 * free-text remark. The numeric types differ from PersonOrder: aliPayPrice and tradeId are
 * strings, payPrice, pubSharePreFee and tecServiceFee are doubles, and settlePreFee and
 * totalCommissionFee are ints. Every field is only stored and returned; nothing is converted or
 * checked.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

public class TeamOrder {

    private String title;
    private String productImage;
    /**
     * aliPayPrice is a string while payPrice is a double; the two are independent fields, and
     * neither is derived from the other.
     */
    private String aliPayPrice;
    private double payPrice;
    /**
     * pubSharePreFee and tecServiceFee are doubles and default to 0.0 when never set.
     */
    private double pubSharePreFee;
    /**
     * settlePreFee and totalCommissionFee are ints, so they hold whole numbers only. They default
     * to 0 when never set.
     */
    private int settlePreFee;
    /**
     * totalCommissionRate is kept as a string, as in PersonOrder, with no numeric handling here.
     */
    private String totalCommissionRate;
    private double tecServiceFee;
    private int totalCommissionFee;
    private String tkStatusStr;
    private long itemId;
    private String orderCreateTime;
    private String sellerShopTitle;
    /**
     * tradeId is a string here, unlike the long in PersonOrder, so it keeps any text it is given
     * without a numeric range limit.
     */
    private String tradeId;
    private String earningTime;
    /**
     * user holds a UserInfo reference, stored and returned as given; it stays null when never set,
     * so callers reading user fields must check for null.
     */
    private UserInfo user;
    /**
     * remark is free text with no length or format rule in this class.
     */
    private String remark;

    public String getSellerShopTitle() {
        return sellerShopTitle;
    }

    public void setSellerShopTitle(String sellerShopTitle) {
        this.sellerShopTitle = sellerShopTitle;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAliPayPrice() {
        return aliPayPrice;
    }

    public void setAliPayPrice(String aliPayPrice) {
        this.aliPayPrice = aliPayPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getPubSharePreFee() {
        return pubSharePreFee;
    }

    public void setPubSharePreFee(double pubSharePreFee) {
        this.pubSharePreFee = pubSharePreFee;
    }

    public int getSettlePreFee() {
        return settlePreFee;
    }

    public void setSettlePreFee(int settlePreFee) {
        this.settlePreFee = settlePreFee;
    }

    public String getTotalCommissionRate() {
        return totalCommissionRate;
    }

    public void setTotalCommissionRate(String totalCommissionRate) {
        this.totalCommissionRate = totalCommissionRate;
    }

    public double getTecServiceFee() {
        return tecServiceFee;
    }

    public void setTecServiceFee(double tecServiceFee) {
        this.tecServiceFee = tecServiceFee;
    }

    public int getTotalCommissionFee() {
        return totalCommissionFee;
    }

    public void setTotalCommissionFee(int totalCommissionFee) {
        this.totalCommissionFee = totalCommissionFee;
    }

    public String getTkStatusStr() {
        return tkStatusStr;
    }

    public void setTkStatusStr(String tkStatusStr) {
        this.tkStatusStr = tkStatusStr;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
