/*
 * Integer failure codes that tell a service-side failure (1) apart from a connection failure (2).
 */
package com.zalnovio.cbds.net.config;

public interface  HttpConstant {
    /**
     * 失败状态码：失败原因。可能是数据错误，也可能是服务器错误，亦可能是网络问题
     */
    public static final int FAILED_SERVICE = 1;
    /**
     * 失败状态码:请求错误。可能是服务器错误，亦可能是网络问题
     */
    public static final int FAILED_CONNECT = 2;
}
