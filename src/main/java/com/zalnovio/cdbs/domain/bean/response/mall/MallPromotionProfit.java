package com.zalnovio.cdbs.domain.bean.response.mall;

import java.util.List;

/**
 * Mutable record for a promoted mall item's share content: share URL, texts, a taobaoPwd string,
 * images and price figures. Unlike MallGood, the prices and coupon amount are kept as strings, and
 * only earnAmount is numeric. No field is parsed, formatted or checked here.
 */
public class MallPromotionProfit {
    private String recomShareUrl;

    private String typeLabel;
    private String title;
    /**
     * oriPrice, couponAmount and couponAfterPrice are strings, so any numeric use needs parsing by
     * the caller, and a null or non-numeric value is passed through unchanged.
     */
    private String oriPrice;
    private String couponAmount;
    private String couponAfterPrice;
    /**
     * earnAmount is a double and defaults to 0.0 when never set, which cannot be told apart from a
     * real zero.
     */
    private double earnAmount;
    private String introText;
    /**
     * introText, shareText and taobaoPwd are separate strings; no method here combines them into
     * one share message.
     */
    private String shareText;
    private String taobaoPwd;
    /**
     * The smallImages list reference is stored and returned as given, so a caller that changes the
     * returned list changes this object's list too.
     */
    private List<String> smallImages;

    public double getEarnAmount() {
        return earnAmount;
    }

    public void setEarnAmount(double earnAmount) {
        this.earnAmount = earnAmount;
    }

    public String getIntroText() {
        return introText;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getTaobaoPwd() {
        return taobaoPwd;
    }

    public void setTaobaoPwd(String taobaoPwd) {
        this.taobaoPwd = taobaoPwd;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getCouponAfterPrice() {
        return couponAfterPrice;
    }

    public void setCouponAfterPrice(String couponAfterPrice) {
        this.couponAfterPrice = couponAfterPrice;
    }

    public String getRecomShareUrl() {
        return recomShareUrl;
    }

    public void setRecomShareUrl(String recomShareUrl) {
        this.recomShareUrl = recomShareUrl;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }
}
