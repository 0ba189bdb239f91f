/*
 * Plain data holder for the map payload: three lists of nested beans with getters and setters and
 * no logic of their own. Charge entries carry an id, a content text, a find type and the sender's
 * nickname and head image. User entries wrap a user with an id, uuid, head image and numeric type.
 * Shop entries carry only an id and a latitude/longitude position.
 */
package com.zalnovio.cbds.module.map.bean;

import java.util.List;

/**
 * What the home map shows around the user: red packets (charge), users and shops.
 */
public class MapData {

    /**
     * Each of the three lists is null until its setter is called; nothing here substitutes an
     * empty list.
     */
    private List<ChargeBean> charge;
    private List<UserBeanX> user;
    private List<ShopBean> shop;

    public List<ChargeBean> getCharge() {
        return charge;
    }

    public void setCharge(List<ChargeBean> charge) {
        this.charge = charge;
    }

    public List<UserBeanX> getUser() {
        return user;
    }

    public void setUser(List<UserBeanX> user) {
        this.user = user;
    }

    public List<ShopBean> getShop() {
        return shop;
    }

    public void setShop(List<ShopBean> shop) {
        this.shop = shop;
    }

    /**
     * A red packet. promoteFindType "DIRECTIONAL" marks one sent to chosen users.
     */
    public static class ChargeBean {

        /**
         * Primitive id, so an unset value reads as 0 rather than null.
         */
        private long id;
        private String content;
        private String promoteFindType;
        private UserBean user;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPromoteFindType() {
            return promoteFindType;
        }

        public void setPromoteFindType(String promoteFindType) {
            this.promoteFindType = promoteFindType;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        /**
         * A different class from UserBeanX.UserBean despite the same simple name; it holds only
         * the display fields, so refer to each through its outer class when importing.
         */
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
    }

    /**
     * Holds one nested user object; its UserBean adds id, uuid and userType to the head image that
     * the charge's sender lacks.
     */
    public static class UserBeanX {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public static class UserBean {

            private long id;
            private String uuid;
            private String headImage;
            /**
             * Plain int whose values are not interpreted anywhere in this class; an unset type
             * reads as 0.
             */
            private int userType;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }
        }
    }

    /**
     * A shop is reduced to its id and a position object; the position is null until set.
     */
    public static class ShopBean {

        private long id;
        private PositionBean position;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public PositionBean getPosition() {
            return position;
        }

        public void setPosition(PositionBean position) {
            this.position = position;
        }

        /**
         * Coordinates are doubles; when unset both read as 0.0, the same as a real point at
         * latitude 0, longitude 0.
         */
        public static class PositionBean {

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
    }
}
