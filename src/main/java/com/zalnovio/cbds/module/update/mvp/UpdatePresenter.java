/*
 * Runs the app version check: builds a request with os set to 1 and the installed version name,
 * sends it through the repository, and routes the outcome to the view.
 */
package com.zalnovio.cbds.module.update.mvp;

import com.blankj.utilcode.util.AppUtils;
import com.zalnovio.cbds.module.update.data.repository.IUpdateRepository;
import com.zalnovio.cbds.module.update.data.repository.UpdateRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.request.update.UpdateRequest;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class UpdatePresenter extends UpdateContract.Presenter {

    private IUpdateRepository mRepository;

    public UpdatePresenter(UpdateContract.View view) {
        super(view);
        mRepository = new UpdateRepositoryImpl();
    }

    /**
     * Each call builds a new request and starts a new subscription. Repeated calls are not merged,
     * so each one can produce its own callback on the view.
     */
    public void checkUpdate() {
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.setOs(1);
        updateRequest.setVersion(AppUtils.getAppVersionName());
        // The request is only sent once subscribe is called here. The view is passed along with
        // the Observable to RxRetroHttp.composeRequest.
        RxRetroHttp.composeRequest(mRepository.getUpdateInfo(updateRequest), mView)
                .subscribe(new CBApiObserver<UpdateInfoResponse>() {
                    @Override
                    protected void success(UpdateInfoResponse updateInfoResponse) {
                        // Every successful reply goes to needUpdate. The response is not inspected
                        // here, so deciding whether a newer version actually exists is left to the
                        // view.
                        mView.needUpdate(updateInfoResponse);
                    }

                    @Override
                    protected void error(Throwable e) {
                        // The base error handling runs first, then the view gets the throwable's
                        // message, which can be null when the exception carries none.
                        super.error(e);
                        mView.noUpdate(e.getMessage());
                    }
                });
    }

}
