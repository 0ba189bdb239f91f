/*
 * A paged goods query bean that adds a product type, a sort value, a price range, a keyword and a
 * subcategory to the paging fields of PageLoadMoreRequest; its accessors only store and return
 * values.
 */
package com.zalnovio.cdbs.domain.bean.request.mall;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;

public class GoodReq extends PageLoadMoreRequest {

    /**
     * Primitive fields default to 0 when never set, so an untouched request sends zero for type,
     * sort and both price bounds.
     */
    private int   ptype;
    private int   sort;
    private float sellPriceMin;
    private float sellPriceMax;
    private String keyWord;
    private String subcate;

    public String getSubcate() {
        return subcate;
    }

    public void setSubcate(String subcate) {
        this.subcate = subcate;
    }

    public int getPtype() {
        return ptype;
    }

    public void setPtype(int ptype) {
        this.ptype = ptype;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public float getSellPriceMin() {
        return sellPriceMin;
    }

    public void setSellPriceMin(float sellPriceMin) {
        this.sellPriceMin = sellPriceMin;
    }

    public float getSellPriceMax() {
        return sellPriceMax;
    }

    public void setSellPriceMax(float sellPriceMax) {
        this.sellPriceMax = sellPriceMax;
    }
}
