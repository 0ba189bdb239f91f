/*
 * Declares the view and paged presenter for keyword search results. The presenter fetches with a
 * goods request, receives MallGood entries and converts them into MallItem entries for the view's
 * list.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cbds.module.mall.presentation.adapter.MallItem;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

public interface SuperSearchContract {
    interface View extends LoadMoreContract.View<MallItem> {
    }

    abstract class Presenter extends PageLoadMorePresenter<View, GoodReq, MallGood, MallItem> {
        public Presenter(View view) {
            super(view);
        }
    }
}
