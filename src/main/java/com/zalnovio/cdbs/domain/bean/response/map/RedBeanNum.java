package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * Red packet totals of the user: drawn, luckiest draw and published amounts, and how many people
 * the published packets reached.
 */
public class RedBeanNum {

    private double drawTotal;
    private double goodLuck;
    private double publishTotal;
    private int publishPersonNum;

    public double getDrawTotal() {
        return drawTotal;
    }

    public void setDrawTotal(double drawTotal) {
        this.drawTotal = drawTotal;
    }

    public double getGoodLuck() {
        return goodLuck;
    }

    public void setGoodLuck(double goodLuck) {
        this.goodLuck = goodLuck;
    }

    public double getPublishTotal() {
        return publishTotal;
    }

    public void setPublishTotal(double publishTotal) {
        this.publishTotal = publishTotal;
    }

    public int getPublishPersonNum() {
        return publishPersonNum;
    }

    public void setPublishPersonNum(int publishPersonNum) {
        this.publishPersonNum = publishPersonNum;
    }
}
