package com.zalnovio.cdbs.rxretrofit.interfaces;

/**
 * @Description: 接口返回的统一外层结构
 * <p>
 * The converter parses every body as the client's result class. A failed result becomes a
 * ServerException; otherwise the JSON field named by getDataField() is parsed into the type the
 * Api method declares.
 */
public interface IApiResult {

    boolean isSuccess();

    String getResultCode();

    String getResultMsg();

    /**
     * Name of the JSON field that carries the payload.
     */
    String getDataField();
}
