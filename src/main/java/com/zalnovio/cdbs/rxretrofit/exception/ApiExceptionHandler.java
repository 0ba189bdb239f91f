/*
 * Maps any request error to an ApiException by checking its type in a fixed order, where the first
 * match wins. RxRetroHttp builds one handler per client, each with that client's default message.
 */
package com.zalnovio.cdbs.rxretrofit.exception;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * @Description: 默认的异常处理，把请求中的各种异常统一转换为 ApiException
 * <p>
 * Server failures keep the server's code and message. Every other failure gets the client's
 * default error message.
 */
public class ApiExceptionHandler implements IExceptionHandler {

    private final String defaultErrMsg;

    public ApiExceptionHandler(String defaultErrMsg) {
        this.defaultErrMsg = defaultErrMsg;
    }

    @Override
    public ApiException handleException(Throwable e) {
        // Errors that are already mapped pass through unchanged, including ones thrown by
        // interceptors, so mapping twice changes nothing.
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof ServerException) {
            ServerException se = (ServerException) e;
            return new ApiException(se.getCode(), se.getMessage(), e);
        }
        if (e instanceof SuccessWithNullDataException) {
            return new ApiException("DATA_NULL", e.getMessage(), e);
        }
        // The HTTP status becomes the code: a 404 response yields code "404".
        if (e instanceof HttpException) {
            return new ApiException(String.valueOf(((HttpException) e).code()), defaultErrMsg, e);
        }
        if (e instanceof SocketTimeoutException || e instanceof TimeoutException) {
            return new ApiException("TIMEOUT_ERROR", defaultErrMsg, e);
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException("NETWORK_ERROR", defaultErrMsg, e);
        }
        // Anything unmatched, such as a JSON parse failure, gets the code NOT_CARE.
        return new ApiException("NOT_CARE", defaultErrMsg, e);
    }
}
