/*
 * Contract for a shop's main page: getShopMain loads the home data, which arrives through
 * MerchantMainGetSuccese. checkNavigationTo opens navigation to a destination described by a
 * string map.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantHomeBean;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.Map;

public interface MerchantMainContract {
    interface View extends BaseView {
        void MerchantMainGetSuccese(MechantHomeBean bean);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getShopMain();

        public abstract  void checkNavigationTo(Map<String, String> map);
    }
}
