/*
 * Sends each payment call through HttpManager and routes the outcome to an adapter supplied by the
 * caller. Every method builds the same chain: it starts a request tagged with the inherited
 * actName, posts it through the Api interface and applies ThreadHelp.toMain(). It then subscribes,
 * so a response goes whole to the adapter's onSuccess and an error's message goes to onFailed.
 * actName must be set before any method is called, because each request reads it at call time;
 * PayPresenterImpl sets it right after construction.
 */
package com.zalnovio.cbds.module.pay.model;

import com.zalnovio.cbds.base.BaseModel;
import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
import com.zalnovio.cbds.module.pay.bean.BuyRequest;
import com.zalnovio.cbds.module.pay.bean.CouponBuy;
import com.zalnovio.cbds.module.pay.bean.PayRequest;
import com.zalnovio.cbds.module.pay.contact.PayContact;
import com.zalnovio.cbds.net.Api;
import com.zalnovio.cbds.net.HttpManager;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cbds.net.config.ThreadHelp;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.libs.third.pay.alipay.PayResult2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PayModelImpl extends BaseModel implements PayContact.PayModel {

    /**
     * Returns the subscription's Disposable, and disposing it stops further delivery to the
     * adapter. Only the Throwable's message is forwarded, so the exception type is lost, and an
     * error with no message reaches onFailed as null.
     */
    @Override
    public Disposable couponBuy(BuyRequest payRequest, NCacheModelResponseAdapter<RespEntity<CouponBuy>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class,true)
                .couponBuy(payRequest)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<CouponBuy>>() {
                    @Override
                    public void accept(RespEntity<CouponBuy> entity) throws Exception {
                        response.onSuccess(entity);
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        response.onFailed(e.getMessage());
                    }
                });
    }

    /**
     * Same chain as couponBuy, with tradeType forwarded to Api.cBPay alongside the request body.
     */
    @Override
    public Disposable cbPay(String tradeType, PayRequest payRequest, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class,true)
                .cBPay(tradeType, payRequest)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> entity) throws Exception {
                        response.onSuccess(entity);
                    }
                },e-> {
                    response.onFailed(e.getMessage());
                });
    }

    /**
     * Same chain again; the RespEntity is handed over whole, so checking its code is left to the
     * adapter.
     */
    @Override
    public Disposable wechatPay(String tradeType, PayRequest payRequest, NCacheModelResponseAdapter<RespEntity<String>, String> response) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class,true)
                .wechatPay(tradeType, payRequest)
                .compose(ThreadHelp.toMain())
                .subscribe(new Consumer<RespEntity<String>>() {
                    @Override
                    public void accept(RespEntity<String> entity) throws Exception {
                        response.onSuccess(entity);
                    }
                },e-> {
                    response.onFailed(e.getMessage());
                });
    }

    /**
     * The method references here behave like the anonymous Consumers above: the whole RespEntity
     * goes to onSuccess and only the error message goes to onFailed.
     */
    @Override
    public Disposable wechatPay2(String tradeNo, NCacheModelResponseAdapter<RespEntity<WechatPayQueryBean>, String> adapter) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class,true)
                .wechatPay2(tradeNo)
                .compose(ThreadHelp.toMain())
                .subscribe(adapter::onSuccess,e-> adapter.onFailed(e.getMessage()));
    }

    /**
     * Forwards tradeType and the PayRequest to Api.aliPay; the String data in the response is
     * passed through unchanged.
     */
    @Override
    public Disposable aliPay(String tradeType, PayRequest payRequest, NCacheModelResponseAdapter<RespEntity<String>, String> adapter) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class,true)
                .aliPay(tradeType, payRequest)
                .compose(ThreadHelp.toMain())
                .subscribe(adapter::onSuccess,e-> adapter.onFailed(e.getMessage()));
    }

    /**
     * Passes the PayResult2 as the only request argument, so nothing from PayRequest is sent on
     * this call.
     */
    @Override
    public Disposable aliPay2(PayResult2 result, NCacheModelResponseAdapter<RespEntity<String>, String> adapter) {
        return HttpManager.request()
                .setActName(actName)
                .post(Api.class,true)
                .aliPay2(result)
                .compose(ThreadHelp.toMain())
                .subscribe(adapter::onSuccess,e-> adapter.onFailed(e.getMessage()));
    }
}
