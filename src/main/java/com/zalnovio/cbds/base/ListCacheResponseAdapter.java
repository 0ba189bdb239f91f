package com.zalnovio.cbds.base;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * No-op implementation of ListCacheResponse; subclass and override only the callbacks you need.
 */
public class ListCacheResponseAdapter<E, R, EXCEPTION> implements ListCacheResponse<E, R, EXCEPTION> {
    @Override
    public void onRequesting(Disposable disposable, List<E> cacheE) {
    }

    @Override
    public void onSuccess(String helper, R r) {
    }

    @Override
    public void onEmptyStatusResponse() {
    }

    @Override
    public void onFailed(EXCEPTION exception) {
    }
}
