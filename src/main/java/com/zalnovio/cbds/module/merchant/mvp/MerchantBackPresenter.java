/*
 * Fetches merchant statistics for the back-office screen. getMechantStatistics asks the repository
 * for the data, and RxRetroHttp.composeRequest ties the request to the view. A CBApiObserver then
 * hands any non-null result to the view's SuccessData.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MerchantBackPresenter extends MerchantBackContract.Presenter {

    /**
     * Each presenter instance builds its own repository object here.
     */
    private IMerchantRepository mRepository = new MerchantRepositoryImpl();

    public MerchantBackPresenter(MerchantBackContract.View view) {
        super(view);
    }

    @Override
    public void getMechantStatistics() {
        RxRetroHttp.composeRequest(mRepository.getMerchantStatistics(), mView).
                subscribe(new CBApiObserver<UserStatisticsBean>(mView, true, false) {
                    @Override
                    protected void success(UserStatisticsBean data) {
                        // A null body is dropped, so the view gets no callback in that case.
                        if (data != null) {
                            mView.SuccessData(data);
                        }
                    }
                });
    }


}
