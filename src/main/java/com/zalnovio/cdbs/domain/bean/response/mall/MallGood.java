/*
 * Plain mutable record for one mall goods entry: identifiers, a picture and two URL strings, a
 * title and label, and price figures. Nothing here computes or checks any relation between the
 * amounts; each value is only stored and read back.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

public class MallGood {

    /**
     * couponUrl and itemUrl are kept as raw strings; no URL parsing or checking happens in this
     * class.
     */
    private String couponUrl;
    private String itemUrl;
    /**
     * sellerType and searchType are bare ints with no constants or checks here. Both default to 0
     * when never set, and neither appears in toString.
     */
    private int sellerType;

    private int searchType;

    /**
     * itemId is a long, so ids beyond the int range fit without overflow.
     */
    private long itemId;
    private String pictUrl;
    private String typeLabel;
    private String title;
    /**
     * Prices are floats. No formula links oriPrice, couponAmount and couponAfterPrice in this
     * class, so a caller that needs them consistent must set all three.
     */
    private float oriPrice;
    /**
     * couponAmount is an int, unlike the float prices, so it can hold only whole numbers.
     */
    private int couponAmount;
    private float couponAfterPrice;
    private float earnAmount;

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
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

    public float getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(float oriPrice) {
        this.oriPrice = oriPrice;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public float getCouponAfterPrice() {
        return couponAfterPrice;
    }

    public void setCouponAfterPrice(float couponAfterPrice) {
        this.couponAfterPrice = couponAfterPrice;
    }

    public float getEarnAmount() {
        return earnAmount;
    }

    public void setEarnAmount(float earnAmount) {
        this.earnAmount = earnAmount;
    }

    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    /**
     * Lists every field except sellerType and searchType; string fields are quoted, and null
     * prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "MallGood{" +
                "itemId=" + itemId +
                ", pictUrl='" + pictUrl + '\'' +
                ", typeLabel='" + typeLabel + '\'' +
                ", title='" + title + '\'' +
                ", oriPrice=" + oriPrice +
                ", couponAmount=" + couponAmount +
                ", couponAfterPrice=" + couponAfterPrice +
                ", earnAmount=" + earnAmount +
                ", couponUrl='" + couponUrl + '\'' +
                ", itemUrl='" + itemUrl + '\'' +
                '}';
    }
}
