/*
 * Turns repository arguments into request beans and hands them to LoginRemoteDataStore. Every call
 * that returns LoginInfo gets a doOnNext that stores the token and user through
 * LoginLocalDataStore, so callers find the session cached by the time their success handler runs.
 * Calls returning CBApiResult pass straight through with no local write.
 */
package com.zalnovio.cbds.module.login.data.repository;

import com.zalnovio.cbds.module.login.data.repository.datastore.LoginLocalDataStore;
import com.zalnovio.cbds.module.login.data.repository.datastore.LoginRemoteDataStore;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.request.login.AuthPhoneLoginReq;
import com.zalnovio.cdbs.domain.bean.request.login.LoginReq;
import com.zalnovio.cdbs.domain.bean.request.login.TaobaoBindReq;
import com.zalnovio.cdbs.domain.bean.request.login.ThirdLoginBindReq;
import com.zalnovio.cdbs.domain.bean.request.login.ThirdLoginReq;
import com.zalnovio.cdbs.domain.bean.response.login.LoginInfo;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

import io.reactivex.Observable;

public class LoginRepositoryImpl implements ILoginRepository {

    /**
     * Both stores are created per repository instance; the remote store builds its API service in
     * its own constructor.
     */
    private LoginLocalDataStore mLocalDataStore = new LoginLocalDataStore();

    private LoginRemoteDataStore mRemoteDataStore = new LoginRemoteDataStore();

    @Override
    public Observable<CBApiResult> sendCode(String phone) {
        return mRemoteDataStore.sendCode(phone);
    }

    @Override
    public Observable<LoginInfo> phoneLogin(String phone, String code) {
        LoginReq req = new LoginReq();
        req.setMobile(phone);
        req.setCode(code);
        req.setLoginType("sms");
        // Plain SMS login always sends loginType "sms" and regFrom 1.
        req.setRegFrom(1);

        // doOnNext runs the save before the value reaches downstream subscribers; an error skips
        // it, leaving the previous cache untouched.
        return mRemoteDataStore.phoneLogin(req).
                doOnNext(loginInfo -> mLocalDataStore.saveLoginInfo(loginInfo));
    }

    @Override
    public Observable<LoginInfo> thirdLogin(String phone, String code, ThirdPartyLoginInfo third, String loginType) {
        LoginReq req = new LoginReq();
        req.setMobile(phone);
        req.setCode(code);
        req.setLoginType(loginType);
        req.setRegFrom(1);

        req.setLoginType(loginType);
        req.setAccessToken(third.getAccessToken());
        req.setNickName(third.getName());
        req.setHeadImg(third.getIconUrl());

        return mRemoteDataStore.phoneLogin(req).
                doOnNext(loginInfo -> mLocalDataStore.saveLoginInfo(loginInfo));
    }

    @Override
    public Observable<CBApiResult> taobaoBind(ThirdPartyLoginInfo info) {
        TaobaoBindReq req = new TaobaoBindReq();
        // Requires a cached user, because the uuid is read from UserCacheUtil before any request
        // exists.
        req.setUuid(UserCacheUtil.getUserInfo().getUuid());
        // A non-numeric user id makes parseLong throw NumberFormatException here, synchronously,
        // not through the Observable.
        req.setTaoBaoUserId(Long.parseLong(info.getUserId()));
        req.setAccessToken(info.getAccessToken());
        return mRemoteDataStore.taobaoBind(req);
    }

    @Override
    public Observable<LoginInfo> thirdLogin(ThirdPartyLoginInfo third, String loginType) {
        ThirdLoginReq req = new ThirdLoginReq();
        req.setAccessToken(third.getAccessToken());
        req.setAvatar(third.getIconUrl());
        req.setNick(third.getName());
        req.setOpenId(third.getOpenId());
        req.setPlateCode(loginType);
        // A successful third-party login is saved exactly like an SMS login.
        return mRemoteDataStore.thirdLogin(req)
                .doOnNext(info -> mLocalDataStore.saveLoginInfo(info));
    }

    @Override
    public Observable<LoginInfo> thirdBind(String phone, String code, ThirdPartyLoginInfo third, String loginType) {
        ThirdLoginBindReq req = new ThirdLoginBindReq();
        req.setAccessToken(third.getAccessToken());
        req.setAvatar(third.getIconUrl());
        req.setNick(third.getName());
        req.setOpenId(third.getOpenId());
        req.setPlateCode(loginType);
        req.setMobile(phone);
        req.setCode(code);
        // Sends the third-party fields together with phone and code in one ThirdLoginBindReq; the
        // returned login is cached.
        return mRemoteDataStore.thirdBind(req)
                .doOnNext(info -> mLocalDataStore.saveLoginInfo(info));
    }

    @Override
    public Observable<CBApiResult> thirdBindNoCode(ThirdPartyLoginInfo third, String loginType) {
        ThirdLoginReq req = new ThirdLoginReq();
        req.setAccessToken(third.getAccessToken());
        req.setAvatar(third.getIconUrl());
        req.setNick(third.getName());
        req.setOpenId(third.getOpenId());
        req.setPlateCode(loginType);
        // Only a CBApiResult comes back, so nothing is written to the local cache.
        return mRemoteDataStore.thirdBindNoCode(req);
    }

    @Override
    public Observable<LoginInfo> phoneAuthLogin(String token) {
        AuthPhoneLoginReq req = new AuthPhoneLoginReq();
        req.setAccessToken(token);
        return mRemoteDataStore.phoneAuthLogin(req)
                .doOnNext(loginInfo -> mLocalDataStore.saveLoginInfo(loginInfo));
    }

}
