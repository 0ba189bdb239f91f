/*
 * Holds one shop gift pack or discount as plain data: its settings, its take-up counts, and
 * optional fields used for order offers and row selection. The nested ContentListBean carries
 * display text and the nested ShopBean carries only the shop id; both are null until set. Every
 * getter returns the stored value unchanged.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * A gift pack or discount of a shop, with its take-up figures. type 1 is a deduction (amount), else a
 * discount (rate); status 1 is running. usable and deductionRealAmount are filled when offered on an order;
 * position is screen state (the row picked).
 */
public class Present2Bean {

    private long id;
    private String name;
    private String icon;
    /**
     * An int that defaults to 0, so an unset type falls on the non-deduction side and reads as a
     * discount. typeStr is separate display text, and nothing here keeps the two consistent.
     */
    private int type;
    private String typeStr;
    private int status;
    private String statusStr;
    /**
     * discount and thresholdAmount are strings, so comparing an order total against them needs
     * both parsed first. For example, a total of 99 checked against a threshold of "100" must
     * first turn "100" into a number.
     */
    private String discount;
    private String thresholdAmount;
    /**
     * reviced, used and last are take-up counts kept as the strings received, so summing or
     * comparing them requires parsing first.
     */
    private String reviced;
    private String used;
    private String last;
    /**
     * A primitive boolean, so a bean never offered on an order reads false rather than absent.
     */
    private boolean usable;
    private String deductionRealAmount;
    private ContentListBean contentList;
    private ShareEnableVo shareEnable;
    private ShopBean shop;
    /**
     * Defaults to 0, which is also the first row index, so an unset position cannot be told apart
     * from the first row being picked.
     */
    private int position;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getThresholdAmount() {
        return thresholdAmount;
    }

    public void setThresholdAmount(String thresholdAmount) {
        this.thresholdAmount = thresholdAmount;
    }

    public String getReviced() {
        return reviced;
    }

    public void setReviced(String reviced) {
        this.reviced = reviced;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public String getLast() {
        return last;
    }

    public void setLast(String last) {
        this.last = last;
    }

    public boolean getUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }

    public String getDeductionRealAmount() {
        return deductionRealAmount;
    }

    public void setDeductionRealAmount(String deductionRealAmount) {
        this.deductionRealAmount = deductionRealAmount;
    }

    public ContentListBean getContentList() {
        return contentList;
    }

    public void setContentList(ContentListBean contentList) {
        this.contentList = contentList;
    }

    public ShareEnableVo getShareEnable() {
        return shareEnable;
    }

    public void setShareEnable(ShareEnableVo shareEnable) {
        this.shareEnable = shareEnable;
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

    /**
     * Display lines for the pack. This is a separate type from PresentInfo.ContentListBean, which
     * lacks threshold, so instances cannot be shared between the two.
     */
    public static class ContentListBean {

        private String title;
        private String validDay;
        private String threshold;
        private String goodsScan;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValidDay() {
            return validDay;
        }

        public void setValidDay(String validDay) {
            this.validDay = validDay;
        }

        public String getThreshold() {
            return threshold;
        }

        public void setThreshold(String threshold) {
            this.threshold = threshold;
        }

        public String getGoodsScan() {
            return goodsScan;
        }

        public void setGoodsScan(String goodsScan) {
            this.goodsScan = goodsScan;
        }
    }

    /**
     * Only the shop id, a long that reads 0 when none is sent. This is not the same type as the
     * richer PresentInfo.ShopBean.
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
