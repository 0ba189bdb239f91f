/*
 * Plain request bean for a purchase, with ids, quantity, amount, sharer, remark and seckill fields
 * at the top level and two optional nested blocks for delivery and ticket data; it holds no logic
 * beyond getters and setters.
 */
package com.zalnovio.cbds.module.pay.bean;

/**
 * Body of a coupon purchase. express is sent only for goods sold online, ticket only for tickets.
 */
public class BuyRequest {

    /**
     * id and seckillId are primitive longs and read as 0 when unset, while the String fields and
     * nested blocks read as null.
     */
    private long id;
    private String skuId;
    private int num;
    /**
     * Kept as text; no parsing or rounding of the amount happens in this class.
     */
    private String payAmount;
    private String sharerId;
    private String remark;
    private String giftReviveId;
    /**
     * A String flag rather than a boolean; its accepted values are not checked here.
     */
    private String isSecKill;
    private long seckillId;
    /**
     * Both nested blocks stay null unless their setters are called.
     */
    private ExpressBean express;
    private TicketBean ticket;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getSharerId() {
        return sharerId;
    }

    public void setSharerId(String sharerId) {
        this.sharerId = sharerId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGiftReviveId() {
        return giftReviveId;
    }

    public void setGiftReviveId(String giftReviveId) {
        this.giftReviveId = giftReviveId;
    }

    public String getIsSecKill() {
        return isSecKill;
    }

    public void setIsSecKill(String isSecKill) {
        this.isSecKill = isSecKill;
    }

    public long getSeckillId() {
        return seckillId;
    }

    public void setSeckillId(long seckillId) {
        this.seckillId = seckillId;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public TicketBean getTicket() {
        return ticket;
    }

    public void setTicket(TicketBean ticket) {
        this.ticket = ticket;
    }

    /**
     * Recipient name, phone and address for delivery.
     */
    public static class ExpressBean {

        private String username;
        private String mobile;
        private String address;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    /**
     * Visitor name, phone and visit time; playTime is plain text with no format enforced here.
     */
    public static class TicketBean {

        private String visitor;
        private String mobile;
        private String playTime;

        public String getVisitor() {
            return visitor;
        }

        public void setVisitor(String visitor) {
            this.visitor = visitor;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }
    }
}
