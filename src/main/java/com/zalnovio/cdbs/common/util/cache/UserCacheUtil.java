/*
 * Stores the signed-in user's state as Gson JSON strings in the SPNAME_USER_INFO preferences
 * store: the user profile, the token, master info and global user info, each under its own key.
 * Login state is derived only from the stored token: checkIsLoginWithoutJump reads it through
 * getToken, and checkIsLoginWithJump also posts an AuthLoginEvent when it is missing. saveToken
 * and logOut announce changes on the default EventBus. logOut also wipes this store, the timestamp
 * store shared with TimeCacheUtil and the common cache before opening the login screen.
 */
package com.zalnovio.cdbs.common.util.cache;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.cdbs.domain.bean.response.Token;
import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.domain.bean.response.user.GlobalUserInfo;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.domain.event.IInterceptEvent;
import com.zalnovio.cdbs.domain.event.login.AuthLoginEvent;
import com.zalnovio.cdbs.domain.event.login.LogOutEvent;
import com.zalnovio.cdbs.domain.event.login.LoginEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 用户信息(Token)的缓存以及操作类
 */
public class UserCacheUtil {

    private static final String SPNAME_USER_INFO = "SPNAME_USER_INFO";
    private static final String SPKEY_USER_INFO = "SPKEY_USER_INFO";
    private static final String SPKEY_APP_MASTER_INFO = "SPKEY_APP_MASTER_INFO";
    private static final String SPKEY_GLOBAL_USER_INFO = "SPKEY_GLOBAL_USER_INFO";
    private static final String TOKEN = "TOKEN";
    private static final String SPKEY_EVENT_SIGN_INFO = "SPKEY_EVENT_SIGN_INFO";
    /**
     * Matches the store name TimeCacheUtil writes to, which lets logOut clear that store as well.
     */
    private static final String SPNAME_TIME = "SPNAME_TIME";

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        SPUtils.getInstance(SPNAME_USER_INFO).put(SPKEY_USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * 获取用户信息
     */
    public static UserInfo getUserInfo() {
        String userInfo = SPUtils.getInstance(SPNAME_USER_INFO).getString(SPKEY_USER_INFO, "");
        // With nothing saved, callers get an empty user whose uuid is an empty string rather than
        // null.
        if (TextUtils.isEmpty(userInfo)) {
            UserInfo user = new UserInfo();
            user.setUuid("");
            return user;
        }
        return new Gson().fromJson(userInfo, UserInfo.class);
    }

    /**
     * 保存用户票据Token
     */
    public static void saveToken(Token tokenObj) {
        SPUtils.getInstance(SPNAME_USER_INFO).put(TOKEN, new Gson().toJson(tokenObj));
        // Posted after the write, so subscribers that call getToken already see the new token.
        EventBus.getDefault().post(new LoginEvent());
    }

    /**
     * 获取用户票据Token
     */
    public static String getToken() {
        String token = SPUtils.getInstance(SPNAME_USER_INFO).getString(TOKEN, "");
        if (!TextUtils.isEmpty(token)) {
            // The whole Token object is stored, but only its access token is returned; an empty
            // store returns the empty string unchanged.
            token = new Gson().fromJson(token, Token.class).getAccessToken();
        }
        return token;
    }

    /**
     * 检查登录状态
     * <p>
     * 若用户未登录，则执行跳转登录逻辑
     */
    public static boolean checkIsLoginWithJump(IInterceptEvent event) {
        boolean isLogin = checkIsLoginWithoutJump();
        if (!isLogin) {
            EventBus.getDefault().post(new AuthLoginEvent());
        }
        return isLogin;
    }

    public static void saveMasterInfo(AppMasterInfo appMasterInfo) {
        SPUtils.getInstance(SPNAME_USER_INFO).put(SPKEY_APP_MASTER_INFO, new Gson().toJson(appMasterInfo));
    }

    public static AppMasterInfo getMasterInfo() {
        String json = SPUtils.getInstance(SPNAME_USER_INFO).getString(SPKEY_APP_MASTER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return new AppMasterInfo();
        }
        return new Gson().fromJson(json, AppMasterInfo.class);
    }

    public static void saveGlobalUserInfo(GlobalUserInfo globalUserInfo) {
        SPUtils.getInstance(SPNAME_USER_INFO).put(SPKEY_GLOBAL_USER_INFO, new Gson().toJson(globalUserInfo));
    }

    public static GlobalUserInfo getGlobalUserInfo() {
        String json = SPUtils.getInstance(SPNAME_USER_INFO).getString(SPKEY_GLOBAL_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return new GlobalUserInfo();
        }
        return new Gson().fromJson(json, GlobalUserInfo.class);
    }


    public static boolean checkIsCircleOwnerWithJump() {
        AppMasterInfo info = getMasterInfo();
        // A user type of 3 counts as a circle owner; such users are sent to the upgrade screen and
        // the method returns false, and everyone else gets true.
        boolean isCircleOwner = info.getUserType() == 3;
        if (isCircleOwner) {
            Navigation.navigateToCircleUpgrade();
        }
        return !isCircleOwner;
    }


    public static boolean checkIsLoginWithoutJump() {
        String uuid = getToken();
        // Any non-empty access token counts as logged in; the token's expiry is not checked here.
        return !StringUtils.isEmpty(uuid);
    }

    /**
     * 退出登录接口
     */
    public static void logOut(boolean target) {
        //清除个人信息
        SPUtils.getInstance(SPNAME_USER_INFO).clear(true);
        //清除缓存时间
        SPUtils.getInstance(SPNAME_TIME).clear(true);
        //清除Common缓存
        CommonCacheUtil.clearCache();
        // The stores are cleared before the event is posted, so listeners already see the
        // logged-out state.
        EventBus.getDefault().post(new LogOutEvent(target));
        //跳转登录页
        Navigation.navigateToLogin(null);
    }

}
