/*
 * Feeds a paged goods list for one subcategory into the load-more base presenter, and fetches
 * hot-search terms separately. The base class drives paging; this class supplies the request body,
 * the fetch and the conversion of each item.
 */
package com.zalnovio.cbds.module.mall.mvp;

import com.zalnovio.cbds.module.mall.data.repository.IMallRepository;
import com.zalnovio.cbds.module.mall.data.repository.MallRepositoryImpl;
import com.zalnovio.cbds.module.mall.presentation.adapter.MallItem;
import com.zalnovio.cdbs.common.loadmore.PageLoadMoreResponse;
import com.zalnovio.cdbs.domain.bean.request.mall.GoodReq;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;

import java.util.List;

public class GoodListPresenter extends GoodListContract.Presenter {

    private IMallRepository mRepository = new MallRepositoryImpl();

    private String subcat;

    public GoodListPresenter(GoodListContract.View view, String subcat) {
        super(view);
        this.subcat = subcat;
    }

    @Override
    protected GoodReq getQuestBody() {
        GoodReq req = new GoodReq();
        req.setSubcate(subcat);
        return req;
    }

    @Override
    protected void setUpRefreshBody(GoodReq questBody) {
        super.setUpRefreshBody(questBody);
        // Set after the super call, so the subcategory is in place whatever the base setup does to
        // the body.
        questBody.setSubcate(subcat);
    }

    @Override
    protected MallItem castDataToDest(MallGood item) {
        return new MallItem(item);
    }

    @Override
    protected Observable<List<MallGood>> getRefreshLoadObservable(GoodReq questBody) {
        // The page metadata in PageLoadMoreResponse is discarded; only the item list reaches the
        // base class.
        return mRepository.getMallGood(questBody).map(PageLoadMoreResponse::getList);
    }

    @Override
    public void getHotSearch() {
        RxRetroHttp.composeRequest(mRepository.getUserSearch(), mView)
                .subscribe(new CBApiObserver<List<MallHotSearch>>() {
                    @Override
                    protected void success(List<MallHotSearch> data) {
                        mView.hotSearchGet(data);
                    }
                });
    }

    @Override
    protected boolean hasMore(List<MallItem> mallItems) {
        // Returns true for every page, whatever its items.
        return true;
    }
}
