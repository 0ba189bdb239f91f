/*
 * Callbacks for a cached request: onRequesting gets the Disposable and CACHE value; others report
 * a RESULT, empty status or EXCEPTION.
 */
package com.zalnovio.cbds.base;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * 缓存回调
 * @param <CACHE>
 * @param <RESULT>
 */
public interface CacheResponse<CACHE,RESULT,EXCEPTION> {
    void onRequesting(Disposable disposable, CACHE cache);
    void onSuccess(String status,@NonNull RESULT data);
    void onEmptyStatusResponse();
    void onFailed(EXCEPTION exception);
}
