/*
 * Request body pairing the holder's real name with the Alipay account string. Both are plain
 * strings, null until set, with no checks here.
 */
package com.zalnovio.cdbs.domain.bean.request.me;

import com.zalnovio.cdbs.domain.bean.request.BaseRequest;

/**
 * The Alipay account to withdraw to.
 */
public class BindAlipayReq extends BaseRequest {

    private String realName;
    private String aliPayAccount;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }
}
