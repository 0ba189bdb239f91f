/*
 * Pairs the shop-info view callbacks with an abstract presenter bound to that view. ShopPresenter
 * fills the view either as an existing shop or as a blank form.
 */
package com.zalnovio.cbds.module.shop.mvp;

import com.zalnovio.cdbs.domain.bean.response.shop.ShopInfoResponse;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface ShopContract {
    interface View extends BaseView {

        /**
         * 上传失败
         */
        void uploadFailed(String msg);

        /**
         * 获取门店数据成功
         *
         * @param response
         */
        void successShopInfo(ShopInfoResponse response);

        /**
         * 无门店数据初始化页面
         *
         * @param response
         */
        void successShopUpdate(ShopInfoResponse response);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Hands the view to BasePresenter, where subclasses reach it as mView.
         */
        public Presenter(View view) {
            super(view);
        }
    }
}
