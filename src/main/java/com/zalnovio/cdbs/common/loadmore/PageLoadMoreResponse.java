/*
 * Generic holder for one page of results; list is null until set, so check it before iterating.
 */
package com.zalnovio.cdbs.common.loadmore;

import java.util.List;

/**
 * 分页返回：{"list":[...]}
 */
public class PageLoadMoreResponse<T> {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
