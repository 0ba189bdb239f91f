/*
 * Contract for turning any Throwable into one ApiException that callers can handle.
 */
package com.zalnovio.cdbs.rxretrofit.exception;

/**
 * @Description: 项目异常处理接口，具体项目中实现该接口用来处理项目中的异常
 */
public interface IExceptionHandler {

    ApiException handleException(Throwable e);
}
