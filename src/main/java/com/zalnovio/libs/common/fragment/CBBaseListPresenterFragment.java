package com.zalnovio.libs.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cdbs.mvpbase.loadmore.mvp.LoadMoreContract;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;
import com.zalnovio.libs.R;
import com.zalnovio.libs.loadmore.LoadMoreDelegate;
import com.zalnovio.libs.loadmore.mvp.PageLoadMorePresenter;

import icepick.Icepick;

import java.util.List;

/**
 * 分页列表 Fragment：一个下拉刷新布局（cb_base_list）包着 RecyclerView。
 * <p>
 * On create the @Autowired fields are filled from the route arguments and the @State fields
 * restored. Each time the view is built: beforeInitView runs (subclasses call setPresenter
 * there), the adapter from getAdapter is wired with the presenter by mDelegate, then
 * afterInitView runs. Nothing loads until refresh() is called.
 */
public abstract class CBBaseListPresenterFragment<P extends PageLoadMorePresenter<?, ?, ?, T>, A extends BaseQuickAdapter<T, BaseViewHolder>, T>
        extends CBBasePresenterFragment<P> implements LoadMoreContract.View<T> {

    protected A mAdapter;
    protected CustomRefreshLayout mRefreshLayout;
    protected RecyclerView mRecycleView;
    protected LoadMoreDelegate<T> mDelegate;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        Icepick.restoreInstanceState(this, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.cb_base_list, container, false);
        mRefreshLayout = root.findViewById(R.id.refresh_layout);
        mRecycleView = root.findViewById(R.id.recycle_view);
        beforeInitView();
        mAdapter = getAdapter();
        mDelegate = new LoadMoreDelegate<>(mRefreshLayout, mRecycleView, mAdapter, mPresenter);
        afterInitView();
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    protected abstract A getAdapter();

    /**
     * Runs before the list is wired; the presenter must be set here.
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
        mDelegate.refresh();
    }

    @Override
    public void refreshSucceed(List<T> items, boolean hasMore) {
        mDelegate.refreshSucceed(items, hasMore);
    }

    @Override
    public void refreshFailed() {
        mDelegate.refreshFailed();
    }

    @Override
    public void loadMoreSucceed(List<T> items, boolean hasMore) {
        mDelegate.loadMoreSucceed(items, hasMore);
    }

    @Override
    public void loadMoreFailed() {
        mDelegate.loadMoreFailed();
    }
}
