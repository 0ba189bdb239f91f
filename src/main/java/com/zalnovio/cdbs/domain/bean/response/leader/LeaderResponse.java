/*
 * Gathers what the owner upgrade page needs in one reply: the inviting partner's id, the user, the
 * VIP state with its shop audit value, and the list of price offers. VipBean nests ShopBean, so
 * reading the audit value goes from vip to shop to audit, and any step along that path can be
 * null. Each PriceBean holds one offer.
 */
package com.zalnovio.cdbs.domain.bean.response.leader;

import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

import java.util.List;

/**
 * The circle owner upgrade page: current VIP state, the user, the prices on offer and the
 * partner who invited the user.
 */
public class LeaderResponse {

    /**
     * The partner id is kept as a string, not a number.
     */
    private String brokerInviteId;
    private UserInfo user;
    private VipBean vip;
    private List<PriceBean> prices;

    public String getBrokerInviteId() {
        return brokerInviteId;
    }

    public void setBrokerInviteId(String brokerInviteId) {
        this.brokerInviteId = brokerInviteId;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public VipBean getVip() {
        return vip;
    }

    public void setVip(VipBean vip) {
        this.vip = vip;
    }

    public List<PriceBean> getPrices() {
        return prices;
    }

    public void setPrices(List<PriceBean> prices) {
        this.prices = prices;
    }

    /**
     * status 0 not yet owner, 1 owner; expireDate in milliseconds.
     */
    public static class VipBean {

        private int status;
        private long expireDate;
        /**
         * shop is null unless it is set, so check it before calling getAudit.
         */
        private ShopBean shop;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getExpireDate() {
            return expireDate;
        }

        public void setExpireDate(long expireDate) {
            this.expireDate = expireDate;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class ShopBean {

            /**
             * audit defaults to 0 when never set.
             */
            private int audit;

            public int getAudit() {
                return audit;
            }

            public void setAudit(int audit) {
                this.audit = audit;
            }
        }
    }

    /**
     * One upgrade offer: pay payAmount instead of tradeAmount for desc; recentBuy counts recent buyers.
     */
    public static class PriceBean {

        private long id;
        /**
         * payAmount is a boxed Double while tradeAmount is a primitive double. payAmount can
         * therefore be null, and unboxing a null into a double throws NullPointerException;
         * tradeAmount falls back to 0.0 instead.
         */
        private Double payAmount;
        private double tradeAmount;
        private String desc;
        private int recentBuy;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        /**
         * Returns the boxed value; for example, with payAmount null and tradeAmount 99.0, the test
         * payAmount < tradeAmount throws on unboxing, so check for null first.
         */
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
    }
}
