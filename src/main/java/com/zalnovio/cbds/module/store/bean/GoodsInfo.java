/*
 * Holds the detail of one goods as plain data, with more fields than the list row Goods: a
 * description, the shop, several pictures, coupon dates, links and a ShareEnableVo. Each getter
 * returns the stored value itself, including the picture list, so a change made to that list is
 * seen by every holder of this object.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * Details of one JD/PDD goods. goodType is the platform name ("拼多多" for PDD); jdUrl is the buy link,
 * materiaurl the fallback page; startTime/endTime bound the coupon.
 */
public class GoodsInfo {

    private long goodsId;
    private String goodsName;
    private String goodsDesc;
    /**
     * A free string, not an enum, so an equality test against the PDD name fails for null or any
     * other spelling.
     */
    private String goodType;
    private String shopname;
    /**
     * Stored and returned by reference with no copy. It is null until set, so a caller must check
     * it before indexing, and an empty list gives nothing to index.
     */
    private List<String> picurls;
    private String shareImgUrl;
    private double price;
    private double priceAfter;
    private double discount;
    private String commission;
    private String sales;
    private String totalSales;
    /**
     * startTime and endTime are kept as the strings received. Comparing them, or counting the days
     * between them, needs both parsed into dates first.
     */
    private String startTime;
    private String endTime;
    /**
     * jdUrl and materiaurl are independent fields, and nothing here fills one from the other, so
     * choosing the fallback is left to the caller.
     */
    private String jdUrl;
    private String materiaurl;
    /**
     * Sharing settings held as a separate object, null until set.
     */
    private ShareEnableVo shareEnableVo;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodType() {
        return goodType;
    }

    public void setGoodType(String goodType) {
        this.goodType = goodType;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public List<String> getPicurls() {
        return picurls;
    }

    public void setPicurls(List<String> picurls) {
        this.picurls = picurls;
    }

    public String getShareImgUrl() {
        return shareImgUrl;
    }

    public void setShareImgUrl(String shareImgUrl) {
        this.shareImgUrl = shareImgUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceAfter() {
        return priceAfter;
    }

    public void setPriceAfter(double priceAfter) {
        this.priceAfter = priceAfter;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getJdUrl() {
        return jdUrl;
    }

    public void setJdUrl(String jdUrl) {
        this.jdUrl = jdUrl;
    }

    public String getMateriaurl() {
        return materiaurl;
    }

    public void setMateriaurl(String materiaurl) {
        this.materiaurl = materiaurl;
    }

    public ShareEnableVo getShareEnableVo() {
        return shareEnableVo;
    }

    public void setShareEnableVo(ShareEnableVo shareEnableVo) {
        this.shareEnableVo = shareEnableVo;
    }
}
