package com.zalnovio.cdbs.domain.bean.response;

/**
 * Login ticket; it is cached as JSON and only its access token is read back.
 */
public class Token {

    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
