/*
 * Contract for the paged merchant order list. The view shows MechantOrderBean items, and the
 * presenter pages with MechantOrderReq as the request body, with that same bean as both source and
 * display type.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.request.merchant.MechantOrderReq;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantOrderBean;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface MerchantOrderContract {
    interface View extends LoadMoreContract.View<MechantOrderBean>{}
    abstract class Presenter extends PageLoadMorePresenter<View,MechantOrderReq,MechantOrderBean,MechantOrderBean>{
        public Presenter(View view) {
            super(view);
        }
    }
}
