/*
 * Nests an offered card inside a wrapper that also carries the user's display name and picture.
 * The card holder brings the shop's identity, a cover described by coverType and coverData, a
 * count held as text, and a list of gifts that reuses the user module's ItemTicket type. Every
 * member is a plain field with a setter, and no field depends on another in code.
 */
package com.zalnovio.cbds.module.store.bean;

import com.zalnovio.cbds.module.user.bean.ItemTicket;
import java.util.List;

/**
 * A member card offered to the user (not yet claimed), with the user's own name and picture.
 */
public class AddVipCardList2 {

    private String userNickName;
    private String userHeadImage;
    /**
     * Null until set; the card's shop, cover and gifts are reached only through this holder, so
     * check it first.
     */
    private ShopMemberCardVoBean shopMemberCardVo;

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getUserHeadImage() {
        return userHeadImage;
    }

    public void setUserHeadImage(String userHeadImage) {
        this.userHeadImage = userHeadImage;
    }

    public ShopMemberCardVoBean getShopMemberCardVo() {
        return shopMemberCardVo;
    }

    public void setShopMemberCardVo(ShopMemberCardVoBean shopMemberCardVo) {
        this.shopMemberCardVo = shopMemberCardVo;
    }

    public static class ShopMemberCardVoBean {

        /**
         * shopId is a primitive long, so a card whose shop was never set reads 0.
         */
        private long shopId;
        private String shopName;
        private String shopHeadImage;
        private String title;
        /**
         * coverType and coverData are separate fields, and nothing in this class checks that they
         * agree.
         */
        private int coverType;
        private String coverData;
        /**
         * userTotalCount is text, not a number, so parse it before comparing or adding.
         */
        private String userTotalCount;
        /**
         * gifts stays null when unset and may also be empty, so check for null before iterating.
         */
        private List<ItemTicket> gifts;

        public long getShopId() {
            return shopId;
        }

        public void setShopId(long shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopHeadImage() {
            return shopHeadImage;
        }

        public void setShopHeadImage(String shopHeadImage) {
            this.shopHeadImage = shopHeadImage;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getCoverType() {
            return coverType;
        }

        public void setCoverType(int coverType) {
            this.coverType = coverType;
        }

        public String getCoverData() {
            return coverData;
        }

        public void setCoverData(String coverData) {
            this.coverData = coverData;
        }

        public String getUserTotalCount() {
            return userTotalCount;
        }

        public void setUserTotalCount(String userTotalCount) {
            this.userTotalCount = userTotalCount;
        }

        public List<ItemTicket> getGifts() {
            return gifts;
        }

        public void setGifts(List<ItemTicket> gifts) {
            this.gifts = gifts;
        }
    }
}
