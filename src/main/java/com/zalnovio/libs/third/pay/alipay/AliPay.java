package com.zalnovio.libs.third.pay.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Alipay app payment. Plain stand-in: the Alipay SDK is not part of this build, so pay() never
 * pays; it reports a failure (status "4000", order not paid) to the listener on the main thread.
 */
public class AliPay {

    private static final String STATUS_FAILED = "4000";

    private final Builder builder;

    private AliPay(Builder builder) {
        this.builder = builder;
    }

    public void pay() {
        AliPayListener listener = builder.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() ->
                listener.aliPayFail(STATUS_FAILED, "", "Alipay is not available"));
    }

    public static class Builder {
        private final Context context;
        private String orderInfo;
        private AliPayListener listener;
        private boolean loading;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The signed order string from the server.
         */
        public Builder orderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
            return this;
        }

        public Builder listener(AliPayListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Whether the SDK shows its loading view while paying.
         */
        public Builder loading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public AliPay build() {
            return new AliPay(this);
        }
    }
}
