/*
 * Holds one row of the shop's coupon list, with ids, titles, price, counters and status, and has
 * no logic of its own.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * A coupon in the shop's coupon list; status 1 is on sale.
 */
public class MechantCouponBean {

    private long id;
    private String preTitle;
    private String title;
    private String icon;
    /**
     * This is a double, while MechantCouponDetailBean's payAmount is a BigDecimal, so the two can
     * differ by binary rounding; for example, 0.1 + 0.2 as doubles gives 0.30000000000000004.
     */
    private double payAmount;
    /**
     * sell, surplus and status are primitives, so missing values read as 0, and a status of 0 is
     * not the on-sale code.
     */
    private int sell;
    private int surplus;
    private int status;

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

    public int getSell() {
        return sell;
    }

    public void setSell(int sell) {
        this.sell = sell;
    }

    public int getSurplus() {
        return surplus;
    }

    public void setSurplus(int surplus) {
        this.surplus = surplus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
