/*
 * Holds the coupons usable at one shop in two lists of the same CouponBean shape, vouchers and set
 * meals. The page picks from either list.
 */
package com.zalnovio.cdbs.domain.bean.response.shop;

import java.util.List;

/**
 * The coupons the user can pay a shop with: vouchers and set meals.
 */
public class ShopCouponBean {

    /**
     * Either list is null, not empty, when its key is absent, so check both before iterating.
     */
    private List<CouponBean> voucher;
    private List<CouponBean> setMeal;

    public List<CouponBean> getVoucher() {
        return voucher;
    }

    public void setVoucher(List<CouponBean> voucher) {
        this.voucher = voucher;
    }

    public List<CouponBean> getSetMeal() {
        return setMeal;
    }

    public void setSetMeal(List<CouponBean> setMeal) {
        this.setMeal = setMeal;
    }

    public static class CouponBean {

        /**
         * The coupon id; 0 when missing, because the field is primitive.
         */
        private long id;
        private String title;
        /**
         * The amount in the coupon's own entry, read as a double.
         */
        private double tradeAmount;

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

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }
    }
}
