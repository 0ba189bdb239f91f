/* Stand-in for Aliyun number-auth's InitResult (com.mobile.auth.gatewayauth, not served): whether
 * one-tap login over the mobile network is possible. The stand-in never allows it. */
package com.mobile.auth.gatewayauth.model;

public class InitResult {

    public boolean isCan4GAuth() {
        return false;
    }
}
