/*
 * Adds a single category string to the paging fields of PageLoadMoreRequest; it stays null until
 * setCategory is called.
 */
package com.zalnovio.cdbs.domain.bean.request.message;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

/**
 * Paged messages of one category.
 */
public class MessageOtherReq extends PageLoadMoreRequest {

    private String category;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
