/*
 * Declares the view and presenter pair for paying an order by Alipay, WeChat Pay or account
 * balance. The presenter starts each payment and queries results by order id. The view receives
 * the Alipay order string, WeChat pay data, the WeChat query result and a success callback that
 * balance payment and the Alipay result share.
 */
package com.zalnovio.cbds.module.leader.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface LeaderPayContract {
  interface View extends BaseView {

    void  aliPaySuccese();

    void   getAliPayData(String data);

    void    getWechatPayData(WechatPayBean bean);

    void    Wechatresult(WechatPayQueryBean bean);
  }

  abstract class Presenter extends BasePresenter<LeaderPayContract.View> {
    public Presenter(LeaderPayContract.View  view) {
      super(view);
    }

    public abstract void requestPayAli(String order,
        double money,double real, double balance, String type, String coupon);

    public abstract void requestPayBalance(String order,
        double money,double real,String type, String coupon);

    public abstract void requestPayWechat(String order,
        double money,double real, double balance, String type, String coupon);

    public abstract void requestPayresult(String orderId);

    public abstract void requestWechatresult(String orderId);
  }
}
