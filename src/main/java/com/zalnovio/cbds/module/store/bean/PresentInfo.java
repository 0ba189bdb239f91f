/*
 * Holds the detail of one gift pack or discount as plain data. A nested ContentListBean holds the
 * display lines and a nested ShopBean holds the shop's contact details and location. These nested
 * types share names with those in Present2Bean but are distinct classes with different fields.
 * Getters return stored values unchanged and setters do no checks.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * Details of one gift pack or discount. validDays 0 means it runs until endTime.
 */
public class PresentInfo {

    private long id;
    private String name;
    private String icon;
    /**
     * type is an int and typeStr is its display text. Nothing here keeps the two consistent, and
     * an unset type reads 0.
     */
    private int type;
    private String typeStr;
    private String discount;
    private String thresholdAmount;
    /**
     * quota is a string here but a long in PresentRequest, so moving a value between the two needs
     * parsing or formatting.
     */
    private String quota;
    /**
     * A primitive int, so a detail sent without validDays reads 0 and takes the endTime meaning,
     * which makes endTime the field to show.
     */
    private int validDays;
    private String endTime;
    /**
     * limited is a string here but an int in PresentRequest, so comparing it with a request's
     * value needs a conversion.
     */
    private String limited;
    /**
     * Free text with no length or format checks applied here.
     */
    private String detail;
    private ContentListBean contentList;
    private ShopBean shop;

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

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public int getValidDays() {
        return validDays;
    }

    public void setValidDays(int validDays) {
        this.validDays = validDays;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLimited() {
        return limited;
    }

    public void setLimited(String limited) {
        this.limited = limited;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ContentListBean getContentList() {
        return contentList;
    }

    public void setContentList(ContentListBean contentList) {
        this.contentList = contentList;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public static class ContentListBean {

        private String title;
        /**
         * validDay is free text kept apart from the numeric validDays of the outer class, and
         * nothing here derives one from the other.
         */
        private String validDay;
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

        public String getGoodsScan() {
            return goodsScan;
        }

        public void setGoodsScan(String goodsScan) {
            this.goodsScan = goodsScan;
        }
    }

    /**
     * The shop's contact details and position. lat and lng default to 0.0, so a shop sent without
     * them sits at 0,0 rather than reading as absent.
     */
    public static class ShopBean {

        private String name;
        private String headImage;
        private String telephone;
        private String address;
        private double lat;
        private double lng;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
