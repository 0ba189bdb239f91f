/*
 * Holds one coupon row: an id, a price as a double beside tradeAmount as text, sales and stock
 * counts, tags, and two small nested holders for distance and address. The type and surplus rules
 * in the class comment are not applied anywhere in this class; code that reads the fields has to
 * apply them.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * One shop coupon in a list. type 0 is a voucher, else a package; surplus "0" means sold out.
 */
public class Coupon {

    private long id;
    private String title;
    private String icon;
    /**
     * type is an int, so the voucher test is getType() == 0, and any other value counts as a
     * package; for example, 1 and 2 both read as a package.
     */
    private int type;
    /**
     * payAmount is a double while tradeAmount is text, so compare them only after parsing
     * tradeAmount.
     */
    private double payAmount;
    private String tradeAmount;
    private int sell;
    /**
     * surplus is text, so the sold-out check compares strings with "0" rather than numbers.
     */
    private String surplus;
    private String circleShareDivide;
    /**
     * By JavaBeans naming, isSeckillCoupon and setSeckillCoupon describe a boolean property named
     * seckillCoupon.
     */
    private boolean isSeckillCoupon;
    /**
     * tags stays null when unset, so check it before iterating.
     */
    private List<String> tags;
    /**
     * Two distance fields exist, one under location and one under shop; they are independent, and
     * either holder may be null.
     */
    private LocationBean location;
    private ShopBean shop;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public int getSell() {
        return sell;
    }

    public void setSell(int sell) {
        this.sell = sell;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getCircleShareDivide() {
        return circleShareDivide;
    }

    public void setCircleShareDivide(String circleShareDivide) {
        this.circleShareDivide = circleShareDivide;
    }

    public boolean isSeckillCoupon() {
        return isSeckillCoupon;
    }

    public void setSeckillCoupon(boolean isSeckillCoupon) {
        this.isSeckillCoupon = isSeckillCoupon;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public static class LocationBean {

        private String distance;

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }

    public static class ShopBean {

        private String simpleAddress;
        private String distance;

        public String getSimpleAddress() {
            return simpleAddress;
        }

        public void setSimpleAddress(String simpleAddress) {
            this.simpleAddress = simpleAddress;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }
    }
}
