/*
 * Ties the merchant back office screen to its presenter, which loads merchant statistics and hands
 * them to the view's single success callback.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface MerchantBackContract {

    interface View extends BaseView {

    /**
     * Called with the statistics once the presenter's request succeeds.
     */
    void SuccessData(UserStatisticsBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View mView) {
            super(mView);
        }
        public abstract void getMechantStatistics();

    }

}
