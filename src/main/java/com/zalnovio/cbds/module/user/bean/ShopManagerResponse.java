/*
 * Mutable holder for a shop-management reply. It carries the shop's details in ShopBean, order
 * totals in OrderStaticsBean, a numeric status with its own String form, and two boolean switches.
 * Every type here has only fields with getters and setters, so nothing validates values or keeps
 * status and statuStr consistent. The nested classes are static, so they can be built and filled
 * without an outer instance.
 */
package com.zalnovio.cbds.module.user.bean;

public class ShopManagerResponse {

    private ShopBean shop;
    private boolean isIllegalProductsOn;
    /**
     * Text kept beside status; neither field is derived from the other.
     */
    private String statuStr;
    private int status;
    private boolean isBuyMarketTools;
    private OrderStaticsBean orderStatics;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * The boolean accessors repeat the is prefix (isIsIllegalProductsOn, isIsBuyMarketTools) to
     * match the field names.
     */
    public boolean isIsIllegalProductsOn() {
        return isIllegalProductsOn;
    }

    public void setIsIllegalProductsOn(boolean isIllegalProductsOn) {
        this.isIllegalProductsOn = isIllegalProductsOn;
    }

    public String getStatuStr() {
        return statuStr;
    }

    public void setStatuStr(String statuStr) {
        this.statuStr = statuStr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsBuyMarketTools() {
        return isBuyMarketTools;
    }

    public void setIsBuyMarketTools(boolean isBuyMarketTools) {
        this.isBuyMarketTools = isBuyMarketTools;
    }

    public OrderStaticsBean getOrderStatics() {
        return orderStatics;
    }

    public void setOrderStatics(OrderStaticsBean orderStatics) {
        this.orderStatics = orderStatics;
    }

    /**
     * Shop details. Coordinates are doubles, while distance and per-capita consumption stay
     * Strings, so callers must parse those before doing any arithmetic.
     */
    public static class ShopBean {

        private String name;
        private String address;
        private String headImage;
        private String telephone;
        private String autograph;
        private String simpleAddress;
        /**
         * lng and lat default to 0.0 when never set, which cannot be told apart from a real zero
         * coordinate.
         */
        private double lng;
        private double lat;
        private String perCapitaConsumption;
        private long id;
        /**
         * Stored as given; this class never computes it from lng and lat.
         */
        private String distance;

        public String getSimpleAddress() {
            return simpleAddress;
        }

        public void setSimpleAddress(String simpleAddress) {
            this.simpleAddress = simpleAddress;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getPerCapitaConsumption() {
            return perCapitaConsumption;
        }

        public void setPerCapitaConsumption(String perCapitaConsumption) {
            this.perCapitaConsumption = perCapitaConsumption;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }

    /**
     * Order totals: the amount paid is a double and the two counts are ints, all 0 until set.
     */
    public static class OrderStaticsBean {

        private double totalPayAmount;
        private int borrowCouponNum;
        private int orderNum;

        public int getBorrowCouponNum() {
            return borrowCouponNum;
        }

        public void setBorrowCouponNum(int borrowCouponNum) {
            this.borrowCouponNum = borrowCouponNum;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public double getTotalPayAmount() {
            return totalPayAmount;
        }

        public void setTotalPayAmount(double totalPayAmount) {
            this.totalPayAmount = totalPayAmount;
        }
    }
}
