/*
 * Builds a WeChat PayReq from the prepay fields a caller sets on the Builder and sends it through
 * the WeChat open SDK. Each pay call creates and registers an IWXAPI for the app id, fills the
 * request and returns what sendReq reports. An appId set on the builder wins over APP_ID.
 */
package com.zalnovio.libs.third.pay.wxpay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat app payment: sends the server's prepay order to WeChat. The result comes back to
 * WXPayEntryActivity; the app then asks the server whether the order is paid.
 */
public class WxPay {

    /**
     * Default app id, used by pay when the builder has no appId.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final Builder builder;

    private WxPay(Builder builder) {
        this.builder = builder;
    }

    /**
     * Returns false when the request could not be handed to WeChat (e.g. not installed).
     */
    public boolean pay() {
        String appId = builder.appId != null ? builder.appId : APP_ID;
        IWXAPI api = WXAPIFactory.createWXAPI(builder.context, appId);
        // Registers the same app id that goes into the request before sending.
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = appId;
        // Fields are copied as given; none is checked here, so a missing one stays null in the
        // request.
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.packageValue = builder.packageValue;
        req.sign = builder.sign;
        return api.sendReq(req);
    }

    /**
     * Every setter returns the builder for chaining. build hands the builder itself to WxPay, so
     * setters called after build still change what pay sends.
     */
    public static class Builder {
        private final Context context;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String packageValue;
        private String sign;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder partnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder prepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder nonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder timeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder packageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public Builder sign(String sign) {
            this.sign = sign;
            return this;
        }

        public WxPay build() {
            return new WxPay(this);
        }
    }
}
