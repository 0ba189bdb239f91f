/*
 * Holds the state of an opened red packet for display. It carries the packet's text and media, the
 * amounts, the grab outcome and wait time, the sender, counters, receivers, share data, and a
 * coupon or gift pack chosen by mediaType. Nested beans group the sender, counts, receivers, share
 * data and coupon, while the gift pack reuses Gift. Nothing is derived here; each field holds only
 * what was set. Which of coupon or shopGiftVo is filled depends on the code that sets them, so
 * readers check mediaType first.
 */
package com.zalnovio.cbds.module.red.bean;

import java.util.List;

/**
 * A red packet as opened by a user. An empty grabId means it is all taken. mediaType 3 carries a coupon,
 * 4 a gift pack (shopGiftVo); waitingSeconds counts down before it can be grabbed.
 */
public class RedInfo {

    private String content;
    private List<String> links;
    private int mediaType;
    /**
     * number and receivedAmount are text, so they must be parsed before any arithmetic.
     */
    private String number;
    private String receivedAmount;
    /**
     * An unset grabId is null, not empty. Code that applies the empty-means-taken rule must decide
     * on its own how to treat null.
     */
    private String grabId;
    private String grabRemark;
    /**
     * Whole seconds; it defaults to 0 when unset, which reads as no wait before grabbing.
     */
    private int waitingSeconds;
    /**
     * Whether the current user has liked the packet; false by default.
     */
    private boolean liked;
    private UserBean user;
    private CounterBean counter;
    /**
     * Kept as the list given. ReceivesBean has the same two fields as UserBean but is a separate
     * type, so one cannot be passed where the other is expected.
     */
    private List<ReceivesBean> receives;
    private ShareBean share;
    /**
     * Meant for a coupon packet (mediaType 3). For other types it holds whatever was set, possibly
     * null, so check mediaType before reading it.
     */
    private CouponBean coupon;
    /**
     * The gift pack for mediaType 4. It uses the shared Gift type, not a nested class, so Gift's
     * text threshold applies here too.
     */
    private Gift shopGiftVo;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getLinks() {
        return links;
    }

    public void setLinks(List<String> links) {
        this.links = links;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getReceivedAmount() {
        return receivedAmount;
    }

    public void setReceivedAmount(String receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    public String getGrabId() {
        return grabId;
    }

    public void setGrabId(String grabId) {
        this.grabId = grabId;
    }

    public String getGrabRemark() {
        return grabRemark;
    }

    public void setGrabRemark(String grabRemark) {
        this.grabRemark = grabRemark;
    }

    public int getWaitingSeconds() {
        return waitingSeconds;
    }

    public void setWaitingSeconds(int waitingSeconds) {
        this.waitingSeconds = waitingSeconds;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public CounterBean getCounter() {
        return counter;
    }

    public void setCounter(CounterBean counter) {
        this.counter = counter;
    }

    public List<ReceivesBean> getReceives() {
        return receives;
    }

    public void setReceives(List<ReceivesBean> receives) {
        this.receives = receives;
    }

    public ShareBean getShare() {
        return share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public Gift getShopGiftVo() {
        return shopGiftVo;
    }

    public void setShopGiftVo(Gift shopGiftVo) {
        this.shopGiftVo = shopGiftVo;
    }

    public static class UserBean {

        private String nickName;
        private String headImage;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    /**
     * Counts of shares, comments and likes. Each is an int that defaults to 0 when not set.
     */
    public static class CounterBean {

        private int share;
        private int comment;
        private int like;

        public int getShare() {
            return share;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public int getComment() {
            return comment;
        }

        public void setComment(int comment) {
            this.comment = comment;
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }
    }

    public static class ReceivesBean {

        private String nickName;
        private String headImage;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }
    }

    /**
     * The data used when sharing the packet: link, title, image and path, all kept as text.
     */
    public static class ShareBean {

        private String link;
        private String title;
        private String img;
        private String path;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * The coupon summary inside the packet. payAmount is text here, unlike the double in
     * ShopGoods, so values moved between the two need converting.
     */
    public static class CouponBean {

        private long id;
        private String title;
        private String icon;
        private String payAmount;
        private ShopBean shop;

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

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Keeps only the shop id, which reads 0 when unset.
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
}
