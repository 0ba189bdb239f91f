/*
 * Models one received coupon row for the card list: ids, titles, an expiry string, a BigDecimal
 * trade amount, type and status codes, and a list of sku entries that each name a category and an
 * attribute. The fields are filled as received and read back as they are. The class neither
 * formats the expiry nor interprets status.
 */
package com.zalnovio.cdbs.domain.bean.response.card;

import java.math.BigDecimal;
import java.util.List;

/**
 * A received coupon in the card list: type 0 voucher, otherwise set meal.
 */
public class MyCardBean {

    private long id;
    private String preTitle;
    private String title;
    private String expireDate;
    /**
     * BigDecimal keeps the decimal value exact, unlike the double amounts in other beans. It is
     * null when absent, so compare or format it only after a null check.
     */
    private BigDecimal tradeAmount;
    private int type;
    private int status;
    /**
     * SkuBean is also used by MyCardDetailBean, so a change to it affects both beans.
     */
    private List<SkuBean> sku;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPreTitle() {
        return preTitle;
    }

    public void setPreTitle(String preTitle) {
        this.preTitle = preTitle;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public void setSku(List<SkuBean> sku) {
        this.sku = sku;
    }

    public static class SkuBean {

        private String categoryName;
        private String attrName;

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }
    }
}
