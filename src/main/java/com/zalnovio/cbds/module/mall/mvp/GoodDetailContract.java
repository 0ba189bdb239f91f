/*
 * Pairs the item-detail view with a presenter that fetches detail, gates sharing and coupon
 * purchase on the user's binding state, and fetches again on resume.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface GoodDetailContract {

    interface View extends BaseView {
        /**
         * hasUpdate is true when this fetch follows a binding detour started by the presenter.
         */
        void detailGet(MallGoodDetail mallGoodDetail, boolean hasUpdate);
    }

    abstract class Presenter extends BasePresenter<GoodDetailContract.View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void requestGoodDetail(boolean silentRefresh);

        public abstract void shareEarn(long itemId);

        public abstract void couponBuy(String couponInfo);

        public abstract void onResume();

        public abstract void setItemId(long itemId);
    }
}
