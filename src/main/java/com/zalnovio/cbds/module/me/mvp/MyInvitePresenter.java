/*
 * Loads invite statistics and pages or filters the user's invite list through the me repository,
 * passing each successful response to the view callback that matches the request. Refresh and
 * search start again from page 1, and load-more asks for the page after currentpage. Each call is
 * wrapped by RxRetroHttp.composeRequest with the view and overrides only success, so
 * CBApiObserver's own handling covers failures.
 */
package com.zalnovio.cbds.module.me.mvp;

import com.zalnovio.cbds.module.me.data.repository.IMeRepository;
import com.zalnovio.cbds.module.me.data.repository.MeRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.user.InviteInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineInviteList;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

/**
 * Pages the invite list. currentpage holds the last page loaded, so load-more continues from
 * it.
 */
public class MyInvitePresenter extends MyInviteContract.Presenter {
    private IMeRepository mRepository;
    private int currentpage=1;
    /**
     * Fixed size for every list request, whether it is a refresh, a search or a load-more.
     */
    int pageSize = 5;
    public MyInvitePresenter(MyInviteContract.View view) {
        super(view);
        mRepository = new MeRepositoryImpl();

    }

    @Override
    public void getInviteStatistics() {
        // Statistics are separate from paging and never read or change currentpage.
        RxRetroHttp.composeRequest(mRepository.getInviteStatistics(), mView)
                .subscribe(new CBApiObserver<InviteInfo>() {
                    @Override
                    protected void success(InviteInfo inviteInfo) {
                        ((MyInviteContract.View) mView).getInviteInfoSuccses(inviteInfo);
                    }
                });
    }

    @Override
    public void getInviteList() {
        // Reset before the request goes out, so a load-more that follows asks for page 2 even if
        // this refresh fails.
        currentpage = 1;
        // A refresh passes an empty type, so it lists without the filter that search and load-more
        // send.
        RxRetroHttp.composeRequest(mRepository.getMineIvnvite(1,pageSize,""), mView)
                .subscribe(new CBApiObserver<MineInviteList>() {
                    @Override
                    protected void success(MineInviteList minelist) {
                        ((MyInviteContract.View) mView).getInviteListSuccses(minelist);
                    }
                });
    }

    @Override
    public void getInviteListLoadMore(String type) {
        // Asks for the page after the last loaded one and advances only on success, so after a
        // refresh the first load-more asks for page 2 with pageSize 5.
        final int nextPage = currentpage + 1;
        RxRetroHttp.composeRequest(mRepository.getMineIvnvite(nextPage,pageSize,type), mView)
                .subscribe(new CBApiObserver<MineInviteList>() {
                    @Override
                    protected void success(MineInviteList minelist) {
                        currentpage = nextPage;
                        ((MyInviteContract.View) mView).getInviteListLoadMore(minelist);
                    }
                });
    }

    @Override
    public void search(String type) {
        // The type is not stored; to continue this filtered list, load-more must be given the same
        // type again.
        currentpage = 1;
        RxRetroHttp.composeRequest(mRepository.getMineIvnvite(1,pageSize,type), mView)
                .subscribe(new CBApiObserver<MineInviteList>() {
                    @Override
                    protected void success(MineInviteList minelist) {
                        ((MyInviteContract.View) mView).SearchInviteListSuccses(minelist);
                    }
                });
    }
}
