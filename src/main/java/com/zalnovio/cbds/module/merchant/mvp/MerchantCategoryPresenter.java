/*
 * Loads the merchant category list from the repository and passes it unchanged to the view.
 * RxRetroHttp composes the request with the view, and a CBApiObserver built with its no-argument
 * constructor observes it.
 */
package com.zalnovio.cbds.module.merchant.mvp;

import com.zalnovio.cbds.module.merchant.data.repository.IMerchantRepository;
import com.zalnovio.cbds.module.merchant.data.repository.MerchantRepositoryImpl;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantRulesCategory;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import java.util.List;

public class MerchantCategoryPresenter extends MerchantCategoryContract.Presenter {

    private IMerchantRepository mRepository = new MerchantRepositoryImpl();

    public MerchantCategoryPresenter(MerchantCategoryContract.View view) {
        super(view);
    }

    @Override
    public void getCategory() {
        RxRetroHttp.composeRequest(
                mRepository.getMerchantCategory(), mView
        ).subscribe(new CBApiObserver<List<MechantRulesCategory>>() {
            @Override
            protected void success(List<MechantRulesCategory> mechantRulesCategories) {
                    // No null check is made here, unlike the statistics presenter, so whatever the
                    // observer delivers reaches SucceseGet.
                    mView.SucceseGet(mechantRulesCategories);
            }


        });
    }
}
