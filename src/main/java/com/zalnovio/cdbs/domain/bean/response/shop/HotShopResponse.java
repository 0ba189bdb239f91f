package com.zalnovio.cdbs.domain.bean.response.shop;

/**
 * A shop in the hot list or the search result; also kept as search history.
 */
public class HotShopResponse {

    private long id;
    private String name;
    private String distance;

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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
