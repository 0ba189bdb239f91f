/*
 * Gives every callback of XObserver an empty body, so a subclass overrides only the ones it needs.
 */
package com.zalnovio.cbds.net.config;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class XObserverAdapter<CACHE,ENTITY> extends XObserver<CACHE,ENTITY>{


    public XObserverAdapter(String tag) {
        super(tag);
    }

    @Override
    protected void onSuccess(String tagAPI, ENTITY t) {

    }

    @Override
    protected void onFailed(Throwable e) {

    }

    @Override
    protected void onEmptyStatusResponse() {

    }

    /**
     * The single-item and list overloads are both stubbed, so subclasses can handle either case.
     */
    @Override
    protected void onRequesting(Disposable disposable, CACHE t) {

    }

    @Override
    protected void onRequesting(Disposable disposable, List<CACHE> l) {

    }
}
