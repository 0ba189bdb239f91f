/*
 * Loads refund details for one received coupon. The constructor stores the coupon receive id, and
 * getMerchantOrderRefuned sends it through the merchant repository and composes the request with
 * the view. A successful MechantRefundBean is handed to the view's SucceseGet.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRefundBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MerchantRefunedPresenter extends MerchantRefunedContract.Presenter {
    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    /**
     * This is set once at construction, and every refund request from this presenter uses it.
     */
    private long couponReceiveId;

    public MerchantRefunedPresenter(MerchantRefunedContract.View view, long couponReceiveId) {
        super(view);
        this.couponReceiveId = couponReceiveId;
    }

    @Override
    public void getMerchantOrderRefuned() {
        RxRetroHttp.composeRequest(mRepository.getMerchantOrderRefuned(couponReceiveId), mView)
                .subscribe(new CBApiObserver<MechantRefundBean>(mView) {
                    @Override
                    protected void success(MechantRefundBean response) {
                        mView.SucceseGet(response);
                    }
                });
    }
}
