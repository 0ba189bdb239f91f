/*
 * Loads the detail of the card whose id was fixed at construction and passes it to the view's
 * SucceseGet. It makes the same request as MyCardDetailPresenter.requestDate.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class CommonSuccesePresenter extends CommonSucceseContract.Presenter {


    private IMeRepository mRepository;
    /**
     * Coupon receive id given at construction; every requestDate call reuses it.
     */
    private long id;

    public CommonSuccesePresenter(CommonSucceseContract.View view, long id) {
        super(view);
        mRepository = new MeRepositoryImpl();
        this.id = id;
    }

    @Override
    public void requestDate() {
        // Each call sends a fresh request; nothing caches the previous result.
        RxRetroHttp.composeRequest(mRepository.getMyCardDetail(id), mView).subscribe(new CBApiObserver<MyCardDetailBean>(mView) {
            @Override
            protected void success(MyCardDetailBean bean) {
                mView.SucceseGet(bean);
            }
        });
    }
}
