/*
 * Fetches circle upgrade data from the circle repository and passes a successful result to the
 * view's CircleUpgradeData callback.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.circle.data.repository.CircleRepositoryImpl;
import com.zalnovio.cbds.module.circle.data.repository.ICircleRepository;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleUpgrade;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class CircleUpgradePresenter extends CircleUpgradeContract.Presenter {

    private ICircleRepository mRepository = new CircleRepositoryImpl();

    public CircleUpgradePresenter(CircleUpgradeContract.View view) {
        super(view);
    }

    private String regionCode;
    private boolean hasRefresh = false;

    @Override
    public void getCircleUpgradeData() {
        // Each call starts a new request. Unlike the owner presenter's observers, this one is
        // built without the view, and only success is overridden, so other outcomes get
        // CBApiObserver's inherited behaviour.
        RxRetroHttp.composeRequest(mRepository.GetCircleUpgrade(), mView)
                .subscribe(new CBApiObserver<CircleUpgrade>() {
                    @Override
                    protected void success(CircleUpgrade circleUpgrade) {
                        mView.CircleUpgradeData(circleUpgrade);
                    }
                });
    }
}
