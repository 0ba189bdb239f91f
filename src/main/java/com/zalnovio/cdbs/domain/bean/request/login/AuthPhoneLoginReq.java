package com.zalnovio.cdbs.domain.bean.request.login;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * One-click phone login. The operator token travels in accessToken.
 */
public class AuthPhoneLoginReq extends BaseRequest {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
