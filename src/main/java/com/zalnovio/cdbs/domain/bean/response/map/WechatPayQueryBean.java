/*
 * Holds the pay query answer in one flag, which is false when the response leaves it out.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * Result of a pay query.
 */
public class WechatPayQueryBean {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
