package com.zalnovio.cbds.base;

import java.util.Map;
import java.util.TreeMap;

/**
 * MVP 基础 Model（旧模块）
 * actName 为发起请求的页面名，HttpManager 用它在页面销毁后取消请求
 */
public class BaseModel {

    public String actName;

    public void setActName(String actName) {
        this.actName = actName;
    }

    /**
     * Cache key of a GET request without parameters.
     */
    protected String getCacheKeyGet(String url) {
        return getCacheKeyGet(url, null);
    }

    /**
     * Cache key of a GET request: the path plus the parameters sorted by name.
     */
    protected String getCacheKeyGet(String url, Map<String, String> params) {
        return "GET " + url + query(params);
    }

    /**
     * Cache key of a POST request: the path plus the parameters sorted by name.
     */
    protected String getCacheKeyPost(String url, Map<String, String> params) {
        return "POST " + url + query(params);
    }

    private static String query(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            builder.append(builder.length() == 0 ? '?' : '&')
                    .append(entry.getKey()).append('=').append(entry.getValue());
        }
        return builder.toString();
    }
}
