/*
 * Bundles what the shop opening page needs: the user, the shop's application state and a list of
 * price offers. Only PriceBean is Parcelable, so a single offer can be passed between components
 * while the outer response and ShopApplyBean cannot. A PriceBean is parcelled as one fastjson
 * string and rebuilt from it by CREATOR.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * The shop opening page: the user, the shop application and the prices on offer.
 */
public class MerchantPriceResponse {

    private UserInfo user;
    private ShopApplyBean shopApply;
    /**
     * Null when absent. Each PriceBean stands alone and can be parcelled by itself.
     */
    private List<PriceBean> price;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public ShopApplyBean getShopApply() {
        return shopApply;
    }

    public void setShopApply(ShopApplyBean shopApply) {
        this.shopApply = shopApply;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    /**
     * status 0 not certified, 1 certified until expireDate.
     */
    public static class ShopApplyBean {

        /**
         * Defaults to 0, the not-certified code, when absent.
         */
        private int status;
        /**
         * A raw string, and nothing here parses the date.
         */
        private String expireDate;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }
    }

    /**
     * One offer: pay payAmount instead of tradeAmount for desc; recentBuy counts recent buyers.
     */
    public static class PriceBean implements Parcelable {

        /**
         * A boxed Double, so payAmount can be null while tradeAmount, a primitive double, falls
         * back to 0.0. Unbox it only after a null check.
         */
        private Double payAmount;
        private double tradeAmount;
        private String desc;
        private int recentBuy;
        /**
         * Held as one string, and nothing here parses it.
         */
        private String extendParams;

        public Double getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(Double payAmount) {
            this.payAmount = payAmount;
        }

        public double getTradeAmount() {
            return tradeAmount;
        }

        public void setTradeAmount(double tradeAmount) {
            this.tradeAmount = tradeAmount;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getRecentBuy() {
            return recentBuy;
        }

        public void setRecentBuy(int recentBuy) {
            this.recentBuy = recentBuy;
        }

        public String getExtendParams() {
            return extendParams;
        }

        public void setExtendParams(String extendParams) {
            this.extendParams = extendParams;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds only a string.
            return 0;
        }

        /**
         * Parcels the bean as its JSON form; CREATOR reads it back the same way.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // flags is ignored, and fastjson leaves a null payAmount out of the string by default.
            dest.writeString(JSON.toJSONString(this));
        }

        public static final Creator<PriceBean> CREATOR = new Creator<PriceBean>() {
            @Override
            public PriceBean createFromParcel(Parcel in) {
                // Reads the one string written above, so a payAmount left out comes back null.
                return JSON.parseObject(in.readString(), PriceBean.class);
            }

            @Override
            public PriceBean[] newArray(int size) {
                // The array starts filled with nulls.
                return new PriceBean[size];
            }
        };
    }
}
