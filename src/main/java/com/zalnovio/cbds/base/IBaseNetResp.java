package com.zalnovio.cbds.base;

/**
 * 网络请求
 */

public interface IBaseNetResp {
    void onSuccess(String flag, String msg, boolean isCache, Object obj);

    /**
     * Two empty-status overloads; the second also carries a flag and description.
     */
    void onEmptyStatusResponse();

    void onEmptyStatusResponse(String flag, String desc);

    /**
     * @param code 错误代码
     * @param msg  错误描述
     */
    void onFailed(int code, String msg);
}
