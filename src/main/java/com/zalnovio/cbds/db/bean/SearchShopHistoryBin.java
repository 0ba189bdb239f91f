/*
 * Entry of the shop search history, written and read as a JSON object with id and name by fastjson
 * in DbShopHistoryUtils.
 */
package com.zalnovio.cbds.db.bean;

/**
 * 店铺搜索历史：店铺 id 与名称
 */
public class SearchShopHistoryBin {

    private long id;
    private String name;

    public SearchShopHistoryBin() {
    }

    public SearchShopHistoryBin(long id, String name) {
        this.id = id;
        this.name = name;
    }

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
}
