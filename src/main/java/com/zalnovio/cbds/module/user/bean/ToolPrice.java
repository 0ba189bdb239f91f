/*
 * Wraps a list of price options for a marketing tool. Each PricesBean carries an id, a code, a
 * name, a description, an amount as text and two purchase flags, all stored as set.
 */
package com.zalnovio.cbds.module.user.bean;

import java.util.List;

/**
 * Prices of a marketing tool: index 0 is the yearly card, index 1 the lifetime one.
 */
public class ToolPrice {

    /**
     * This is null until set and may be empty, so any read by position must check the size first.
     */
    private List<PricesBean> prices;

    public List<PricesBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PricesBean> prices) {
        this.prices = prices;
    }

    /**
     * One price option, held as plain fields.
     */
    public static class PricesBean {

        private long id;
        private String code;
        private String name;
        private String desc;
        /**
         * The amount is kept as text and is not parsed here.
         */
        private String payAmount;
        /**
         * hasBuy and hasBuyMaxPrice are primitive booleans, so both read false when never set.
         */
        private boolean hasBuy;
        private boolean hasBuyMaxPrice;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public boolean isHasBuy() {
            return hasBuy;
        }

        public void setHasBuy(boolean hasBuy) {
            this.hasBuy = hasBuy;
        }

        public boolean isHasBuyMaxPrice() {
            return hasBuyMaxPrice;
        }

        public void setHasBuyMaxPrice(boolean hasBuyMaxPrice) {
            this.hasBuyMaxPrice = hasBuyMaxPrice;
        }
    }
}
