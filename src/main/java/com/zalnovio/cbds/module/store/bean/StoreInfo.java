/*
 * Holds the detail data of one shop as a plain bean: flat strings for name, addresses, phone and
 * spend, a list of photo strings, and three nested beans for opening time, map position and member
 * card. Whether the member card shows depends on the showMemberCard flag, not on shopMemberCardVo
 * being present, and the bean keeps both without linking them.
 */
package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * Details of one shop. showMemberCard "0" hides the member card, "1" means the user has it.
 */
public class StoreInfo {

    private long id;
    private String name;
    private String headImage;
    /**
     * Short and full address are separate fields; neither is derived from the other.
     */
    private String simpleAddress;
    private String address;
    private String telephone;
    private String autograph;
    /**
     * Per-person spend as display text; nothing parses it here.
     */
    private String perCapitaConsumption;
    private BusinessBean business;
    /**
     * May be null or empty; the getter returns the stored list itself, so changes to it show in
     * this bean.
     */
    private List<String> photos;
    /**
     * Null until set, so reading lat or lng needs a null check first.
     */
    private LocationBean location;
    /**
     * Card id as a string, kept apart from shopMemberCardVo, which holds the card's title and
     * image.
     */
    private String cardId;
    /**
     * A text flag, so compare it with "0" or "1" as strings; no other value is given a meaning.
     */
    private String showMemberCard;
    private ShopMemberCardVoBean shopMemberCardVo;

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

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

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

    public String getPerCapitaConsumption() {
        return perCapitaConsumption;
    }

    public void setPerCapitaConsumption(String perCapitaConsumption) {
        this.perCapitaConsumption = perCapitaConsumption;
    }

    public BusinessBean getBusiness() {
        return business;
    }

    public void setBusiness(BusinessBean business) {
        this.business = business;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public void setPhotos(List<String> photos) {
        this.photos = photos;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getShowMemberCard() {
        return showMemberCard;
    }

    public void setShowMemberCard(String showMemberCard) {
        this.showMemberCard = showMemberCard;
    }

    public ShopMemberCardVoBean getShopMemberCardVo() {
        return shopMemberCardVo;
    }

    public void setShopMemberCardVo(ShopMemberCardVoBean shopMemberCardVo) {
        this.shopMemberCardVo = shopMemberCardVo;
    }

    /**
     * Wraps only the opening time as one string.
     */
    public static class BusinessBean {

        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

    /**
     * Both coordinates default to 0.0 when never set, so an unset position reads as 0,0.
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
     * Title and image of the card; shopHeadImage is stored on its own and need not match the
     * shop's headImage.
     */
    public static class ShopMemberCardVoBean {

        private String title;
        private String shopHeadImage;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShopHeadImage() {
            return shopHeadImage;
        }

        public void setShopHeadImage(String shopHeadImage) {
            this.shopHeadImage = shopHeadImage;
        }
    }
}
