/*
 * Builds the handler in the shape RxJava's retryWhen expects, deciding whether a failed stream
 * should be resubscribed. Each error from the source is paired with an attempt number from 1 to
 * count+1. A connection or timeout error that is still within the limit becomes a timer that fires
 * after delay, asking for another attempt. Anything else is re-emitted as the final error.
 */
package com.zalnovio.cdbs.rxretrofit.func;

import com.zalnovio.cdbs.rxretrofit.exception.ApiException;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Retryable when the connection is disconnected
 */

public class RetryExceptionFunc implements Function<Observable<? extends Throwable>, Observable<?>> {
    /**
     * Maximum number of retries: only errors numbered 1 to count can trigger a retry.
     */
    private int count;
    /**
     * Wait in milliseconds before each retry.
     */
    private long delay;

    public RetryExceptionFunc(int count, long delay) {
        this.count = count;
        this.delay = delay;
    }

    @Override
    public Observable<?> apply(@NonNull Observable<? extends Throwable> observable) {
        return observable
                .zipWith(Observable.range(1, count + 1), (BiFunction<Throwable, Integer, Wrapper>) (throwable, integer) -> new Wrapper(throwable, integer))
                .flatMap((Function<Wrapper, Observable<?>>) wrapper -> {
                    // For throwables that are not ApiException, no code is read, so only the
                    // instanceof checks below can match.
                    String code = "";
                    if (wrapper.throwable instanceof ApiException) { //API异常
                        code = ((ApiException) wrapper.throwable).getCode();
                    }

                    // Example with count 3: matching errors numbered 1, 2 and 3 are retried and
                    // the fourth is re-emitted. A non-matching error fails at once, whatever its
                    // number.
                    if ((wrapper.throwable instanceof ConnectException  //链接异常
                            || wrapper.throwable instanceof SocketTimeoutException
                            || "NETWORK_ERROR".equals(code)
                            || "TIMEOUT_ERROR".equals(code)
                            || wrapper.throwable instanceof SocketTimeoutException
                            || wrapper.throwable instanceof TimeoutException) && wrapper.index < count + 1) {  //重试机制
                        // The timer's single item, emitted after delay milliseconds, is what makes
                        // retryWhen resubscribe to the source.
                        return Observable.timer(delay, TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(wrapper.throwable);
                })
                ;
    }

    /**
     * @Description: Return the exception information and the number of retries
     */
    private class Wrapper {
        /**
         * Attempt number, starting at 1, taken from the zipped range.
         */
        private int index;
        private Throwable throwable;

        Wrapper(Throwable throwable, int index) {
            this.index = index;
            this.throwable = throwable;
        }
    }
}
