/*
 * Defines the circle-leader settings screen: the presenter loads leader data by region code,
 * starts a purchase, uploads an image, saves settings and lists cities, while the view receives
 * leader data, purchase info and the city list.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cdbs.domain.bean.response.map.AllCityBean;
import com.zalnovio.cdbs.domain.bean.response.map.CircleleaderBean;
import com.zalnovio.cdbs.domain.bean.response.map.PayRedPaperInfo;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface MapCircleMasterContract {
    interface View extends BaseView {
        void CircleleaderByData(CircleleaderBean data);
        void BuyCircleleader(PayRedPaperInfo data);
        void getAllCity(List<AllCityBean> data);

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View rootView) {
            super(rootView);
        }
        public abstract void requestCircleleader(String regionCode);
        public abstract void requestBuyCircleleader(String chargeId);
        /**
         * Settings carry a price and two links; the presenter checks upload state and price before
         * anything is sent.
         */
        public abstract void requestSetting(String regionCode ,double price,String link,String advLink);
        public abstract void upload(String path);
        public abstract void getAllCity();
    }
}
