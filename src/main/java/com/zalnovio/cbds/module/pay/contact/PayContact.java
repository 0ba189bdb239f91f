/*
 * Declares two sides of the payment flow. The presenter side takes request data and returns
 * nothing. The model side has matching methods that take the same data plus a response adapter and
 * return a Disposable for the request they start. A presenter calls the model and turns adapter
 * callbacks into view updates, as PayPresenterImpl does.
 */
package com.zalnovio.cbds.module.pay.contact;

import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
import com.zalnovio.cbds.module.pay.bean.BuyRequest;
import com.zalnovio.cbds.module.pay.bean.CouponBuy;
import com.zalnovio.cbds.module.pay.bean.PayRequest;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.libs.third.pay.alipay.PayResult2;

import io.reactivex.disposables.Disposable;

public interface PayContact {

    /**
     * Fire-and-forget entry points: results reach the caller only through the view, never through
     * return values.
     */
    interface PayPresenter {
        void couponBuy(BuyRequest payRequest);

        void cbPay(String tradeType, PayRequest payRequest);

        void wechatPay(String tradeType, PayRequest payRequest);

        /**
         * Takes only a trade number, unlike the tradeType and PayRequest pair that wechatPay
         * takes.
         */
        void wechatPay2(String tradeNo);

        void aliPay(String tradeType, PayRequest payRequest);

        void aliPay2(PayResult2 result);
    }

    /**
     * Each method returns the Disposable of the request it starts, so the caller can cancel it;
     * outcomes arrive through the adapter's onSuccess or onFailed.
     */
    interface PayModel {
        Disposable couponBuy(BuyRequest payRequest, NCacheModelResponseAdapter<RespEntity<CouponBuy>, String> response);
        Disposable cbPay(String tradeType, PayRequest payRequest, NCacheModelResponseAdapter<RespEntity<String>, String> response);

        Disposable wechatPay(String tradeType, PayRequest payRequest, NCacheModelResponseAdapter<RespEntity<String>, String> response);
        Disposable wechatPay2(String tradeNo, NCacheModelResponseAdapter<RespEntity<WechatPayQueryBean>, String> response);

        Disposable aliPay(String tradeType, PayRequest payRequest, NCacheModelResponseAdapter<RespEntity<String>, String> response);

        /**
         * Sends the PayResult2 object itself rather than a trade type and PayRequest.
         */
        Disposable aliPay2(PayResult2 result,NCacheModelResponseAdapter<RespEntity<String>, String> response);
    }
}
