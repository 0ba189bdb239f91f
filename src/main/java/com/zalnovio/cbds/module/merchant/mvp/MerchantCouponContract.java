/*
 * Contract for the paged merchant coupon list. The view is a load-more list of MechantCouponBean,
 * and the presenter pages with MechantCouponReq as the request body and that same bean as both
 * source and display type.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.request.merchant.MechantCouponReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MerchantCouponContract {
    interface View extends LoadMoreContract.View<MechantCouponBean>{}
    abstract class Presenter extends PageLoadMorePresenter<View,MechantCouponReq,MechantCouponBean,MechantCouponBean>{
        public Presenter(View view) {
            super(view);
        }
        /**
         * Runs an action of the given type on one coupon.
         */
        public abstract void postOperate(String type,long couponId);
    }
}
