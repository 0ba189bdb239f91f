/*
 * Callbacks for a cached list request: onRequesting receives the Disposable and the cached E
 * items, and the other callbacks report a result, an empty response or an EXCEPTION.
 */
package com.zalnovio.cbds.base;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @param <E> 缓存实体
 * @param <R> 请求结果实体类
 */
public interface ListCacheResponse<E, R, EXCEPTION> {

    /**
     * 正在请求
     */
    void onRequesting(Disposable disposable, List<E> cacheE);

    void onSuccess(String helper, @NonNull R r);

    void onEmptyStatusResponse();

    void onFailed(EXCEPTION exception);
}
