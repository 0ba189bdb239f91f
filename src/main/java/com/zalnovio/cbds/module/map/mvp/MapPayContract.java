/*
 * Declares the map payment screen's contract. The presenter starts Alipay, balance or WeChat
 * payments and queries their results. The view receives the Alipay order string, the WeChat pay
 * data, the WeChat query result or a plain success signal.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean;
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayQueryBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

/**
 * 地图勾兑支付 接口
 */
public interface MapPayContract {
    interface View extends BaseView {

        void getAliPayData(String data);
        void getWechatPayData(WechatPayBean data);
        void Wechatresult(WechatPayQueryBean data);
        void aliPaySuccese();


    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }
        /**
         * All three pay methods take the same five arguments, which MapPayPresenter copies into
         * one MapPayReq and sends along with tradeId.
         */
        public abstract void requestPayAli(String tradeId,double tradeAmount,double payAmount,String body,String extendParams) ;
        public abstract void requestPayBalance(String tradeId,double tradeAmount,double payAmount,String body,String extendParams);
        public abstract void requestPayWechat(String tradeId,double tradeAmount,double payAmount,String body,String extendParams);
        /**
         * The two query methods take only the trade reference and carry no amounts.
         */
        public abstract void requestPayresult(String outTradeNo);
        public abstract void requestWechatresult(String tradeId);

    }

}
