/*
 * Sends the phone and code through the repository and calls the view's bindSuccess once the
 * request succeeds; any other outcome is left to CBApiObserver.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class BindAlipayPresenter extends BindAlipayContract.Presenter {

    private IMeRepository mRepository;

    public BindAlipayPresenter(BindAlipayContract.View view) {
        super(view);
        // A new MeRepositoryImpl is made for each presenter.
        mRepository = new MeRepositoryImpl();
    }

    @Override
    public void bindAlipay(String phone, String code) {
        // The view goes to both composeRequest and the observer; only the success callback is
        // overridden here.
        RxRetroHttp.composeRequest(mRepository.bindAlipay(phone,code),mView).subscribe(new CBApiObserver<CBApiResult>(mView) {
            @Override
            protected void success(CBApiResult result) {
                mView.bindSuccess();
            }
        });
    }

}
