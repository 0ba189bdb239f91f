/*
 * Declares the payment-screen view callbacks and the presenter base for them. Only coupon
 * verification is abstract here; payment and marking a coupon as used are added by
 * ShopPayPresenter.
 */
package com.zalnovio.cbds.module.shop.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.shop.ShopCouponBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

public interface ShopPayContract {
    interface View extends BaseView {

        /**
         * 验证卡券
         * @param response
         */
        void requestShopCoupon(ShopCouponBean response);

        /**
         * 提交支付
         * @param response
         */
        void payShop(PayResponse response);

        /**
         * Called once the coupon-use request succeeds, and carries no data.
         */
        void postUsedSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(View view) {
            super(view);
        }

        public abstract void requestShopCoupon(long id);
    }
}
