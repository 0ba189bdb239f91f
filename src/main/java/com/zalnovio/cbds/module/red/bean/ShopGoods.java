/*
 * Holds one shop coupon or goods offer. It carries id, title, icon, both prices, a seckill flag,
 * promotion pictures, stock and divide amount as text, the owning shop, and screen state for list
 * position and selection. Only plain fields are kept. The selection flag is read through both
 * isSelect() and getSelect(), which always return the same value.
 */
package com.zalnovio.cbds.module.red.bean;

import java.util.List;

/**
 * A shop coupon/goods offered as the subject of a push. position and isSelect are screen state.
 */
public class ShopGoods {

    private long id;
    private String title;
    private String icon;
    /**
     * Both prices are doubles here, unlike CouponBuy where tradeAmount is text. Values copied
     * between the two need converting.
     */
    private double payAmount;
    private double tradeAmount;
    private boolean isSecondKillCoupon;
    private List<String> promotePics;
    /**
     * surplus and divideAmount are text, so they must be parsed before any arithmetic.
     */
    private String surplus;
    private String divideAmount;
    private ShopBean shop;
    /**
     * The item's index in its list. Nothing here updates it, so whoever reorders the list must
     * reset it.
     */
    private int position;
    private boolean isSelect;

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

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    public double getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(double tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public boolean isSecondKillCoupon() {
        return isSecondKillCoupon;
    }

    public void setSecondKillCoupon(boolean isSecondKillCoupon) {
        this.isSecondKillCoupon = isSecondKillCoupon;
    }

    public List<String> getPromotePics() {
        return promotePics;
    }

    public void setPromotePics(List<String> promotePics) {
        this.promotePics = promotePics;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(String divideAmount) {
        this.divideAmount = divideAmount;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    /**
     * Same flag as isSelect(), for callers that read it as "select".
     */
    public boolean getSelect() {
        return isSelect;
    }
    /**
     * Keeps only the shop id, which reads 0 when unset.
     */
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
