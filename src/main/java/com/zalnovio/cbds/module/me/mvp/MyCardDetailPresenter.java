/*
 * Drives the card detail screen. requestDate loads the detail for the id given at construction,
 * while postRefund, getQrcode and postQuery act on the id passed to each call. postQuery keeps
 * polling the server until it reports that verification has finished, then hands the outcome to
 * the view.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.request.me.RefundReq;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQrCode;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardQueryBean;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardRefund;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MyCardDetailPresenter extends MyCardDetailContract.Presenter {


    private IMeRepository mRepository;
    /**
     * Used only by requestDate; in the other methods, the id parameter shadows this field.
     */
    private long id;

    public MyCardDetailPresenter(MyCardDetailContract.View view, long id) {
        super(view);
        mRepository = new MeRepositoryImpl();
        this.id = id;
    }

    @Override
    public void requestDate() {
        RxRetroHttp.composeRequest(mRepository.getMyCardDetail(id), mView).subscribe(new CBApiObserver<MyCardDetailBean>(mView) {
            @Override
            protected void success(MyCardDetailBean bean) {
                mView.SucceseGet(bean);
            }
        });
    }

    @Override
    public void postRefund(long id) {
        // The refund body carries only the coupon receive id.
        RefundReq req = new RefundReq();
        req.setCouponReceiveId(id);
        RxRetroHttp.composeRequest(mRepository.postRefund(req), mView).subscribe(new CBApiObserver<MyCardRefund>(mView) {
            @Override
            protected void success(MyCardRefund bean) {
                mView.postRefund(bean);
            }
        });

    }

    @Override
    public void getQrcode(long id) {
        RxRetroHttp.composeRequest(mRepository.getCardQrCode(id), mView).subscribe(new CBApiObserver<MyCardQrCode>(mView) {
            @Override
            protected void success(MyCardQrCode bean) {
                mView.SucceseQrcodeGet(bean);
            }
        });
    }

    @Override
    public void postQuery(long id) {
        // This observer gets no view, unlike the others in this class.
        RxRetroHttp.composeRequest(mRepository.postQuery(id), mView).subscribe(new CBApiObserver<MyCardQueryBean>() {
            @Override
            protected void success(MyCardQueryBean bean) {
                // 0: still pending, poll again; 1: verified; 2: timed out
                switch (bean.getType()) {
                    case 0:
                        // Each time type 0 arrives, a new request is sent at once with no delay,
                        // reusing the id captured from this call. Polling stops only when another
                        // type is returned or a request fails.
                        postQuery(id);
                        break;
                    case 1: {
                        mView.SucceseToCommon(bean);
                    }
                    break;
                    // Type 2 shows the timeout toast before telling the view. Any type other than
                    // 0, 1 or 2 matches no case, so polling ends with no view call.
                    case 2:
                        mView.showToast("核销超时");
                        mView.ErrorToCommon();
                        break;
                }
            }
        });
    }
}
