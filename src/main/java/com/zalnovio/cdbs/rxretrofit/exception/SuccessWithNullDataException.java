/*
 * A message plus a string error code, built the same way as ServerException, with an optional
 * cause passed to IOException. The code is set only in the constructors, since it is private and
 * has no setter.
 */
package com.zalnovio.cdbs.rxretrofit.exception;

import java.io.IOException;

/**
 * @Description: 约定异常
 */
public class SuccessWithNullDataException extends IOException {

    /**
     * 错误码
     */
    private String code;


    public SuccessWithNullDataException(String detailMessage, String code) {
        super(detailMessage);
        this.code = code;
    }

    public SuccessWithNullDataException(String message, String code, Throwable cause) {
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
