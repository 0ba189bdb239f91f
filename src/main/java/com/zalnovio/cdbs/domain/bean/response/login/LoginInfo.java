package com.zalnovio.cdbs.domain.bean.response.login;

import com.zalnovio.cdbs.domain.bean.response.Token;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;

/**
 * Reply of every login call: the ticket and the logged-in user, both cached on success.
 */
public class LoginInfo {

    private Token token;
    private UserInfo user;

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
