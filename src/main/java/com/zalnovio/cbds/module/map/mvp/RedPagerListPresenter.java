/*
 * Fetches a RedBeanNum from the repository on each request call and passes it to the view
 * unchanged.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.map.RedBeanNum;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class RedPagerListPresenter extends RedPagerListContract.Presenter {


    private ImapRepository mRepository = new mapRepositoryImpl();

    public RedPagerListPresenter(RedPagerListContract.View view) {
        super(view);
    }

    @Override
    public void request() {
        // Only success is overridden, so a failure produces no view callback here and gets only
        // the base observer's default handling.
        RxRetroHttp.composeRequest(mRepository.getRedBeanNum(), mView)
                .subscribe(new CBApiObserver<RedBeanNum>() {
                    @Override
                    protected void success(RedBeanNum result) {
                        mView.requestData(result);
                    }


                });
    }

}
