/*
 * Carries the fields for binding a Taobao account to a user: the user's uuid, the Taobao user id
 * and its access token, with plain getters and setters and no checks.
 */
package com.zalnovio.cdbs.domain.bean.request.login;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

public class TaobaoBindReq extends BaseRequest {

    private String uuid;
    private long   taoBaoUserId;
    private String accessToken;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public long getTaoBaoUserId() {
        return taoBaoUserId;
    }

    public void setTaoBaoUserId(long taoBaoUserId) {
        this.taoBaoUserId = taoBaoUserId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
