/*
 * Wraps one keyword as a search body; the setter stores it unchanged, null included.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * Body of a coupon search.
 */
public class SearchRequest {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
