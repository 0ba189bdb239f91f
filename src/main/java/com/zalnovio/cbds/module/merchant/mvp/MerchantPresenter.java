/*
 * Fetches price data for the apply screen through the repository and hands the
 * MerchantPriceResponse to the view's successMerchantPriceData. RxRetroHttp.composeRequest binds
 * the request to the view, and a CBApiObserver observes it.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MerchantPresenter extends MerchantContract.Presenter {
    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    public MerchantPresenter(MerchantContract.View view) {
        super(view);
    }

    @Override
    public void getShowApply() {
        RxRetroHttp.composeRequest(mRepository.getShowApply(), mView)
                .subscribe(new CBApiObserver<MerchantPriceResponse>(mView, true, false) {
                    @Override
                    protected void success(MerchantPriceResponse merchantPriceResponse) {
                        // The response goes to the view without a null check.
                        mView.successMerchantPriceData(merchantPriceResponse);
                    }
                });
    }

};
