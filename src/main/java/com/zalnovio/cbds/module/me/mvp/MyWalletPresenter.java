/*
 * Loads the wallet balance and a page of statistics for the user id given to the constructor, and
 * hands each successful response to the wallet view. request() sends both calls at once, balance
 * first and then statistics page 1. Nothing orders the two responses, so the view can get them in
 * either order. Failures are left to CBApiObserver's default handling, because only success is
 * overridden.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.user.MineBanlanceBean;
import com.zalnovio.cdbs.domain.bean.response.user.MineStatisticsBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

public class MyWalletPresenter extends MyWalletContract.Presenter {
    private IMeRepository mRepository;
    /**
     * Sent with both the balance and the statistics request, and fixed for the presenter's
     * lifetime.
     */
    private String uuid;

    public MyWalletPresenter(MyWalletContract.View view, String uuid) {
        super(view);
        mRepository = new MeRepositoryImpl();
        this.uuid = uuid;
    }

    /**
     * Initial load: balance plus the first statistics page.
     */
    public void request() {
        requestBanlance();
        requestStatistics(1);
    }

    @Override
    public void requestBanlance() {
        RxRetroHttp.composeRequest(mRepository.getBanlance(uuid), mView)
                .subscribe(new CBApiObserver<MineBanlanceBean>() {
                    @Override
                    protected void success(MineBanlanceBean mineBanlanceBean) {
                        ((MyWalletContract.View) mView).getBanlanceSuccses(mineBanlanceBean);
                    }
                });
    }

    @Override
    public void requestStatistics(int page) {
        // The page is forwarded as given; no range check is done here.
        RxRetroHttp.composeRequest(mRepository.getStatistics(page, uuid), mView)
                .subscribe(new CBApiObserver<MineStatisticsBean>() {
                    @Override
                    protected void success(MineStatisticsBean mineStatisticsBean) {
                        ((MyWalletContract.View) mView).getStatisticsSuccese(mineStatisticsBean);
                    }
                });
    }
}
