package com.zalnovio.libs.loadmore;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

import java.util.List;

/**
 * @Description: 把下拉刷新控件、RecyclerView、适配器和分页 Presenter 连在一起
 * <p>
 * Pulling down refreshes, pulling up loads the next page. A refresh replaces the adapter data, a
 * next page is appended; load-more stays enabled only while the presenter reports more pages.
 * The empty view given by setEmptyView is attached to the adapter when a refresh returns no
 * items, so it never shows before the first answer.
 */
public class LoadMoreDelegate<T> {

    private final SmartRefreshLayout mRefreshLayout;
    private final BaseQuickAdapter<T, BaseViewHolder> mAdapter;
    private final PageLoadMorePresenter<?, ?, ?, T> mPresenter;
    private View mEmptyView;
    private boolean mEmptyViewAttached;

    public LoadMoreDelegate(SmartRefreshLayout refreshLayout, RecyclerView recyclerView,
                            BaseQuickAdapter<T, BaseViewHolder> adapter, PageLoadMorePresenter<?, ?, ?, T> presenter) {
        mRefreshLayout = refreshLayout;
        mAdapter = adapter;
        mPresenter = presenter;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(layout -> mPresenter.refresh());
        refreshLayout.setOnLoadMoreListener(layout -> mPresenter.loadMore());
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        mEmptyViewAttached = false;
    }

    public void refresh() {
        mPresenter.refresh();
    }

    public void refreshSucceed(List<T> items, boolean hasMore) {
        mRefreshLayout.finishRefresh();
        if (items.isEmpty() && mEmptyView != null && !mEmptyViewAttached) {
            mAdapter.setEmptyView(mEmptyView);
            mEmptyViewAttached = true;
        }
        mAdapter.setNewData(items);
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    public void refreshFailed() {
        mRefreshLayout.finishRefresh();
    }

    public void loadMoreSucceed(List<T> items, boolean hasMore) {
        mRefreshLayout.finishLoadMore();
        mAdapter.addData(items);
        mRefreshLayout.setEnableLoadMore(hasMore);
    }

    public void loadMoreFailed() {
        mRefreshLayout.finishLoadMore();
    }
}
