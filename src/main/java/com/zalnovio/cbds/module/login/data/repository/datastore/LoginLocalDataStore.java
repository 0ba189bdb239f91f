/*
 * Persists a login response by writing its token, then its user object, through UserCacheUtil.
 */
package com.zalnovio.cbds.module.login.data.repository.datastore;

import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.login.LoginInfo;

public class LoginLocalDataStore {

    public void saveLoginInfo(LoginInfo info) {
        UserCacheUtil.saveToken(info.getToken());
        UserCacheUtil.saveUserInfo(info.getUser());
    }

}
