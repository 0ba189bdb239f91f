/*
 * Represents one row of the nearby shop list by pairing its own ShopBean with region and location
 * types borrowed from MechantHomeBean. The row's ShopBean also borrows
 * MechantHomeBean.ActivityBean, so list rows and the home page read region, distance and activity
 * through the same classes. Any of the three top-level objects is null when the response omits it.
 */
package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * A shop in the nearby list.
 */
public class MechantListBean {

    private ShopBean shop;
    private MechantHomeBean.RegionBean region;
    /**
     * The lat and lng inside are boxed Doubles, so null-check them before unboxing.
     */
    private MechantHomeBean.LocationBean location;

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public MechantHomeBean.RegionBean getRegion() {
        return region;
    }

    public void setRegion(MechantHomeBean.RegionBean region) {
        this.region = region;
    }

    public MechantHomeBean.LocationBean getLocation() {
        return location;
    }

    public void setLocation(MechantHomeBean.LocationBean location) {
        this.location = location;
    }

    /**
     * Unlike MechantHomeBean, this carries the shop id, which the home bean has no field for.
     */
    public static class ShopBean {

        private long id;
        private String name;
        private String headImage;
        private String autograph;
        private String perCapitaConsumption;
        /**
         * A shared type whose endTime reads 0 when not sent.
         */
        private MechantHomeBean.ActivityBean activity;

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

        public String getPerCapitaConsumption() {
            return perCapitaConsumption;
        }

        public void setPerCapitaConsumption(String perCapitaConsumption) {
            this.perCapitaConsumption = perCapitaConsumption;
        }

        public MechantHomeBean.ActivityBean getActivity() {
            return activity;
        }

        public void setActivity(MechantHomeBean.ActivityBean activity) {
            this.activity = activity;
        }
    }
}
