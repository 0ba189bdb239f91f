/*
 * Holds every field of one merchant coupon and passes it between Android components as a
 * Parcelable. writeToParcel serializes the whole object, lists and nested ShopBean included, into
 * one fastjson string, and CREATOR parses it back, so a field survives the trip only while it has
 * a matching getter and setter. Money is held as BigDecimal, so amounts stay exact decimals rather
 * than binary fractions.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.math.BigDecimal;
import java.util.List;

/**
 * A merchant coupon as shown in its detail page and loaded into the edit page.
 */
public class MechantCouponDetailBean implements Parcelable {

    private long id;
    /**
     * 1 is a set meal, which shows the detail list.
     */
    private int type;
    private int status;
    /**
     * 0 food, 1 leisure, 2 beauty.
     */
    private int category;
    private String preTitle;
    private String title;
    private String icon;
    /**
     * BigDecimal keeps a price such as 9.90 exact. Compare with compareTo, since equals treats 9.9
     * and 9.90 as different.
     */
    private BigDecimal payAmount;
    /**
     * tradeAmount and divideAmount are objects, so each is null when absent, unlike the primitive
     * counters below.
     */
    private BigDecimal tradeAmount;
    private BigDecimal divideAmount;
    /**
     * A primitive int, so a missing value reads as 0.
     */
    private int sell;
    private int surplus;
    /**
     * "0" means unlimited stock.
     */
    private String quota;
    /**
     * 0 means no purchase limit.
     */
    private int limited;
    private String copywriting;
    /**
     * startTime, endTime and expiryDate stay raw strings, and nothing here parses them or checks
     * their order.
     */
    private String startTime;
    private String endTime;
    private String expiryDate;
    private int isSpecs;
    /**
     * Typed Object, so after a parcel round trip it holds whatever fastjson builds for an untyped
     * value, such as its own JSON object, rather than any specific class.
     */
    private Object skuInfo;
    /**
     * Each list is null when absent. fastjson leaves null fields out of the string by default, so
     * a null list comes back null.
     */
    private List<String> rules;
    private List<String> detail;
    private List<String> note;
    private List<String> media;
    /**
     * Only the shop id is held.
     */
    private ShopBean shop;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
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

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public BigDecimal getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(BigDecimal divideAmount) {
        this.divideAmount = divideAmount;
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

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public int getLimited() {
        return limited;
    }

    public void setLimited(int limited) {
        this.limited = limited;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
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

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public List<String> getDetail() {
        return detail;
    }

    public void setDetail(List<String> detail) {
        this.detail = detail;
    }

    public List<String> getNote() {
        return note;
    }

    public void setNote(List<String> note) {
        this.note = note;
    }

    public List<String> getMedia() {
        return media;
    }

    public void setMedia(List<String> media) {
        this.media = media;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and no file descriptors.
        return 0;
    }

    /**
     * Parcels the bean as its JSON form; CREATOR reads it back the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is ignored. The nested ShopBean goes into the same string, so it needs no
        // Parcelable of its own.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<MechantCouponDetailBean> CREATOR = new Creator<MechantCouponDetailBean>() {
        @Override
        public MechantCouponDetailBean createFromParcel(Parcel in) {
            // Reads exactly the one string that writeToParcel wrote, so changing one side alone
            // breaks unparcelling.
            return JSON.parseObject(in.readString(), MechantCouponDetailBean.class);
        }

        @Override
        public MechantCouponDetailBean[] newArray(int size) {
            // The array starts filled with nulls for the system to fill.
            return new MechantCouponDetailBean[size];
        }
    };

    /**
     * A plain nested type that travels inside the parent's JSON string.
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
