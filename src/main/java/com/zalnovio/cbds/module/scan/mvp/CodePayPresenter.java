/*
 * Presenter that sends code payments through the map module's repository. Each pay method copies
 * its arguments into a MapPayReq, posts it for the given id and hands the result to the view. Two
 * query methods fetch an Alipay or a WeChat result. The three pay methods share the isClick flag,
 * which is raised when an observer starts and cleared on completion or error, so that no new
 * payment is sent while one is running.
 */
package com.zalnovio.cbds.module.scan.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.map.MapPayReq;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class CodePayPresenter extends CodePayContract.Presenter {

    private ImapRepository mRepository;

    public CodePayPresenter(CodePayContract.View baseView) {
        super(baseView);
        // The repository comes from the map module; this presenter does not use the QR repository.
        mRepository = new mapRepositoryImpl();
    }

    /**
     * While this flag is true, any of the three pay methods returns at once without sending a
     * request. The result queries do not check it.
     */
    private boolean isClick = false;
    /**
     * 支付宝支付接口
     */
    @Override
    public void requestPayAli(String id, double tradeAmount, double payAmount, double balancePayAmount, String body, String extendParams) {
        // Returns silently while another payment is in flight, so repeated taps send only one
        // request.
        if (isClick) return;
        MapPayReq mapPayReq = new MapPayReq();
        mapPayReq.setTradeAmount(tradeAmount);
        mapPayReq.setPayAmount(payAmount);
        mapPayReq.setBody(body);
        mapPayReq.setExtendParams(extendParams);
        // The balance part is set only when it is positive. For 0 or a negative value the field is
        // left unset on the request.
        if (balancePayAmount > 0) {
            mapPayReq.setBalancePayAmount(balancePayAmount);
        }
        // The Alipay order string from the response goes to the view through getAliPayData.
        RxRetroHttp.composeRequest(mRepository.PayAli(id,mapPayReq), mView).subscribe(new CBApiObserver<String>() {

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
            protected void success(String s) {
                ((CodePayContract.View)mView).getAliPayData(s);
            }

            // This override clears the guard and shows the error message as a short toast through
            // ToastUtils.
            @Override
            public void onError(Throwable e) {
                isClick = false;
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 余额支付接口
     */
    @Override
    public void requestPayBalance(String id, double tradeAmount, double payAmount, String body, String extendParams) {
        if (isClick) return;
        MapPayReq mapPayReq = new MapPayReq();
        mapPayReq.setTradeAmount(tradeAmount);
        mapPayReq.setPayAmount(payAmount);
        mapPayReq.setBody(body);
        mapPayReq.setExtendParams(extendParams);
        // A successful result of any content counts as paid, so the view gets the same success
        // callback as a confirmed Alipay result.
        RxRetroHttp.composeRequest(mRepository.PayBanlce(id,mapPayReq), mView).subscribe(new CBApiObserver<CBApiResult>() {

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
            protected void success(CBApiResult s) {
                ((CodePayContract.View)mView).aliPaySuccese();
            }


            // Clears the guard so the user can try again, then shows the failure message on the
            // view.
            @Override
            protected void error(Throwable e) {
                isClick = false;
                ((CodePayContract.View)mView).showToast(e.getMessage());
            }
        });
    }

    /**
     * 微信支付接口
     */
    @Override
    public void requestPayWechat(String id, double tradeAmount, double payAmount, double balancePayAmount, String body, String extendParams) {
        if (isClick) return;
        MapPayReq mapPayReq = new MapPayReq();
        mapPayReq.setTradeAmount(tradeAmount);
        mapPayReq.setPayAmount(payAmount);
        mapPayReq.setBody(body);
        mapPayReq.setExtendParams(extendParams);
        if(balancePayAmount > 0){
            mapPayReq.setBalancePayAmount(balancePayAmount);
        }
        // The WeChat pay bean from the response is passed to the view as is.
        RxRetroHttp.composeRequest(mRepository.PayWechat(id,mapPayReq), mView).subscribe(new CBApiObserver<WechatPayBean>() {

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
            protected void success(WechatPayBean s) {
                ((CodePayContract.View)mView).getWechatPayData(s);
            }

            @Override
            protected void error(Throwable e) {
                isClick = false;
                ((CodePayContract.View)mView).showToast(e.getMessage());
            }


        });
    }

    /**
     * The result queries skip the isClick guard. A successful CBApiResult reports the payment as
     * done through aliPaySuccese.
     */
    @Override
    public void requestPayresult(String id) {
        RxRetroHttp.composeRequest(mRepository.PayALIRESULT(id), mView).subscribe(new CBApiObserver<CBApiResult>() {
            @Override
            protected void success(CBApiResult s) {
                ((CodePayContract.View)mView).aliPaySuccese();
            }
        });
    }

    /**
     * The query bean goes to Wechatresult unchanged.
     */
    @Override
    public void requestWechatresult(String id) {
        RxRetroHttp.composeRequest(mRepository.QueryWechat(id), mView)
                .subscribe(new CBApiObserver<WechatPayQueryBean>() {
                    @Override
                    protected void success(WechatPayQueryBean wechatPayQueryBean) {
                        ((CodePayContract.View)mView).Wechatresult(wechatPayQueryBean);
                    }
                });
    }
}
