/* Stand-in for Baichuan's AlibcLogin (com.alibaba.baichuan, not served). Taobao login is not
 * available: there is never a session, and login and logout report failure. */
package com.alibaba.baichuan.trade.biz.login;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝登录不可用");
    }

    public void logout(AlibcLoginCallback callback) {
        callback.onFailure(-1, "淘宝登录不可用");
    }

    /** Not logged in: always null. */
    public Session getSession() {
        return null;
    }
}
