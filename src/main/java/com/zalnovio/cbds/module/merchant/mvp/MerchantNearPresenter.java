/*
 * Pages the merchant list for one region code. The paging base takes the first request from
 * getQuestBody and prepares refresh requests through setUpRefreshBody. It fetches each page with
 * getRefreshLoadObservable and shows each item through castDataToDest.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.merchant.MechantListReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantListBean;

import io.reactivex.Observable;

import java.util.List;

public class MerchantNearPresenter extends MerchantNearContract.Presenter{

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    /**
     * Region filter, set once in the constructor and copied into every request body.
     */
    private String regionCode;

    public MerchantNearPresenter(MerchantNearContract.View view,String regionCode){
        super(view);
        this.regionCode=regionCode;
    }


    @Override
    protected MechantListReq getQuestBody() {
        MechantListReq req = new MechantListReq();
        req.setRegionCode(regionCode);
        return req;
    }

    @Override
    protected void setUpRefreshBody(MechantListReq requestBody) {
        super.setUpRefreshBody(requestBody);
        // Re-applied after the base class prepares the body, so refreshes stay in the same region.
        requestBody.setRegionCode(regionCode);
    }

    @Override
    protected Observable<List<MechantListBean>> getRefreshLoadObservable(MechantListReq requestBody) {
        // Only the page's list reaches the base class.
        return mRepository.getShopListBean(requestBody).map(PageLoadMoreResponse::getList);
    }

    @Override
    protected MechantListBean castDataToDest(MechantListBean mechantListBean) {
        // Source and display types are the same bean, so items pass through unchanged.
        return mechantListBean;
    }
}
