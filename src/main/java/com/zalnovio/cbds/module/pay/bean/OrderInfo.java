/*
 * Carries one chosen coupon order between screens. It holds identity and display fields, prices,
 * seckill flags, shop location, quantity, the chosen spec entry and the spec list itself. Every
 * member is a plain field with a getter and a setter, and no price is derived here. Whoever fills
 * it keeps price equal to rawPrice times number; for example, rawPrice 12.5 with number 2 gives
 * price 25.0. Nothing in this class checks that rule.
 */
package com.zalnovio.cbds.module.pay.bean;

import com.zalnovio.cbds.module.store.bean.CouponInfo;
import java.util.List;

/**
 * What the coupon screen hands to the order screen (as JSON): the coupon, the chosen spec and the prices.
 * price is the total for the chosen quantity, rawPrice the unit price.
 */
public class OrderInfo {

    private long id;
    private String icon;
    private String title;
    /**
     * A float keeps only about seven significant digits, so a total such as 12345.67 may read back
     * slightly off. Compare prices with a tolerance, not with exact equality.
     */
    private float price;
    private float rawPrice;
    private boolean specification;
    /**
     * secKill and seckillId are set independently of each other. The id reads 0 whenever it was
     * never set, so test secKill, not the id.
     */
    private boolean secKill;
    private long seckillId;
    /**
     * The rules list is stored and returned as the same reference. Changes through either the
     * caller's list or getRules() are seen by both.
     */
    private List<String> rules;
    private long shopId;
    /**
     * Both coordinates default to 0.0 when not set, which is also a valid point, so nothing here
     * marks them as missing.
     */
    private double shopLat;
    private double shopLng;
    /**
     * The chosen quantity, which price depends on; it defaults to 0 when never set.
     */
    private int number;
    private String code;
    private int dataId;
    private String name;
    /**
     * Stored and returned as the same reference, so edits made through getDataBeans() change this
     * object's spec list too.
     */
    private List<CouponInfo.SkuInfoBean.DataBean> dataBeans;
    /**
     * isOnlineSales and isTicket are int flags, not booleans, and nothing in this class interprets
     * their values.
     */
    private int isOnlineSales;
    private int isTicket;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getRawPrice() {
        return rawPrice;
    }

    public void setRawPrice(float rawPrice) {
        this.rawPrice = rawPrice;
    }

    public boolean isSpecification() {
        return specification;
    }

    public void setSpecification(boolean specification) {
        this.specification = specification;
    }

    public boolean isSecKill() {
        return secKill;
    }

    public void setSecKill(boolean secKill) {
        this.secKill = secKill;
    }

    public long getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(long seckillId) {
        this.seckillId = seckillId;
    }

    public List<String> getRules() {
        return rules;
    }

    public void setRules(List<String> rules) {
        this.rules = rules;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public double getShopLat() {
        return shopLat;
    }

    public void setShopLat(double shopLat) {
        this.shopLat = shopLat;
    }

    public double getShopLng() {
        return shopLng;
    }

    public void setShopLng(double shopLng) {
        this.shopLng = shopLng;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getDataId() {
        return dataId;
    }

    public void setDataId(int dataId) {
        this.dataId = dataId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CouponInfo.SkuInfoBean.DataBean> getDataBeans() {
        return dataBeans;
    }

    public void setDataBeans(List<CouponInfo.SkuInfoBean.DataBean> dataBeans) {
        this.dataBeans = dataBeans;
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
}
