/*
 * Drives the paged coupon list for one shop and status filter, and runs actions on single coupons.
 * The paging base class calls getQuestBody for the first request and setUpRefreshBody on refresh.
 * getRefreshLoadObservable fetches a page and unwraps its list, and castDataToDest maps each item
 * for display. postOperate sends an action and then refreshes the list so the change shows.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.merchant.MechantCouponReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponBean;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class MerchantCouponPresenter extends MerchantCouponContract.Presenter{

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();
    /**
     * shopId and status filter every page request; both are set once in the constructor.
     */
    private long shopId;
    private String status;

    public MerchantCouponPresenter(MerchantCouponContract.View view, long shopId, String status) {
        super(view);
        this.shopId=shopId;
        this.status=status;
    }

    @Override
    protected MechantCouponReq getQuestBody() {
        MechantCouponReq req = new MechantCouponReq();
        req.setShopId(shopId);
        req.setStatus(status);
        return req;
    }

    @Override
    protected void setUpRefreshBody(MechantCouponReq requestBody) {
        // The filters are re-applied after the base class prepares the body, so a refreshed
        // request keeps the same shop and status as the first one.
        super.setUpRefreshBody(requestBody);
        requestBody.setStatus(status);
        requestBody.setShopId(shopId);
    }

    @Override
    protected Observable<List<MechantCouponBean>> getRefreshLoadObservable(MechantCouponReq requestBody) {
        // Only the page's item list is passed on; other fields of the paged response are not used
        // here.
        return mRepository.getMechantCoupon(requestBody).map(PageLoadMoreResponse::getList);
    }

    @Override
    protected MechantCouponBean castDataToDest(MechantCouponBean mechantCouponBean) {
        // Source and display types are the same bean, so each item passes through unchanged.
        return mechantCouponBean;
    }

    @Override
    public void postOperate(String type, long couponId) {
        RxRetroHttp.composeRequest(mRepository.postOperate(type,couponId),mView).subscribe(
                new CBApiObserver<CBApiResult>(mView) {
                    @Override
                    protected void success(CBApiResult cbApiResult) {
                        // The result body is not read; success only triggers a reload of the list.
                        refresh();
                    }
                }
        );
    }
}
