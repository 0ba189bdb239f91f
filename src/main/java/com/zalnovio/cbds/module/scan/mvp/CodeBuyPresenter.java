/*
 * Presenter that reads the amount and note fields, builds a PayCodeRequest, posts it through the
 * QR repository and passes the response to the view.
 */
package com.zalnovio.cbds.module.scan.mvp;

import android.text.TextUtils;
import android.widget.EditText;

import com.zalnovio.cbds.module.scan.data.repository.IQrCodeRepository;
import com.zalnovio.cbds.module.scan.data.repository.QrCodeRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.request.qr.PayCodeRequest;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class CodeBuyPresenter extends CodeBuyContract.Presenter {

    private IQrCodeRepository mRepository;

    public CodeBuyPresenter(CodeBuyContract.View baseView) {
        super(baseView);
        mRepository = new QrCodeRepositoryImpl();
    }

    /**
     * Both fields are read and trimmed at call time. An empty amount, or one that
     * Double.parseDouble rejects such as "12a", shows the same toast and sends no request. An
     * amount of " 12.50 " becomes 12.5.
     */
    public void payShop(long id, EditText etPrice, EditText etNote) {
        String money = etPrice.getText().toString().trim();
        String remarks = etNote.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            mView.showToast("请输入金额");
            return;
        }
        PayCodeRequest request = new PayCodeRequest();
        request.setId(id);
        try {
            request.setAmount(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            mView.showToast("请输入金额");
            return;
        }
        request.setRemark(remarks);
        // On success the view gets the response first, and only then is the loading indicator
        // dismissed.
        RxRetroHttp.composeRequest(mRepository.payShop(request), mView)
                .subscribe(new CBApiObserver<PayResponse>(mView) {
                    @Override
                    protected void success(PayResponse payResponse) {
                        mView.payShop(payResponse);
                        mView.dismissLoading();
                    }
                });
    }
}
