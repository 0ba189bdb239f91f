package com.zalnovio.libs.common.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;
import com.zalnovio.libs.R;
import com.zalnovio.libs.loadmore.LoadMoreDelegate;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

import java.util.List;

/**
 * Paged list screen. The layout from getLayoutId must hold a CustomRefreshLayout (refresh_layout)
 * around a RecyclerView (recycle_view). On create: the layout is set, beforeInitView runs, then
 * the presenter and adapter are taken from getPresenter / getAdapter and wired by
 * mLoadMoreDelegate, and afterInitView runs. Nothing loads until refresh() is called.
 */
public abstract class CBBaseListActivity<P extends PageLoadMorePresenter<?, ?, ?, T>, A extends BaseQuickAdapter<T, BaseViewHolder>, T>
        extends CBBaseTitleBackActivity implements LoadMoreContract.View<T> {

    protected P mPresenter;
    protected A mAdapter;
    protected CustomRefreshLayout mRefreshLayout;
    protected RecyclerView mRecycleView;
    protected LoadMoreDelegate<T> mLoadMoreDelegate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        beforeInitView();
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mRecycleView = findViewById(R.id.recycle_view);
        mPresenter = getPresenter();
        mAdapter = getAdapter();
        mLoadMoreDelegate = new LoadMoreDelegate<>(mRefreshLayout, mRecycleView, mAdapter, mPresenter);
        afterInitView();
    }

    protected abstract int getLayoutId();

    protected abstract P getPresenter();

    protected abstract A getAdapter();

    /**
     * Runs once the layout is set, before the list is wired.
     */
    protected void beforeInitView() {
    }

    /**
     * Runs once the list is wired.
     */
    protected void afterInitView() {
    }

    @Override
    public void refresh() {
        mLoadMoreDelegate.refresh();
    }

    @Override
    public void refreshSucceed(List<T> items, boolean hasMore) {
        mLoadMoreDelegate.refreshSucceed(items, hasMore);
    }

    @Override
    public void refreshFailed() {
        mLoadMoreDelegate.refreshFailed();
    }

    @Override
    public void loadMoreSucceed(List<T> items, boolean hasMore) {
        mLoadMoreDelegate.loadMoreSucceed(items, hasMore);
    }

    @Override
    public void loadMoreFailed() {
        mLoadMoreDelegate.loadMoreFailed();
    }
}
