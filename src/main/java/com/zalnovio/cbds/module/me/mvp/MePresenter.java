/*
 * Requests the current user's info from the repository and forwards the MineInfo to the view's
 * setMineInfo on success.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.user.MineInfo;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MePresenter extends MeContract.Presenter {

    private IMeRepository mRepository;

    public MePresenter(MeContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();
    }

    @Override
    public void requestUserInfo() {
        // The repository call takes no uuid here, and the observer is built without the view,
        // unlike BindAlipayPresenter, which passes mView to CBApiObserver.
        RxRetroHttp.composeRequest(mRepository.getUserInfo(), mView).subscribe(new CBApiObserver<MineInfo>() {
            @Override
            protected void success(MineInfo mineInfo) {
                mView.setMineInfo(mineInfo);
            }
        });
    }
}
