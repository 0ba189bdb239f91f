/*
 * MVP contract for paying a scanned receiving code. The presenter starts Alipay, balance and
 * WeChat payments and queries their results. The view is called back with the Alipay order string,
 * the WeChat pay bean, the WeChat query result or a success signal.
 */
package com.zalnovio.cbds.module.scan.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface CodePayContract {

    interface View extends BaseView {

        void aliPaySuccese();
        void getAliPayData(String aliPayStr);
        void getWechatPayData(WechatPayBean wxPayBean);
        void Wechatresult(WechatPayQueryBean queryWechatModels);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View baseView) {
            super(baseView);
        }
        /**
         * All amounts are doubles. Only the Alipay and WeChat calls take a balancePayAmount; the
         * balance payment call has none.
         */
        public abstract void requestPayAli(String id, double tradeAmount, double payAmount, double balancePayAmount, String body, String extendParams);
        public abstract void requestPayBalance(String id, double tradeAmount, double payAmount, String body, String extendParams);
        public abstract void requestPayWechat(String id, double tradeAmount, double payAmount, double balancePayAmount, String body, String extendParams);
        public abstract void requestPayresult(String id);

        public abstract void requestWechatresult(String id);

    }

}
