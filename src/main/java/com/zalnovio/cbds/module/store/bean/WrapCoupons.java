package com.zalnovio.cbds.module.store.bean;

import java.util.List;

/**
 * Coupon page; callers read only the list.
 */
public class WrapCoupons {

    private List<Coupon> list;

    public List<Coupon> getList() {
        return list;
    }

    public void setList(List<Coupon> list) {
        this.list = list;
    }
}
