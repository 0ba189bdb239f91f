/*
 * Request body shared by adding and editing a shop coupon: the same fields go out in both cases,
 * and only id tells them apart. It holds values only, with Java's 0 and null as defaults and no
 * checks between fields.
 */
package com.zalnovio.cdbs.domain.bean.request.merchant;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

import java.util.List;

/**
 * A coupon to add (id null) or edit. type is "voucher" or "set_meal"; category is "fine_food",
 * "amusement" or "cosmetology"; quota and limited 0 mean no limit.
 */
public class MerchantCouponEditReq extends BaseRequest {

    /**
     * A boxed Long so it can be null; a primitive long would default to 0 and could not mark a new
     * coupon.
     */
    private Long id;
    /**
     * Primitive, so an unset shop is sent as 0.
     */
    private long shopId;
    /**
     * Expected to be one of the two type strings named in the class comment; any other string is
     * stored as is.
     */
    private String type;
    private String category;
    private String title;
    private String icon;
    private String copywriting;
    /**
     * Both ints default to 0, so an unset quota or limited already means no limit.
     */
    private int quota;
    private int limited;
    /**
     * Three amounts kept as doubles; this class does not relate them to each other.
     */
    private double payAmount;
    private double tradeAmount;
    private double divideAmount;
    /**
     * Start and end times are strings; their format and order are not checked here.
     */
    private String startTime;
    private String endTime;
    private String detail;
    private String note;
    /**
     * Stored by reference, so later changes to the caller's list show here.
     */
    private List<String> media;
    /**
     * An int flag sent beside skuInfo; nothing here ties the two together.
     */
    private int isSpecs;
    /**
     * Typed Object, so any structure can be set; its shape is up to the caller.
     */
    private Object skuInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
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

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public int getQuota() {
        return quota;
    }

    public void setQuota(int quota) {
        this.quota = quota;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limited) {
        this.limited = limited;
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

    public double getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(double divideAmount) {
        this.divideAmount = divideAmount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    public int getIsSpecs() {
        return isSpecs;
    }

    public void setIsSpecs(int isSpecs) {
        this.isSpecs = isSpecs;
    }

    public Object getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(Object skuInfo) {
        this.skuInfo = skuInfo;
    }
}
