/*
 * Declares the contract for loading merchant rule categories: the presenter's getCategory fetches
 * them, and the view receives the whole list through SucceseGet.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRulesCategory;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.BaseView;

import java.util.List;

public interface MerchantCategoryContract {
    interface View extends BaseView {
        void SucceseGet(List<MechantRulesCategory> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getCategory();
    }
}
