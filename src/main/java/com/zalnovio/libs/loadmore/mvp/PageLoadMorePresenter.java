package com.zalnovio.libs.loadmore.mvp;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.mvpbase.BasePresenter;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.cdbs.rxretrofit.exception.ApiException;
import com.zalnovio.libs.common.api.CBApiObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description: 分页列表 Presenter 基类
 * <p>
 * One request body (REQ, built once by getQuestBody) is kept for the whole list. refresh() resets
 * it to page 1 through setUpRefreshBody, loadMore() moves it to the next page through
 * setUpLoadMoreBody. Each page of SRC items is converted to DEST by castDataToDest and handed to
 * the view. A refresh cancels a request still running; a load-more while another request runs is
 * dropped. A failed load-more leaves the body on the page last loaded.
 */
public abstract class PageLoadMorePresenter<V extends LoadMoreContract.View<DEST>, REQ extends PageLoadMoreRequest, SRC, DEST>
        extends BasePresenter<V> {

    private static final int DEFAULT_PAGE_SIZE = 10;
    private static final String CODE_DATA_NULL = "DATA_NULL";

    private REQ mQuestBody;
    private Disposable mRequest;
    private boolean mRunning;

    public PageLoadMorePresenter(V view) {
        super(view);
    }

    /**
     * The request body of the first load; later loads reuse it.
     */
    protected abstract REQ getQuestBody();

    /**
     * The request for the page the body currently names.
     */
    protected abstract Observable<List<SRC>> getRefreshLoadObservable(REQ questBody);

    protected abstract DEST castDataToDest(SRC source);

    /**
     * Page 1; the page size the body already has, or 10 when it has none.
     */
    protected void setUpRefreshBody(REQ questBody) {
        questBody.setCurrentPage(1);
        if (questBody.getPageSize() <= 0) {
            questBody.setPageSize(DEFAULT_PAGE_SIZE);
        }
    }

    protected void setUpLoadMoreBody(REQ questBody) {
        questBody.setCurrentPage(questBody.getCurrentPage() + 1);
    }

    /**
     * A full page means a next one may exist.
     */
    protected boolean hasMore(List<DEST> dataList) {
        return dataList.size() >= mQuestBody.getPageSize();
    }

    public void refresh() {
        if (mQuestBody == null) {
            mQuestBody = getQuestBody();
        }
        setUpRefreshBody(mQuestBody);
        request(true);
    }

    public void loadMore() {
        if (mQuestBody == null) {
            refresh();
            return;
        }
        if (mRunning) {
            mView.loadMoreFailed();
            return;
        }
        setUpLoadMoreBody(mQuestBody);
        request(false);
    }

    private void request(final boolean refresh) {
        if (mRequest != null) {
            mRequest.dispose();
        }
        final int page = mQuestBody.getCurrentPage();
        mRunning = true;
        mRequest = RxRetroHttp.composeRequest(getRefreshLoadObservable(mQuestBody), mView)
                .map(this::castList)
                .subscribeWith(new CBApiObserver<List<DEST>>(mView, false, true) {
                    @Override
                    protected void success(List<DEST> data) {
                        deliver(refresh, data);
                    }

                    @Override
                    protected void error(Throwable e) {
                        super.error(e);
                        // A success without data is an empty page.
                        if (e instanceof ApiException && CODE_DATA_NULL.equals(((ApiException) e).getCode())) {
                            deliver(refresh, new ArrayList<>());
                        } else if (refresh) {
                            mView.refreshFailed();
                        } else {
                            mQuestBody.setCurrentPage(page - 1);
                            mView.loadMoreFailed();
                        }
                    }

                    @Override
                    protected void complete() {
                        mRunning = false;
                    }
                });
    }

    private void deliver(boolean refresh, List<DEST> data) {
        boolean more = hasMore(data);
        if (refresh) {
            mView.refreshSucceed(data, more);
        } else {
            mView.loadMoreSucceed(data, more);
        }
    }

    private List<DEST> castList(List<SRC> sources) {
        if (sources == null) {
            sources = Collections.emptyList();
        }
        List<DEST> list = new ArrayList<>(sources.size());
        for (SRC source : sources) {
            list.add(castDataToDest(source));
        }
        return list;
    }
}
