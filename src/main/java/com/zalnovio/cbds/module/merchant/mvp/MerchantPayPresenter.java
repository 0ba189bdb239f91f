/*
 * Requests payment data for a chosen price option and passes it to the view when that view is a
 * PayDialog. getShowApplyPay copies the pay amount, the trade amount and the extend params from
 * the price bean into a MerchantPayReq. It sends the request through the repository and, on
 * success, logs and calls successMerchantPayData.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cbds.module.merchant.presentation.dialog.PayDialog;
import com.zalnovio.cdbs.domain.bean.request.merchant.MerchantPayReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

public class MerchantPayPresenter extends MerchantContract.Presenter {
    private IMerchantRepository mRepository = new MerchantRepositoryImpl();

    public MerchantPayPresenter(MerchantContract.View view) {
        super(view);
    }

    /**
     * bean must not be null, because its getters are read before any request is made.
     */
    public void getShowApplyPay(MerchantPriceResponse.PriceBean bean) {
        //支付所需参数
        MerchantPayReq req = new MerchantPayReq();
        req.setPayAmount(bean.getPayAmount());
        // The bean's trade amount becomes the request's total amount.
        req.setTotalAmount(bean.getTradeAmount());
        req.setExtendParams(bean.getExtendParams());

        RxRetroHttp.composeRequest(mRepository.getShowApplyPay(req), mView)
                .subscribe(new CBApiObserver<PayResponse>() {
                    @Override
                    protected void success(PayResponse response) {
                        LogUtil.i("获取数据成功");
                        // Views of any other type get no callback for the response.
                        if (mView instanceof PayDialog)
                            ((PayDialog) mView).successMerchantPayData(response);
                    }
                });
    }

    @Override
    public void getShowApply() {

    }
}
