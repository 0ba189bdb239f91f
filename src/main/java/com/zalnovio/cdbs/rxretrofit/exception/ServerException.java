/*
 * An IOException that also carries a string error code, readable through getCode. Both
 * constructors store the code, and the second also passes a cause to IOException.
 */
package com.zalnovio.cdbs.rxretrofit.exception;

import java.io.IOException;

/**
 * @Description: 约定异常
 */
public class ServerException extends IOException {

    /**
     * 错误码
     */
    private String code;


    public ServerException(String detailMessage, String code) {
        super(detailMessage);
        this.code = code;
    }

    public ServerException(String message, String code, Throwable cause) {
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
