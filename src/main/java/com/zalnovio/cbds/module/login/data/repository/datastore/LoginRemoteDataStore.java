/*
 * Wraps the LoginApiService obtained from RxRetroHttp.create and forwards each request bean
 * unchanged to the matching endpoint. It adds no mapping, retries or caching, so errors from the
 * service reach the caller through the returned Observable.
 */
package com.zalnovio.cbds.module.login.data.repository.datastore;

import com.zalnovio.cbds.module.login.data.api.LoginApiService;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.login.AuthPhoneLoginReq;
import com.zalnovio.cdbs.domain.bean.request.login.LoginReq;
import com.zalnovio.cdbs.domain.bean.request.login.TaobaoBindReq;
import com.zalnovio.cdbs.domain.bean.request.login.ThirdLoginBindReq;
import com.zalnovio.cdbs.domain.bean.request.login.ThirdLoginReq;
import com.zalnovio.cdbs.domain.bean.response.login.LoginInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;

import io.reactivex.Observable;

public class LoginRemoteDataStore {

    private LoginApiService mService;

    /**
     * The service is created once, here, so every method relies on it being set.
     */
    public LoginRemoteDataStore() {
        mService = RxRetroHttp.create(LoginApiService.class);
    }

    /**
     * LoginPresenter validates the number with checkPhoneNoWithToast before this is reached.
     */
    public Observable<CBApiResult> sendCode(String phone) {
        return mService.sendCode(phone);
    }

    public Observable<LoginInfo> phoneLogin(LoginReq req) {
        return mService.phoneLogin(req);
    }

    public Observable<CBApiResult> taobaoBind(TaobaoBindReq req) {
        return mService.taobaoBind(req);
    }

    public Observable<LoginInfo> thirdLogin(ThirdLoginReq req) {
        return mService.thirdLogin(req);
    }

    public Observable<LoginInfo> thirdBind(ThirdLoginBindReq req) {
        return mService.thirdBind(req);
    }

    public Observable<CBApiResult> thirdBindNoCode(ThirdLoginReq req) {
        return mService.thirdBindNoCode(req);
    }

    public Observable<LoginInfo> phoneAuthLogin(AuthPhoneLoginReq req){
        return mService.phoneAuthLogin(req);
    }

}
