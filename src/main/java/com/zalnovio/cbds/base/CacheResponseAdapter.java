package com.zalnovio.cbds.base;

import io.reactivex.disposables.Disposable;

/**
 * No-op implementation of CacheResponse; subclass and override only the callbacks you need.
 */
public class CacheResponseAdapter<CACHE, RESULT, EXCEPTION> implements CacheResponse<CACHE, RESULT, EXCEPTION> {
    @Override
    public void onRequesting(Disposable disposable, CACHE cache) {
    }

    @Override
    public void onSuccess(String status, RESULT data) {
    }

    @Override
    public void onEmptyStatusResponse() {
    }

    @Override
    public void onFailed(EXCEPTION exception) {
    }
}
