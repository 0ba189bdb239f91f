/*
 * Contract for the paged list of nearby merchants. The view shows MechantListBean items, and the
 * presenter pages with MechantListReq as the request body, using that same bean as both source and
 * display type.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.request.merchant.MechantListReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantListBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MerchantNearContract {
    interface View extends LoadMoreContract.View<MechantListBean> {}
    abstract class Presenter extends PageLoadMorePresenter<View, MechantListReq, MechantListBean, MechantListBean>{
        public Presenter(View view) {
            super(view);
        }
    }
}
