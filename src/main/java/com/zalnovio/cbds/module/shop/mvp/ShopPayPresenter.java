/*
 * Drives the in-store payment screen. It verifies a coupon by id, builds and sends a payment
 * request from two text fields, and marks a received coupon as used. Each call goes through the
 * repository and is wrapped by RxRetroHttp.composeRequest with the view. On success the result
 * goes to the matching ShopPayContract.View callback, and failures are left to CBApiObserver.
 */
package com.zalnovio.cbds.module.shop.mvp;

import android.text.TextUtils;
import android.widget.EditText;

import com.zalnovio.cbds.module.shop.data.repository.IShopRepository;
import com.zalnovio.cbds.module.shop.data.repository.ShopRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.domain.bean.request.shop.PayShopRequest;
import com.zalnovio.cdbs.domain.bean.request.shop.UsedRequest;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class ShopPayPresenter  extends ShopPayContract.Presenter {

    /**
     * Repository created per presenter instance; every request in this class goes through it.
     */
    private IShopRepository mRepository = new ShopRepositoryImpl();

    public ShopPayPresenter(ShopPayContract.View view) {
        super(view);
    }

    @Override
    public void requestShopCoupon(long id) {
        RxRetroHttp.composeRequest(mRepository.postShopCoupon(id), mView)
                .subscribe(new CBApiObserver<ShopCouponBean>(mView) {

                    @Override
                    protected void success(ShopCouponBean response) {
                        mView.requestShopCoupon(response);
                    }
                });
    }

    /**
     * Reads and trims both fields. An empty amount, or one that Double.parseDouble rejects such as
     * "abc", shows the same prompt and sends nothing, while "12.5" becomes 12.5. The remark is
     * sent even when it is empty.
     */
    public void payShop(long id, String shopCouponReceiveId, EditText etMoney, EditText etRemark) {
        String money = etMoney.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            mView.showToast("请输入金额");
            return;
        }
        PayShopRequest request = new PayShopRequest();
        request.setId(id);
        request.setShopCouponReceiveId(shopCouponReceiveId);
        try {
            request.setAmount(Double.parseDouble(money));
        } catch (NumberFormatException e) {
            mView.showToast("请输入金额");
            return;
        }
        request.setRemark(remark);
        RxRetroHttp.composeRequest(mRepository.payShop(request), mView)
                .subscribe(new CBApiObserver<PayResponse>(mView) {

                    @Override
                    protected void success(PayResponse response) {
                        mView.payShop(response);
                        // Loading is dismissed explicitly, after the view has been given the
                        // response.
                        mView.dismissLoading();
                    }
                });
    }

    /**
     * Wraps the received-coupon id in a UsedRequest, and the view is told only on success.
     */
    public void postUsed(long couponReceiveId) {
        UsedRequest request = new UsedRequest();
        request.setCouponReceiveId(couponReceiveId);
        RxRetroHttp.composeRequest(mRepository.postUsed(request), mView)
                .subscribe(new CBApiObserver<CBApiResult>(mView) {

                    @Override
                    protected void success(CBApiResult response) {
                        mView.postUsedSuccess();
                    }
                });
    }
}
