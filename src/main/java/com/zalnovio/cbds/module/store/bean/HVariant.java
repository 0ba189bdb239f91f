/*
 * Holds one home-feed goods as plain data in which prices, commission, sales and distance all
 * arrive as strings, unlike Goods, where prices are doubles. One row shape serves every
 * businessType, so fields such as shopName, address and distance may be null for kinds that do not
 * send them.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * A goods on the store home feed. businessType: "0" local coupon, "1" Taobao/Tmall, "2" JD, "3" PDD.
 */
public class HVariant {

    private long goodsId;
    private String goodsName;
    private String goodsImageUrl;
    /**
     * A string code, so checks must compare text such as "2" rather than the int 2, and null
     * matches none of the listed codes.
     */
    private String businessType;
    private String commission;
    /**
     * price and priceAfter are strings, so a difference such as 29.9 - 19.9 = 10.0 needs both
     * parsed first. A null or empty value makes Double.parseDouble throw.
     */
    private String price;
    private String priceAfter;
    private String sales;
    private String shopName;
    private String address;
    private String distance;
    /**
     * Under JavaBeans rules the accessors isSeckill() and setSeckill() name the property seckill,
     * while the field itself is named isSeckill. Mapping by field and mapping by accessor
     * therefore see different keys.
     */
    private boolean isSeckill;
    private List<String> tags;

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

    public String getGoodsImageUrl() {
        return goodsImageUrl;
    }

    public void setGoodsImageUrl(String goodsImageUrl) {
        this.goodsImageUrl = goodsImageUrl;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceAfter() {
        return priceAfter;
    }

    public void setPriceAfter(String priceAfter) {
        this.priceAfter = priceAfter;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public boolean isSeckill() {
        return isSeckill;
    }

    public void setSeckill(boolean isSeckill) {
        this.isSeckill = isSeckill;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
