package com.zalnovio.cbds.module.statistics.bean;

import java.util.List;

/**
 * Paged list as the server sends it; totalResult counts every row, not just this page.
 */
public class Wrap<T> {

    private List<T> list;
    private int totalResult;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalResult() {
        return totalResult;
    }
}
