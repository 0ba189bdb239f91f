/*
 * Holds what a coupon verification returns: a title, a type code, two amounts and the shop
 * reference with its id. Values are stored as received with no checks, so the nested shop is null
 * when absent and an unset id reads 0.
 */
package com.zalnovio.cdbs.domain.bean.response.card;

/**
 * Result of verifying a coupon at the shop.
 */
public class MyCancellationBean {

    private String title;
    private int type;
    /**
     * tradeAmount and payAmount are kept apart, and the class does not derive one from the other.
     */
    private double tradeAmount;
    private double payAmount;
    private ShopBean shop;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public static class ShopBean {

        private long id;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
