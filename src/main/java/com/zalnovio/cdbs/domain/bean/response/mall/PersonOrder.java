/*
 * Mutable record for one order row: product title and image, shop title, payment and fee amounts,
 * a commission rate, a status string, two ids and two time strings. Each value is only stored and
 * returned by its accessor pair; no amount is derived from another and nothing is validated.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

public class PersonOrder {

    private String title;
    private String productImage;
    /**
     * Money amounts here are floats (aliPayPrice, pubSharePreFee, settlePreFee, tecServiceFee,
     * totalCommissionFee) and default to 0 when never set.
     */
    private float aliPayPrice;
    private float pubSharePreFee;
    private float settlePreFee;
    /**
     * totalCommissionRate is a string rather than a number, so it is shown or parsed as-is and no
     * arithmetic on it happens in this class.
     */
    private String totalCommissionRate;
    private float tecServiceFee;
    private float totalCommissionFee;
    /**
     * tkStatusStr holds the status as display text; no status constants or mapping exist here.
     */
    private String tkStatusStr;
    private long itemId;
    /**
     * orderCreateTime and earningTime are plain strings with no date parsing, so their format is
     * whatever the source supplies.
     */
    private String orderCreateTime;
    private String sellerShopTitle;
    /**
     * tradeId and itemId are longs here, whereas TeamOrder keeps tradeId as a string, so the two
     * ids cannot be compared without converting one of them.
     */
    private long tradeId;
    private String earningTime;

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

    public float getAliPayPrice() {
        return aliPayPrice;
    }

    public void setAliPayPrice(float aliPayPrice) {
        this.aliPayPrice = aliPayPrice;
    }

    public float getPubSharePreFee() {
        return pubSharePreFee;
    }

    public void setPubSharePreFee(float pubSharePreFee) {
        this.pubSharePreFee = pubSharePreFee;
    }

    public float getSettlePreFee() {
        return settlePreFee;
    }

    public void setSettlePreFee(float settlePreFee) {
        this.settlePreFee = settlePreFee;
    }

    public String getTotalCommissionRate() {
        return totalCommissionRate;
    }

    public void setTotalCommissionRate(String totalCommissionRate) {
        this.totalCommissionRate = totalCommissionRate;
    }

    public float getTecServiceFee() {
        return tecServiceFee;
    }

    public void setTecServiceFee(float tecServiceFee) {
        this.tecServiceFee = tecServiceFee;
    }

    public float getTotalCommissionFee() {
        return totalCommissionFee;
    }

    public void setTotalCommissionFee(float totalCommissionFee) {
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

    public long getTradeId() {
        return tradeId;
    }

    public void setTradeId(long tradeId) {
        this.tradeId = tradeId;
    }

    public String getEarningTime() {
        return earningTime;
    }

    public void setEarningTime(String earningTime) {
        this.earningTime = earningTime;
    }
}
