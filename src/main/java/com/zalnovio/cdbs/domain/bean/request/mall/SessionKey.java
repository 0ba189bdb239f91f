package com.zalnovio.cdbs.domain.bean.request.mall;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * The Taobao session key to record for the user.
 */
public class SessionKey extends BaseRequest {

    private String sessionKey;

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
