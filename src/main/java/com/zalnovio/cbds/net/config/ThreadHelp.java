/*
 * Supplies a transformer that moves an Observable's upstream work to the IO scheduler and delivers
 * results on the Android main thread.
 */
package com.zalnovio.cbds.net.config;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ThreadHelp {

    /**
     * Typically applied with compose(ThreadHelp.toMain()) just before subscribing.
     */
    public static <T> ObservableTransformer<T, T> toMain() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
