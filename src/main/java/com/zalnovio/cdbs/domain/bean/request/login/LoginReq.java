package com.zalnovio.cdbs.domain.bean.request.login;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * Body of the SMS login call. loginType is "sms" for a plain code login, or the third-party
 * platform code when the token, nickname and avatar of that account are sent along.
 */
public class LoginReq extends BaseRequest {

    private String mobile;
    private String code;
    private String loginType;
    private int regFrom;
    private String accessToken;
    private String nickName;
    private String headImg;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public int getRegFrom() {
        return regFrom;
    }

    public void setRegFrom(int regFrom) {
        this.regFrom = regFrom;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }
}
