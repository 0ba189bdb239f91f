/*
 * Acts only as a namespace: the outer class has no fields. The data sits in its static nested
 * ShopBean and RegionBean, linked through ShopBean's region field, which stays null when absent.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * A shop near the user; its ShopBean is also the shop shown on a circle owner's home.
 */
public class MechantNearBean {

    /**
     * Unlike MechantListBean.ShopBean, this nests the region inside itself and has no
     * perCapitaConsumption or activity.
     */
    public static class ShopBean {

        private long id;
        private String name;
        private String headImage;
        private String autograph;
        private RegionBean region;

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

        public String getAutograph() {
            return autograph;
        }

        public void setAutograph(String autograph) {
            this.autograph = autograph;
        }

        public RegionBean getRegion() {
            return region;
        }

        public void setRegion(RegionBean region) {
            this.region = region;
        }
    }

    /**
     * Distinct from MechantHomeBean.RegionBean despite having the same single field, so the two
     * cannot stand in for each other.
     */
    public static class RegionBean {

        private String regionName;

        public String getRegionName() {
            return regionName;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }
    }
}
