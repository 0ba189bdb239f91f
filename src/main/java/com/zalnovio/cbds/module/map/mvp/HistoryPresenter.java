/*
 * Requests the history draw record for a charge id and hands the resulting DrawBean to the view;
 * failures are left to CBApiObserver's default handling.
 */
package com.zalnovio.cbds.module.map.mvp;

import com.zalnovio.cbds.module.map.data.repository.ImapRepository;
import com.zalnovio.cbds.module.map.data.repository.mapRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.map.DrawBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class HistoryPresenter extends HistoryContract.Presenter {
    private ImapRepository mRepository = new mapRepositoryImpl();

    public HistoryPresenter(HistoryContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestInfo(String chargeId) {
        RxRetroHttp.composeRequest(mRepository.getHistoryRed(chargeId),mView)
                .subscribe(new CBApiObserver<DrawBean>(mView) {
                    @Override
                    protected void success(DrawBean req) {
                        mView.requestNearByData(req);
                    }
                });
    }
}
