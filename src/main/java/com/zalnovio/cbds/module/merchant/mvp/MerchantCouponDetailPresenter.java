/*
 * Loads one coupon's detail by the id given at construction and reports the outcome to the view.
 * On success the view gets the bean. On failure it gets the throwable's message, after the
 * observer's default error handling has run.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MerchantCouponDetailPresenter extends MerchantCouponDetailContract.Presenter {

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    /**
     * Coupon id fixed for this presenter's lifetime; every detail request uses it.
     */
    private long id;

    public MerchantCouponDetailPresenter(MerchantCouponDetailContract.View view, long id) {
        super(view);
        this.id=id;
    }

    @Override
    public void getMechantCouponDetail() {
        RxRetroHttp.composeRequest(mRepository.getMerchantCouponDetail(id), mView).
                subscribe(new CBApiObserver<MechantCouponDetailBean>(mView, true, false) {
                    @Override
                    protected void success(MechantCouponDetailBean detailBean) {
                        mView.SuccessData(detailBean);
                    }

                    @Override
                    protected void error(Throwable e) {
                        // The base error handling runs first, then the view gets e.getMessage(),
                        // which is null for exceptions created without a message.
                        super.error(e);
                        mView.errorData(e.getMessage());
                    }
                });
    }


}
