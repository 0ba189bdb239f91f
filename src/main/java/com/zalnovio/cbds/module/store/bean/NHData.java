/*
 * Pairs an untyped payload with an isCoupon flag; readers must cast data, and nothing here ties
 * the flag to the payload's actual type.
 */
package com.zalnovio.cbds.module.store.bean;

public class NHData {
    private Object data;
    private boolean isCoupon;


    public boolean isCoupon() {
        return isCoupon;
    }

    public void setCoupon(boolean coupon) {
        isCoupon = coupon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
