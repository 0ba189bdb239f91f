/*
 * Pages a shop's orders, filtered by status, the same way as the coupon list. The first request
 * comes from getQuestBody, and refreshes go through setUpRefreshBody. Each page is fetched and
 * unwrapped to its list, and items are shown unchanged.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.merchant.MechantOrderReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantOrderBean;

import io.reactivex.Observable;

import java.util.List;

public class MerchantOrderPresenter extends MerchantOrderContract.Presenter{

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    private long shopId;
    /**
     * status and shopId are fixed per presenter and written into both the first request and every
     * refreshed one.
     */
    private String status;

    public MerchantOrderPresenter(MerchantOrderContract.View view, long shopId,String status) {
      super(view);
      this.shopId=shopId;
      this.status=status;
    }

    @Override
    protected MechantOrderReq getQuestBody() {
      MechantOrderReq req=new MechantOrderReq();
      req.setShopId(shopId);
      req.setStatus(status);
      return req;
    }

    @Override
    protected Observable<List<MechantOrderBean>> getRefreshLoadObservable(MechantOrderReq requestBody) {
        return mRepository.getMechantOrder(requestBody).map(PageLoadMoreResponse::getList);
    }

    @Override
    protected void setUpRefreshBody(MechantOrderReq requestBody) {
        // super runs first, so these filters are set on the body after the base class's own
        // preparation.
        super.setUpRefreshBody(requestBody);
        requestBody.setStatus(status);
        requestBody.setShopId(shopId);
    }

    @Override
    protected MechantOrderBean castDataToDest(MechantOrderBean mechantOrderBean) {
        // Identity mapping, since the list item and the display item share one type.
        return mechantOrderBean;
    }

}
