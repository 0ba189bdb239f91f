/* Stand-in for Aliyun number-auth's PhoneNumberAuthHelper (com.mobile.auth.gatewayauth, not
 * served). One-tap login is unavailable: the environment check says so, and no auth page or
 * token request is ever started. */
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.model.InitResult;

public class PhoneNumberAuthHelper {

    public InitResult checkAuthEnvEnable() {
        return new InitResult();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void getLoginToken(int timeout) {
    }

    public void quitAuthActivity() {
    }
}
