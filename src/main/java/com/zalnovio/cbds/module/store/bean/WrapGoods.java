package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * Goods page; callers read only the list.
 */
public class WrapGoods {

    private List<Goods> list;

    public List<Goods> getList() {
        return list;
    }

    public void setList(List<Goods> list) {
        this.list = list;
    }
}
