/*
 * Hides request-bean building behind Observables; LoginRepositoryImpl fills the beans and caches
 * LoginInfo results.
 */
package com.zalnovio.cbds.module.login.data.repository;

import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.response.login.LoginInfo;
import com.zalnovio.libs.third.sharelib.ThirdPartyLoginInfo;

import io.reactivex.Observable;

public interface ILoginRepository {

    Observable<CBApiResult> sendCode(String phone);

    Observable<LoginInfo> phoneLogin(String phone, String code);

    Observable<CBApiResult> taobaoBind(ThirdPartyLoginInfo info);

    Observable<LoginInfo> thirdLogin(ThirdPartyLoginInfo third, String plateCode);

    Observable<CBApiResult> thirdBindNoCode(ThirdPartyLoginInfo third, String plateCode);

    Observable<LoginInfo> thirdBind(String mobile, String code, ThirdPartyLoginInfo third, String plateCode);

    Observable<LoginInfo> phoneAuthLogin(String token);

    /**
     * Overload of thirdLogin that also takes a phone and code; its implementation posts to the SMS
     * login endpoint.
     */
    Observable<LoginInfo> thirdLogin(String mobile, String code, ThirdPartyLoginInfo third, String loginType);

}
