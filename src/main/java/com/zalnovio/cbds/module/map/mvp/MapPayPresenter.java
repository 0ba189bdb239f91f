/*
 * Runs payments for the map screen against the repository and reports back to MapPayContract.View.
 * The three pay methods build the same MapPayReq from their arguments and share one isClick flag,
 * so while any pay request is in flight, a further pay call of any kind returns without doing
 * anything. The two query methods skip that flag and only report success: requestPayresult signals
 * aliPaySuccese, and requestWechatresult passes the WeChat query bean on.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.map.MapPayReq;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MapPayPresenter extends MapPayContract.Presenter {


    private ImapRepository mRepository = new mapRepositoryImpl();
    /**
     * Set in onStart and cleared in onComplete or on an error; each pay request checks it before
     * doing anything else.
     */
    private boolean isClick = false;
    public MapPayPresenter(MapPayContract.View view) {
        super(view);
    }


    @Override
    public void requestPayAli(String tradeId,double tradeAmount,double payAmount,
                              String body,String extendParams) {
        // A call made while an earlier pay request is still running is dropped with no toast and
        // no callback.
        if (isClick) return;
        MapPayReq req =new MapPayReq();
        req.setTradeAmount(tradeAmount);
        req.setPayAmount(payAmount);
        req.setBody(body);
        req.setExtendParams(extendParams);
        // This is the only pay observer given mView in its constructor; the balance and WeChat
        // observers use the no-argument constructor.
        RxRetroHttp.composeRequest(mRepository.PayAli(tradeId,req), mView)
                .subscribe(new CBApiObserver<String>(mView) {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Because the flag is set in onStart, it turns on when the subscription
                        // begins rather than when this method is entered.
                        isClick = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isClick = false;
                    }

                    @Override
                    protected void success(String result) {
                        mView.getAliPayData(result);
                    }

                    // This overrides onError directly and does not call super, unlike the other
                    // pay methods, which override error. The flag is cleared here, and the message
                    // goes to a ToastUtils toast rather than to mView.showToast.
                    @Override
                    public void onError(Throwable e) {
                        isClick = false;
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }



    @Override
    public void requestPayBalance(String tradeId,double tradeAmount,double payAmount,
                                  String body,String extendParams) {
        if (isClick) return;
        MapPayReq req =new MapPayReq();
        req.setTradeAmount(tradeAmount);
        req.setPayAmount(payAmount);
        req.setBody(body);
        req.setExtendParams(extendParams);
        // Sends the same request body as requestPayAli to the balance endpoint; the CBApiResult
        // body is never read, and success only calls aliPaySuccese.
        RxRetroHttp.composeRequest(mRepository.PayBanlce(tradeId,req), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        isClick = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isClick = false;
                    }

                    @Override
                    protected void success(CBApiResult result) {
                        // Balance payment reports through the same aliPaySuccese callback that
                        // requestPayresult uses, so the view cannot tell the two apart.
                        mView.aliPaySuccese();
                    }



                    @Override
                    protected void error(Throwable e) {
                        // In RxJava an error ends the stream without onComplete, so the flag has
                        // to be cleared here or every later pay call would be dropped.
                        isClick = false;
                        mView.showToast(e.getMessage());
                    }
                });

    }

    @Override
    public void requestPayWechat(String tradeId,double tradeAmount,double payAmount,
                                 String body,String extendParams) {
        if (isClick) return;
        MapPayReq req =new MapPayReq();
        req.setTradeAmount(tradeAmount);
        req.setPayAmount(payAmount);
        req.setBody(body);
        req.setExtendParams(extendParams);
        RxRetroHttp.composeRequest(mRepository.PayWechat(tradeId,req), mView)
                .subscribe(new CBApiObserver<WechatPayBean>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        isClick = true;
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        isClick = false;
                    }

                    @Override
                    protected void success(WechatPayBean result) {
                        // The WechatPayBean is passed to the view unchanged.
                        mView.getWechatPayData(result);
                    }

                    @Override
                    protected void error(Throwable e) {
                        isClick = false;
                        mView.showToast(e.getMessage());
                    }

                });
    }

    @Override
    public void requestPayresult(String outTradeNo) {
        // Queries an Alipay result by outTradeNo. It has no isClick check, so it can run alongside
        // a pay request, and no error override, so failures get only the base observer's handling.
        RxRetroHttp.composeRequest(mRepository.PayALIRESULT(outTradeNo), mView)
                .subscribe(new CBApiObserver<CBApiResult>() {
                    @Override
                    protected void success(CBApiResult result) {
                        mView.aliPaySuccese();
                    }



                });
    }

    @Override
    public void requestWechatresult(String tradeId) {
        // Queries the WeChat payment state by tradeId and passes the bean to Wechatresult as is;
        // deciding whether it was paid is left to the view.
        RxRetroHttp.composeRequest(mRepository.QueryWechat(tradeId), mView)
                .subscribe(new CBApiObserver<WechatPayQueryBean>() {
                    @Override
                    protected void success(WechatPayQueryBean result) {
                        mView.Wechatresult(result);
                    }



                });
    }


}
