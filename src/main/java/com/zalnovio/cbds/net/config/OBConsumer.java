/*
 * Adapts an RxJava Observer so that subclasses implement only complete and error; onNext calls
 * complete and onError calls error.
 */
package com.zalnovio.cbds.net.config;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class OBConsumer<T> implements Observer<T>{
    /**
     * The Disposable is not kept, so this observer cannot cancel its own subscription.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        complete(t);
    }

    @Override
    public void onError(Throwable e) {
        error(e);
    }

    /**
     * Completion is ignored, so an empty stream never reaches complete.
     */
    @Override
    public void onComplete() {

    }

    /**
     * 完成逻辑
     */
    protected abstract void complete(T t);

    /**
     * 异常逻辑
     */
    protected abstract void error(Throwable e);
}
