package com.zalnovio.libs.common.api;

import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.rxretrofit.exception.ApiException;
import com.zalnovio.cdbs.rxretrofit.interfaces.IBaseApiAction;
import com.zalnovio.cdbs.rxretrofit.subscriber.ApiObserver;

/**
 * The app's request observer: ApiObserver plus the token-expired rule. Server codes 9001 and
 * 1000 mean the access token is no longer valid; the user is logged out (which opens login)
 * before the error reaches error().
 */
public abstract class CBApiObserver<T> extends ApiObserver<T> {

    private static final String CODE_TOKEN_INVALID = "9001";
    private static final String CODE_TOKEN_EXPIRED = "1000";

    public CBApiObserver() {
        super();
    }

    public CBApiObserver(IBaseApiAction action) {
        super(action);
    }

    public CBApiObserver(IBaseApiAction action, boolean showLoading, boolean showToast) {
        super(action, showLoading, showToast);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            String code = ((ApiException) e).getCode();
            if (CODE_TOKEN_INVALID.equals(code) || CODE_TOKEN_EXPIRED.equals(code)) {
                UserCacheUtil.logOut(true);
            }
        }
        super.onError(e);
    }
}
