/*
 * Declares the login HTTP endpoints as a Retrofit interface, each method returning an RxJava
 * Observable of the parsed response. Code sending is a GET with the number as the "mobile" query
 * parameter; every other call POSTs a request bean as the body. Logins yield LoginInfo, while
 * binds without a code and code sending yield only CBApiResult.
 */
package com.zalnovio.cbds.module.login.data.api;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.login.AuthPhoneLoginReq;
import com.zalnovio.cdbs.domain.bean.request.login.LoginReq;
import com.zalnovio.cdbs.domain.bean.request.login.TaobaoBindReq;
import com.zalnovio.cdbs.domain.bean.request.login.ThirdLoginBindReq;
import com.zalnovio.cdbs.domain.bean.request.login.ThirdLoginReq;
import com.zalnovio.cdbs.domain.bean.response.login.LoginInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginApiService {
    @GET("sms/code/send")
    Observable<CBApiResult> sendCode(@Query("mobile") String mobile);

    @POST("caibin/login/sms")
    Observable<LoginInfo> phoneLogin(@Body LoginReq req);

    @POST("caibin/user/login/taobao/bind")
    Observable<CBApiResult> taobaoBind(@Body TaobaoBindReq req);

    @POST("caibin/login/third")
    Observable<LoginInfo> thirdLogin(@Body ThirdLoginReq req);

    @POST("caibin/login/third/bind")
    Observable<LoginInfo> thirdBind(@Body ThirdLoginBindReq req);

    /**
     * Takes the same ThirdLoginReq body as thirdLogin but answers with a bare CBApiResult.
     */
    @POST("caibin/third-party/log-on/binding")
    Observable<CBApiResult> thirdBindNoCode(@Body ThirdLoginReq req);

    @POST("caibin/login/oneClick")
    Observable<LoginInfo> phoneAuthLogin(@Body AuthPhoneLoginReq req);
}
