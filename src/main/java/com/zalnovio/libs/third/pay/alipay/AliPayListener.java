package com.zalnovio.libs.third.pay.alipay;

/**
 * Alipay result: status is the SDK result status, result the SDK result JSON, message its memo.
 */
public interface AliPayListener {

    void aliPaySuccess(String status, String result, String message);

    void aliPayFail(String status, String result, String message);

    /**
     * The payment is still being processed.
     */
    void aliPaying(String status, String result, String message);
}
