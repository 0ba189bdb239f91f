/*
 * Shows a paged list of mall items whose first row, once hot-search keywords are known, is a
 * single MallItem wrapping those keywords. lazyLoadOnce starts the page refresh and the keyword
 * request together, and either may finish first. If the keywords arrive first, refreshSucceed
 * prepends the row to the page. If the page arrives first, hotSearchGet inserts the row into the
 * rows already shown, replacing an earlier one.
 */
package com.zalnovio.cbds.module.mall.presentation.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.module.mall.mvp.GoodListContract;
import com.zalnovio.cbds.module.mall.mvp.GoodListPresenter;
import com.zalnovio.cbds.module.mall.presentation.adapter.MallAdapter;
import com.zalnovio.cbds.module.mall.presentation.adapter.MallItem;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 淘宝商品列表：一个子类目（"subcat"，空为全部）的商品，分页；列表顶上是热搜词。
 */
@Route(path = "/mall/good/list")
public class GoodListFragment extends CBBaseListPresenterFragment<GoodListPresenter, MallAdapter, MallItem> implements GoodListContract.View {

    /**
     * Null until hotSearchGet gets a non-empty list; once set, the adapter's first row is taken to
     * be the keyword row, which hotSearchGet removes before adding the new one.
     */
    private List<MallHotSearch> hotSearch;

    @Override
    protected void beforeInitView() {
        // With no arguments bundle the presenter receives a null subcat.
        setPresenter(new GoodListPresenter(this, getArguments() == null ? null : getArguments().getString("subcat")));
    }

    @Override
    protected MallAdapter getAdapter() {
        return new MallAdapter();
    }

    @Override
    protected void lazyLoadOnce() {
        refresh();
        mPresenter.getHotSearch();
    }

    /**
     * The first page comes with the hot-search row on top, if the keywords are already there.
     */
    @Override
    public void refreshSucceed(List<MallItem> items, boolean hasMore) {
        // Copied so the header row can be inserted without changing the list handed in.
        List<MallItem> shown = new ArrayList<>(items);
        if (hotSearch != null) {
            shown.add(0, new MallItem(hotSearch));
        }
        super.refreshSucceed(shown, hasMore);
    }

    @Override
    public void hotSearchGet(List<MallHotSearch> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // Edits a copy of the rows already shown, then swaps it in whole with setNewData.
        List<MallItem> shown = new ArrayList<>(mAdapter.getData());
        // Removes the previous keyword row first, so a repeated call replaces it instead of
        // stacking two rows on top.
        if (hotSearch != null && !shown.isEmpty()) {
            shown.remove(0);
        }
        hotSearch = list;
        shown.add(0, new MallItem(list));
        mAdapter.setNewData(shown);
    }
}
