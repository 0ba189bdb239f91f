/*
 * Holds the account data a third-party platform login returns, as plain strings on top of
 * BaseRequest. ThirdLoginBindReq extends it with a mobile number and SMS code, so the same
 * platform fields go out with both the login request and the bind request.
 */
package com.zalnovio.cdbs.domain.bean.request.login;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Third-party account as received from the platform login; plateCode names the platform, e.g.
 * "weixin".
 */
public class ThirdLoginReq extends BaseRequest {

    /**
     * Kept exactly as received; there is no check or trimming here.
     */
    private String accessToken;
    private String avatar;
    private String nick;
    private String openId;
    private String plateCode;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPlateCode() {
        return plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }
}
