/*
 * Wraps the catItems list of MallCategory entries; the reference is stored and returned as given,
 * null until set.
 */
package com.zalnovio.cdbs.domain.bean.response.mall;

import java.util.List;

public class MallCategoryResponse {

    private List<MallCategory> catItems;

    public List<MallCategory> getCatItems() {
        return catItems;
    }

    public void setCatItems(List<MallCategory> catItems) {
        this.catItems = catItems;
    }
}
