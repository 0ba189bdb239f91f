/*
 * Adds one uuid string to BaseRequest; it stays null until setUuid is called.
 */
package com.zalnovio.cdbs.domain.bean.request.common;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Carries the current user's uuid.
 */
public class UUIDRequest extends BaseRequest {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
