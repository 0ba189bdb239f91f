/* Stand-in for the Alibaba auth Session (com.ali.auth, not served): the Taobao login session
 * fields the app copies. The stand-in never logs in, so no Session is ever handed out. */
package com.ali.auth.third.core.model;

public class Session {

    public String nick;
    public String avatarUrl;
    public String openId;
    public String openSid;
    public String userid;
    public String topAccessToken;
    public String topAuthCode;
    public String topExpireTime;
    public String ssoToken;
    public String havanaSsoToken;
}
