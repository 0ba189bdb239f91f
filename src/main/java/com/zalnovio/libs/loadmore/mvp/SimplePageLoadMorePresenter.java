/*
 * Pages with a plain PageLoadMoreRequest and shows each item as returned, so subclasses only
 * supply the request observable.
 */
package com.zalnovio.libs.loadmore.mvp;

import com.zalnovio.cdbs.common.loadmore.PageLoadMoreRequest;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;

/**
 * @Description: 最简单的分页 Presenter：普通分页请求，接口返回的条目直接显示
 */
public abstract class SimplePageLoadMorePresenter<V extends LoadMoreContract.View<T>, T>
        extends PageLoadMorePresenter<V, PageLoadMoreRequest, T, T> {

    public SimplePageLoadMorePresenter(V view) {
        super(view);
    }

    @Override
    protected PageLoadMoreRequest getQuestBody() {
        // A fresh body; refresh then sets page 1, and size 10 if its size is not positive.
        return new PageLoadMoreRequest();
    }

    @Override
    protected T castDataToDest(T source) {
        return source;
    }
}
