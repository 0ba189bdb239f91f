package com.zalnovio.cdbs.domain.bean.request.login;

/**
 * Binds a third-party account to a phone number confirmed with an SMS code.
 */
public class ThirdLoginBindReq extends ThirdLoginReq {

    private String mobile;
    private String code;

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
}
