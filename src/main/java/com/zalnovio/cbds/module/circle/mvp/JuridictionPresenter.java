/*
 * Loads circle permissions for the contract's view. GetJuridiction asks the home repository, not
 * the circle repository, for the jurisdiction and hands a successful result straight to the view's
 * GetJuridiction callback.
 */
package com.zalnovio.cbds.module.circle.mvp;

import com.zalnovio.cbds.module.home.data.repository.HomeRepositoryImpl;
import com.zalnovio.cbds.module.home.data.repository.IHomeRepository;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleJurisdiction;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class JuridictionPresenter extends JuridictionContract.Presenter{
    private IHomeRepository mRepository=new HomeRepositoryImpl();
    public JuridictionPresenter(JuridictionContract.View view) {
        super(view);
    }
    @Override
    public void GetJuridiction() {
        // Each call starts a fresh request. CircleHomeActivity calls this once in onCreate and
        // again on every circle-creation event, so the replies can overlap.
        RxRetroHttp.composeRequest(mRepository.GetJuridiction(), mView)
                .subscribe(new CBApiObserver<CircleJurisdiction>() {
                    @Override
                    protected void success(CircleJurisdiction juridictions) {
                        mView.GetJuridiction(juridictions);
                    }
                });

    }
}
