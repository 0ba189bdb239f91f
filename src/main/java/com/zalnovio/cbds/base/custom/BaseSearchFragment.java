/*
 * Base search screen with two tag grids: one of hot search terms parsed from a cached JSON string,
 * and one of the signed-in user's search history read from local storage. getResView inflates the
 * layout into baseSearch, and baseNetInit must run after it because findViews looks up children of
 * that view. baseNetInit builds the grids, loads history, wires the delete button and item clicks,
 * and then hands over to the subclass through baseSearchInit. When no hot search JSON is cached,
 * neither adapter is created, so history loading and hot item clicks are skipped.
 */
package com.zalnovio.cbds.base.custom;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.base.BaseAdapter;
import com.zalnovio.cbds.base.BaseNetFragment;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.base.custom.adapter.HotSearchAdapter;
import com.zalnovio.cbds.db.bean.SearchHistory;
import com.zalnovio.cbds.db.manager.SearchHistoryManager;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.utils.comm.StrUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchFragment extends BaseNetFragment {

    /**
     * This is the root view set by getResView. Every view lookup goes through it, so it must be
     * set before baseNetInit runs.
     */
    protected View baseSearch;
    private InconstantView ivHistory;
    private InconstantView ivHotSearch;
    private ImageView ivDelete;
    private String uid;

    /**
     * Both adapters stay null when no hot search JSON is cached, and initData, requestHotData and
     * initEvent check for that.
     */
    protected HotSearchAdapter hotSearchAdapter;
    protected HotSearchAdapter historyAdapter;

    @Override
    protected void baseNetInit() {
        // The order matters: initView creates historyAdapter, which initData reads, and initEvent
        // needs the ivDelete view that initView found.
        initView();
        initData(historyAdapter);
        initEvent();
        dismissDialog();
        baseSearchInit();
    }

    private void initEvent() {

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmation dialog: only the yes callback clears history, and onEditResult
                // does nothing here.
                TipDialog.with(getContext())
                        .title("提示")
                        .message("是否要删除？")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void value) {
                                clearData();
                            }

                            @Override
                            public void onEditResult(String value) {

                            }
                        }).cancelable(true).show();
            }
        });

        // adapters are not created when there is no cached hot search data
        if (hotSearchAdapter == null) {
            return;
        }
        hotSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(int position, MenuItem data) {
                // The clicked position and item are ignored, and the click only reloads the
                // history grid from storage.
                requestHotData();
            }
        });
    }

    /**
     * Deletes all stored history for uid, then rebuilds the history grid so it shows the cleared
     * list.
     */
    public void clearData() {
        SearchHistoryManager.get().clearData(uid);
        requestHotData();
    }

    private void initData(HotSearchAdapter historyAdapter) {

        if (historyAdapter == null) {
            return;
        }
        // uid is set only here, so it stays null when initView returned early for lack of hot
        // search data.
        uid = UserCacheUtil.getUserInfo().getUuid();

        requestHotData();

    }

    /**
     * Refreshes only the history grid: each stored SearchHistory title becomes one MenuItem, so
     * two records give two tags in the same order.
     */
    protected void requestHotData() {

        List<SearchHistory> history = SearchHistoryManager.get().getSearchHistory(uid);
        List<MenuItem> menuItems = new ArrayList<>();

        if (history != null && historyAdapter != null) {
            for (int i = 0; i < history.size(); i++) {
                MenuItem item = new MenuItem();
                item.setName(history.get(i).getTitle());
                menuItems.add(item);
            }
            historyAdapter.updateData(menuItems);
        }
        // The history view is switched to content even when history is null or historyAdapter is
        // missing.
        ivHistory.setBodyTransform(InconstantView.Type.CONTENT);
    }

    private void initView() {

        findViews();
        setBody(ivHistory);
        setBody(ivHotSearch);

        int period = 4;
        // This assumes each InconstantView's content is a LinearLayout whose first child is the
        // RecyclerView; any other layout would throw ClassCastException.
        RecyclerView hisRecyclerView = (RecyclerView) ((LinearLayout) ivHistory.getContent()).getChildAt(0);
        RecyclerView hotSearchView = (RecyclerView) ((LinearLayout) ivHotSearch.getContent()).getChildAt(0);
        String hotSearch = StrUtil.getHotSearch(getContext());
        // Returning here leaves both adapters null and the hot search view in its initial state.
        if (TextUtils.isEmpty(hotSearch)) {
            return;
        }
        List<MenuItem> menuItems = JSON.parseArray(hotSearch, MenuItem.class);
        hotSearchAdapter = new HotSearchAdapter();
        historyAdapter = new HotSearchAdapter();
        // Both grids use period columns, so with 4 a list of six tags fills one row of four and a
        // second row of two.
        StaggeredGridLayoutManager hotSearch_sglm = new StaggeredGridLayoutManager(period, StaggeredGridLayoutManager.VERTICAL);
        StaggeredGridLayoutManager history_sglm = new StaggeredGridLayoutManager(period, StaggeredGridLayoutManager.VERTICAL);
        hotSearchView.setLayoutManager(hotSearch_sglm);
        hotSearchView.setAdapter(hotSearchAdapter);
        hotSearchAdapter.updateData(menuItems);
        ivHotSearch.setBodyTransform(InconstantView.Type.CONTENT);
        hisRecyclerView.setLayoutManager(history_sglm);
        // historyAdapter gets no data here; initData fills it through requestHotData.
        hisRecyclerView.setAdapter(historyAdapter);
    }

    private void findViews() {
        ivHistory = (InconstantView) baseSearch.findViewById(R.id.ivHistory);
        ivHotSearch = (InconstantView) baseSearch.findViewById(R.id.ivHotSearch);
        ivDelete = (ImageView) baseSearch.findViewById(R.id.ivDelete);
    }

    protected abstract void baseSearchInit();

    @Override
    protected View getResView() {
        // The layout is inflated without a parent or attachment, and the result is also kept in
        // baseSearch for findViews.
        baseSearch = LayoutInflater.from(getContext()).inflate(R.layout.fragment_base_search, null, false);
        return baseSearch;
    }
}
