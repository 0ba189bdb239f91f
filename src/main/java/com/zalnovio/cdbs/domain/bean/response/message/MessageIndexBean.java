/*
 * Holds the message-page summary, with one MessageBean per category. Each MessageBean carries the
 * latest title, its time and the unread count. The page reads each category field on its own, so
 * any of them may be null when the server omits it.
 */
package com.zalnovio.cdbs.domain.bean.response.message;

/**
 * The latest message of each category with its unread count.
 */
public class MessageIndexBean {

    /**
     * Each category is independent, and a missing key leaves only that field null.
     */
    private MessageBean notice;
    private MessageBean coupon;
    private MessageBean pay;
    private MessageBean mall;
    private MessageBean charge;
    private MessageBean regionOwner;
    private MessageBean vip;

    public MessageBean getNotice() {
        return notice;
    }

    public void setNotice(MessageBean notice) {
        this.notice = notice;
    }

    public MessageBean getCoupon() {
        return coupon;
    }

    public void setCoupon(MessageBean coupon) {
        this.coupon = coupon;
    }

    public MessageBean getPay() {
        return pay;
    }

    public void setPay(MessageBean pay) {
        this.pay = pay;
    }

    public MessageBean getMall() {
        return mall;
    }

    public void setMall(MessageBean mall) {
        this.mall = mall;
    }

    public MessageBean getCharge() {
        return charge;
    }

    public void setCharge(MessageBean charge) {
        this.charge = charge;
    }

    public MessageBean getRegionOwner() {
        return regionOwner;
    }

    public void setRegionOwner(MessageBean regionOwner) {
        this.regionOwner = regionOwner;
    }

    public MessageBean getVip() {
        return vip;
    }

    public void setVip(MessageBean vip) {
        this.vip = vip;
    }

    public static class MessageBean {

        private String title;
        /**
         * Time in milliseconds; null when the category has no message.
         */
        private Long time;
        /**
         * Primitive int, so an absent count shows as 0 unread.
         */
        private int unread;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Returns the boxed Long; unboxing it to long when the category is empty throws
         * NullPointerException.
         */
        public Long getTime() {
            return time;
        }

        public void setTime(Long time) {
            this.time = time;
        }

        public int getUnread() {
            return unread;
        }

        public void setUnread(int unread) {
            this.unread = unread;
        }
    }
}
