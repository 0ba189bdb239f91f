/*
 * Carries one goods row as plain data, with numeric prices and string counters; getters and
 * setters store and return values unchanged.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * One JD/PDD goods in a list. pricePg, when not 0, is the group price shown instead of price.
 */
public class Goods {

    /**
     * A long, so ids above the int limit of 2147483647 are held without loss.
     */
    private long goodsId;
    private String goodsName;
    private String picurl;
    private double price;
    /**
     * Defaults to 0.0 when unset, which keeps the plain price on screen. For example, price 19.9
     * with pricePg 0 shows 19.9, while pricePg 15.9 shows 15.9.
     */
    private double pricePg;
    private double priceAfter;
    private double discount;
    /**
     * commission, sales and totalSales are kept as the strings received, so any sum or sort on
     * them needs parsing first.
     */
    private String commission;
    private String sales;
    private String totalSales;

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

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPricePg() {
        return pricePg;
    }

    public void setPricePg(double pricePg) {
        this.pricePg = pricePg;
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
}
