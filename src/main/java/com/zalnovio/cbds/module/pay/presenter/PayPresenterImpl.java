/*
 * Bridges the view and PayModelImpl. Each public method starts the matching model request and
 * registers its Disposable through BasePresenter's addDisposable. It then turns the outcome into a
 * single view callback. A response with code 0 becomes view.onSuccess with a fixed string key,
 * MODE_UPDATE, false and the response data. Any other code becomes view.onFailed(1, msg), and a
 * failed request becomes view.onFailed(2, message). All methods report through the same two view
 * methods, so the key is what tells the view which call finished.
 */
package com.zalnovio.cbds.module.pay.presenter;

import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.IBaseNetResp;
import com.zalnovio.cbds.base.NCacheModelResponseAdapter;
import com.zalnovio.cbds.module.pay.bean.BuyRequest;
import com.zalnovio.cbds.module.pay.bean.CouponBuy;
import com.zalnovio.cbds.module.pay.bean.PayRequest;
import com.zalnovio.cbds.module.pay.contact.PayContact;
import com.zalnovio.cbds.module.pay.model.PayModelImpl;
import com.zalnovio.cbds.net.bean.RespEntity;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.libs.third.pay.alipay.PayResult2;

public class PayPresenterImpl extends BasePresenter<IBaseNetResp> implements PayContact.PayPresenter {

    /**
     * Created in the constructor and owned by this presenter; it carries the actName that every
     * request is tagged with.
     */
    private final PayModelImpl payModel;
    /**
     * Kept alongside the copy passed to super so the adapter callbacks can call it directly;
     * nothing in this class reassigns it after construction.
     */
    private IBaseNetResp view;

    public PayPresenterImpl(IBaseNetResp view, String actName) {
        super(view);
        this.view = view;
        payModel = new PayModelImpl();
        // Must run before any request method, since each model call reads actName when it builds
        // its request.
        payModel.setActName(actName);
    }

    @Override
    public void couponBuy(BuyRequest payRequest) {
        // The model has already subscribed, which starts the request, by the time its Disposable
        // is handed to addDisposable for the base presenter to hold.
        addDisposable(payModel.couponBuy(payRequest, new NCacheModelResponseAdapter<RespEntity<CouponBuy>, String>() {
            @Override
            public void onSuccess(RespEntity<CouponBuy> entity) {
                super.onSuccess(entity);
                // Code 0 alone is not enough here: a success with null data is also reported as a
                // failure. For example, code 0 with null data gives onFailed(1, entity.getMsg()),
                // so the view only sees onSuccess with a CouponBuy object.
                if (entity.getCode() == 0) {
                    if (entity.getData() != null) {
                        view.onSuccess("caibin/shop/coupon/buy", MODE_UPDATE, false, entity.getData());
                    } else {
                        view.onFailed(1, entity.getMsg());
                    }
                } else {
                    // Any non-zero code, such as 3 with msg "x", gives onFailed(1, "x"); 1 marks a
                    // rejection carried in a response, while 2 below marks a request that failed.
                    view.onFailed(1, entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                // The message is the Throwable's message forwarded by PayModelImpl and may be
                // null.
                view.onFailed(2, message);
            }
        }));

    }

    @Override
    public void cbPay(String tradeType, PayRequest payRequest) {
        addDisposable(payModel.cbPay(tradeType, payRequest, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> entity) {
                super.onSuccess(entity);
                // Unlike couponBuy, data is not null-checked, so code 0 with null data still
                // reaches view.onSuccess with null.
                if (entity.getCode() == 0) {
                    // The key keeps the literal text {tradeType}; the actual tradeType is not
                    // substituted, so every trade type reports under this one key.
                    view.onSuccess("caibin/balancepay/{tradeType}", MODE_UPDATE, false, entity.getData());
                } else {
                    view.onFailed(1, entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onFailed(2, message);
            }
        }));
    }

    @Override
    public void wechatPay(String tradeType, PayRequest payRequest) {
        addDisposable(payModel.wechatPay(tradeType, payRequest, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    // Same literal {tradeType} key for every trade type, and null data on code 0
                    // is passed through.
                    view.onSuccess("caibin/wxpay/{tradeType}", MODE_UPDATE, false, entity.getData());
                } else {
                    view.onFailed(1, entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onFailed(2, message);
            }
        }));
    }

    @Override
    public void wechatPay2(String tradeNo) {
        addDisposable(payModel.wechatPay2(tradeNo, new NCacheModelResponseAdapter<RespEntity<WechatPayQueryBean>, String>() {
            @Override
            public void onSuccess(RespEntity<WechatPayQueryBean> entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    // The {tradeNo} placeholder is not filled in either, so queries for different
                    // trade numbers share this key; the data is the WechatPayQueryBean from the
                    // response.
                    view.onSuccess("caibin/wxpay/query/{tradeNo}", MODE_UPDATE, false, entity.getData());
                } else {
                    view.onFailed(1, entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onFailed(2, message);
            }
        }));
    }

    @Override
    public void aliPay(String tradeType, PayRequest payRequest) {
        addDisposable(payModel.aliPay(tradeType, payRequest, new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    // As with the other tradeType keys, the placeholder is literal text and the
                    // data may be null.
                    view.onSuccess("caibin/alipay/{tradeType}", MODE_UPDATE, false, entity.getData());
                } else {
                    view.onFailed(1, entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onFailed(2, message);
            }
        }));
    }

    @Override
    public void aliPay2(PayResult2 result) {
        addDisposable(payModel.aliPay2(result,new NCacheModelResponseAdapter<RespEntity<String>, String>() {
            @Override
            public void onSuccess(RespEntity<String> entity) {
                super.onSuccess(entity);
                if (entity.getCode() == 0) {
                    // Reports under its own key, distinct from aliPay's, so the view can tell the
                    // PayResult2 submission apart from the first aliPay request.
                    view.onSuccess("caibin/alipay/notify", MODE_UPDATE, false, entity.getData());
                } else {
                    view.onFailed(1, entity.getMsg());
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
                view.onFailed(2, message);
            }
        }));
    }
}
