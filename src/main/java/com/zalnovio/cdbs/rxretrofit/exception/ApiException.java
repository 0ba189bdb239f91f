package com.zalnovio.cdbs.rxretrofit.exception;

import java.io.IOException;

/**
 * @Description: 统一的请求异常，code 为服务端错误码或本地错误标识
 * <p>
 * Local codes: NETWORK_NOT_OPEN (no network), NETWORK_ERROR (connection failed), TIMEOUT_ERROR,
 * DATA_NULL (success without data), an HTTP status such as "404", or NOT_CARE for anything else.
 * Being an IOException, it can be thrown from an OkHttp interceptor.
 */
public class ApiException extends IOException {

    private String code;

    public ApiException(String code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    /**
     * 获取错误码
     */
    public String getCode() {
        return code;
    }
}
