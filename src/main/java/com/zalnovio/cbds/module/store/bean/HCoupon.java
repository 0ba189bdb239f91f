package com.zalnovio.cbds.module.store.bean;

/**
 * A coupon on the store home feed: the same shape as a listed coupon.
 */
public class HCoupon extends Coupon {
}
