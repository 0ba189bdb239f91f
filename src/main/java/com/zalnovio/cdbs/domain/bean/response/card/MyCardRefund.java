package com.zalnovio.cdbs.domain.bean.response.card;

/**
 * Reply of a coupon refund. No field of it is read yet.
 */
public class MyCardRefund {
}
