/*
 * Builds a MapPayReq from the amounts, body text and coupon, sends it to the map repository's
 * Alipay, balance or WeChat endpoint and hands the reply to the view. The three payment methods
 * share one isClick flag. It is set when a request starts and cleared on completion or error, so
 * while any payment is pending, a new call to any of them returns without sending. The two result
 * queries do not consult the flag and forward only successful replies.
 */
package com.zalnovio.cbds.module.leader.mvp;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.map.MapPayReq;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class LeaderPayPresenter extends LeaderPayContract.Presenter {

  private ImapRepository mRepository = new mapRepositoryImpl();

  public LeaderPayPresenter(LeaderPayContract.View view) {
    super(view);
  }

  // guards against submitting a second payment while one is in flight
  private boolean isClick = false;

  @Override
  public void requestPayAli(String order, double money, double real, double balance, String type,
      String coupon) {

    // The flag is set in onStart, so the block begins once a payment subscription has started.
    if (isClick) {
      return;
    }
    MapPayReq mapPayReq= new MapPayReq();
    mapPayReq.setTradeAmount(money);
    mapPayReq.setPayAmount(real);
    mapPayReq.setBody(type);
    mapPayReq.setExtendParams(coupon);
    // The balance portion is attached only when positive; with a balance of 0 the request carries
    // just the trade and pay amounts.
    if(balance>0){
      mapPayReq.setBalancePayAmount(balance);
    }
    // On success the returned string is passed unchanged to getAliPayData.
    RxRetroHttp.composeRequest(mRepository.PayAli(order,mapPayReq), mView)
        .subscribe(new CBApiObserver<String>() {

          @Override
          protected void success(String s) {
            mView.getAliPayData(s);
          }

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

          // Overrides onError itself, so a failure clears the flag and shows a global toast
          // instead of going through the view.
          @Override
          public void onError(Throwable throwable) {
              isClick = false;
              ToastUtils.showShort(throwable.getMessage());
          }
        });
  }

  @Override
  public void requestPayBalance(String order, double money, double real, String type,
      String coupon) {
    if (isClick) {
      return;
    }
    MapPayReq mapPayReq= new MapPayReq();
    mapPayReq.setTradeAmount(money);
    mapPayReq.setPayAmount(real);
    mapPayReq.setBody(type);
    mapPayReq.setExtendParams(coupon);
    // No balance amount is set here, unlike the Alipay and WeChat paths.
    RxRetroHttp.composeRequest(mRepository.PayBanlce(order,mapPayReq), mView)
        .subscribe(new CBApiObserver<CBApiResult>() {

          @Override
          protected void success(CBApiResult cbApiResult) {
            // A successful balance payment reuses the Alipay success callback.
            mView.aliPaySuccese();
          }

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

          // An error ends the stream without onComplete, so the flag must also be cleared here, or
          // every later payment call would be ignored.
          @Override
          protected void error(Throwable throwable) {
            isClick = false;
            mView.showToast(throwable.getMessage());
          }
        });

  }

  @Override
  public void requestPayWechat(String order, double money, double real, double balance,
      String type,
      String coupon) {
    if (isClick) {
      return;
    }
    MapPayReq mapPayReq= new MapPayReq();
    mapPayReq.setTradeAmount(money);
    mapPayReq.setPayAmount(real);
    mapPayReq.setBody(type);
    mapPayReq.setExtendParams(coupon);
    if(balance>0){
      mapPayReq.setBalancePayAmount(balance);
    }
    RxRetroHttp.composeRequest(mRepository.PayWechat(order,mapPayReq), mView)
        .subscribe(new CBApiObserver<WechatPayBean>() {

          @Override
          protected void success(WechatPayBean s) {
            mView.getWechatPayData(s);
          }

          @Override
          protected void error(Throwable throwable) {
            // Clears the flag for the same reason as in the balance error path.
            isClick = false;
            mView.showToast(throwable.getMessage());
          }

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

        });
  }

  @Override
  public void requestPayresult(String orderId) {
    // Queries the Alipay result by order id; only success is handled, and it fires the same
    // aliPaySuccese callback as a balance payment.
    RxRetroHttp.composeRequest(mRepository.PayALIRESULT(orderId), mView)
        .subscribe(new CBApiObserver<CBApiResult>() {


          @Override
          protected void success(CBApiResult cbApiResult) {
            mView.aliPaySuccese();
          }

        });


  }

  @Override
  public void requestWechatresult(String orderId) {
    // Queries WeChat Pay status by order id and forwards the query bean; errors are left to
    // CBApiObserver's default handling.
    RxRetroHttp.composeRequest(mRepository.QueryWechat(orderId), mView)
        .subscribe(new CBApiObserver<WechatPayQueryBean>() {

          @Override
          protected void success(WechatPayQueryBean cbApiResult) {
            mView.Wechatresult(cbApiResult);
          }

        });

  }
}
