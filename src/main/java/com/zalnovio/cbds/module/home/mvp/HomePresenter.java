/*
 * Home presenter that fetches master info through the global repository rather than the home one,
 * wrapping the call with RxRetroHttp.composeRequest together with the current view before
 * subscribing.
 */
package com.zalnovio.cbds.module.home.mvp;

import com.zalnovio.cbds.module.global.data.repository.GlobalRepositoryImpl;
import com.zalnovio.cbds.module.global.data.repository.IGlobalRepository;
import com.zalnovio.cbds.module.home.data.repository.HomeRepositoryImpl;
import com.zalnovio.cbds.module.home.data.repository.IHomeRepository;
import com.zalnovio.cdbs.domain.bean.response.user.AppMasterInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class HomePresenter extends HomeContract.Presenter {

    private IHomeRepository mRepository = new HomeRepositoryImpl();

    private IGlobalRepository globalRepository = new GlobalRepositoryImpl();

    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void requestMasterInfo() {
        // composeRequest receives mView alongside the repository Observable; the subscribe call
        // below is what starts the request.
        RxRetroHttp
                .composeRequest(globalRepository.getMasterInfo(), mView)
                .subscribe(new CBApiObserver<AppMasterInfo>() {

                    // Only success is overridden here, so every other outcome falls to
                    // CBApiObserver's own handling.
                    @Override
                    protected void success(AppMasterInfo result) {
                    }

                });
    }
}
