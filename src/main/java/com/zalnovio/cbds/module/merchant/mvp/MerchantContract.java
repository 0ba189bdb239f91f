/*
 * Contract shared by the price and pay presenters: getShowApply requests price data, and the view
 * receives it as a MerchantPriceResponse through successMerchantPriceData.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MerchantContract {
    interface View extends BaseView {
        void successMerchantPriceData(MerchantPriceResponse bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getShowApply();
    }
}
