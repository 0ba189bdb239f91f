/*
 * Holds everything a coupon detail view shows as plain fields: prices, sale counts and int flags,
 * text lists for detail, notes, rules and pictures, and nested holders for shop, location, specs
 * and two related objects. Prices here are floats, while Coupon uses a double and a String, so
 * values copied between the two classes need converting. With specs, each entry in skuInfo's data
 * list has its own payAmount, surplus and divideAmount beside the coupon-level ones. No field is
 * derived from another in code.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * Details of one shop coupon. isSpecs 1 means the coupon has specs (skuInfo) and specsPrice applies;
 * status 1 is on sale (0 waiting, 2 withdrawn, 3 expired, 4 in review); type 0 is a voucher, else a package.
 */
public class CouponInfo {

    private long id;
    private String title;
    private String icon;
    private int type;
    /**
     * An unset status reads 0, the same as waiting, and any code outside 0 to 4 has no listed
     * meaning.
     */
    private int status;
    /**
     * payAmount and specsPrice are floats, which hold about seven significant digits, for example
     * 1234567.89 is stored as 1234567.875; format to two decimals before showing.
     */
    private float payAmount;
    private String tradeAmount;
    /**
     * specsPrice reads 0.0 when unset, so a zero here alone does not tell whether a spec price was
     * given.
     */
    private float specsPrice;
    /**
     * refundAmount, divideAmount and circleShareDivide are text, unlike the float prices above, so
     * they need parsing before any arithmetic.
     */
    private String refundAmount;
    private String divideAmount;
    private String circleShareDivide;
    /**
     * sell and surplus are ints here, while Coupon keeps surplus as text, so a value moved between
     * the two classes must be converted.
     */
    private int sell;
    private int surplus;
    /**
     * limited is a long, unlike the int counts beside it, and it reads 0 when unset.
     */
    private long limited;
    /**
     * The three is-flags are ints, not booleans; each reads 0 when unset and is tested by
     * comparing with a number such as 1.
     */
    private int isSpecs;
    private int isOnlineSales;
    private int isTicket;
    /**
     * expiryDate is unparsed text.
     */
    private String expiryDate;
    /**
     * detail, note, rules and rotationChart are lists of text that stay null when unset, so check
     * each for null before iterating.
     */
    private List<String> detail;
    private List<String> note;
    private List<String> rules;
    /**
     * graphicDetails is a single string, not a list like the fields around it.
     */
    private String graphicDetails;
    private List<String> rotationChart;
    /**
     * By JavaBeans naming these accessors give a property named secondKillCoupon, a different name
     * from Coupon's seckillCoupon, so the two flags do not map to the same key.
     */
    private boolean isSecondKillCoupon;
    /**
     * ShopCouponSeckillDto and ShareEnableVo are used by simple name without an import, so they
     * resolve to types in this same package.
     */
    private ShopCouponSeckillDto shopCouponSeckillDto;
    private ShareEnableVo shareEnableVo;
    /**
     * shop, location and skuInfo are references that stay null until set.
     */
    private ShopBean shop;
    private LocationBean location;
    private SkuInfoBean skuInfo;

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

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public String getTradeAmount() {
        return tradeAmount;
    }

    public void setTradeAmount(String tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public float getSpecsPrice() {
        return specsPrice;
    }

    public void setSpecsPrice(float specsPrice) {
        this.specsPrice = specsPrice;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getDivideAmount() {
        return divideAmount;
    }

    public void setDivideAmount(String divideAmount) {
        this.divideAmount = divideAmount;
    }

    public String getCircleShareDivide() {
        return circleShareDivide;
    }

    public void setCircleShareDivide(String circleShareDivide) {
        this.circleShareDivide = circleShareDivide;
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

    public long getLimited() {
        return limited;
    }

    public void setLimited(long limited) {
        this.limited = limited;
    }

    public int getIsSpecs() {
        return isSpecs;
    }

    public void setIsSpecs(int isSpecs) {
        this.isSpecs = isSpecs;
    }

    public int getIsOnlineSales() {
        return isOnlineSales;
    }

    public void setIsOnlineSales(int isOnlineSales) {
        this.isOnlineSales = isOnlineSales;
    }

    public int getIsTicket() {
        return isTicket;
    }

    public void setIsTicket(int isTicket) {
        this.isTicket = isTicket;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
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

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public String getGraphicDetails() {
        return graphicDetails;
    }

    public void setGraphicDetails(String graphicDetails) {
        this.graphicDetails = graphicDetails;
    }

    public List<String> getRotationChart() {
        return rotationChart;
    }

    public void setRotationChart(List<String> rotationChart) {
        this.rotationChart = rotationChart;
    }

    public boolean isSecondKillCoupon() {
        return isSecondKillCoupon;
    }

    public void setSecondKillCoupon(boolean isSecondKillCoupon) {
        this.isSecondKillCoupon = isSecondKillCoupon;
    }

    public ShopCouponSeckillDto getShopCouponSeckillDto() {
        return shopCouponSeckillDto;
    }

    public void setShopCouponSeckillDto(ShopCouponSeckillDto shopCouponSeckillDto) {
        this.shopCouponSeckillDto = shopCouponSeckillDto;
    }

    public ShareEnableVo getShareEnableVo() {
        return shareEnableVo;
    }

    public void setShareEnableVo(ShareEnableVo shareEnableVo) {
        this.shareEnableVo = shareEnableVo;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public SkuInfoBean getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(SkuInfoBean skuInfo) {
        this.skuInfo = skuInfo;
    }

    /**
     * Shop holder with a long id and contact text; the id reads 0 when unset.
     */
    public static class ShopBean {

        private long id;
        private String name;
        private String telephone;
        private String address;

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
    }

    /**
     * lat and lng are doubles that read 0.0 when unset, so an unset location looks like the point
     * 0,0.
     */
    public static class LocationBean {

        private double lat;
        private double lng;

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

    /**
     * Spec groups (sku, each with its values attr) and the priced combinations (data, matched by code).
     */
    public static class SkuInfoBean {

        /**
         * Either list stays null when unset, and no code here links a chosen attr to a data entry,
         * so callers search data by code themselves.
         */
        private List<SkuBean> sku;
        private List<DataBean> data;

        public List<SkuBean> getSku() {
            return sku;
        }

        public void setSku(List<SkuBean> sku) {
            this.sku = sku;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class SkuBean {

            /**
             * Spec group and value ids are ints, unlike the long coupon id.
             */
            private int id;
            private String name;
            /**
             * attr holds the group's values and is null when unset.
             */
            private List<AttrBean> attr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<AttrBean> getAttr() {
                return attr;
            }

            public void setAttr(List<AttrBean> attr) {
                this.attr = attr;
            }

            /**
             * One value within a spec group: an int id and a display name.
             */
            public static class AttrBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class DataBean {

            /**
             * One priced combination; its own surplus, payAmount and divideAmount sit beside the
             * coupon-level fields of the same names.
             */
            private int id;
            /**
             * code is text, so matching a combination by it means string equality.
             */
            private String code;
            /**
             * The per-combination surplus is an int that reads 0 when unset.
             */
            private int surplus;
            /**
             * payAmount is a float like the coupon-level one, while divideAmount stays text.
             */
            private float payAmount;
            private String divideAmount;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getSurplus() {
                return surplus;
            }

            public void setSurplus(int surplus) {
                this.surplus = surplus;
            }

            public float getPayAmount() {
                return payAmount;
            }

            public void setPayAmount(float payAmount) {
                this.payAmount = payAmount;
            }

            public String getDivideAmount() {
                return divideAmount;
            }

            public void setDivideAmount(String divideAmount) {
                this.divideAmount = divideAmount;
            }
        }
    }
}
