/*
 * Declares the goods-list contract: a load-more view of MallItem rows that also receives
 * hot-search terms, and a paged presenter that uses GoodReq requests and turns MallGood results
 * into MallItem rows.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cbds.module.mall.presentation.adapter.MallItem;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

import java.util.List;

public interface GoodListContract {

    interface View extends LoadMoreContract.View<MallItem> {
        void hotSearchGet(List<MallHotSearch> list);
    }

    abstract class Presenter extends PageLoadMorePresenter<View, GoodReq, MallGood, MallItem> {
        public Presenter(View view) {
            super(view);
        }

        public abstract void getHotSearch();
    }
}
