/*
 * Shows a search screen where typed text starts an asynchronous AMap POI search, and clearing the
 * text switches back to stored search history. onCreate binds the views first. It then builds the
 * list in initAdapter, which also loads history, and then attaches the text watcher. Search
 * results and history both go into the one SearchAdapter through setNewData on the main thread,
 * and the header TextView says which of the two is shown.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.db.DbHistoryUtils;
import com.zalnovio.cbds.db.bean.SearchHistoryBin;
import com.zalnovio.cbds.module.map.presentation.adapter.SearchAdapter;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 搜索界面
 */
@Route(path = "/map/search")
public class MapSearchActivity extends CBBaseTitleBackActivity {
    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null before it; they
     * are not private because the binding class assigns them directly.
     */
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_text)
    TextView tvText;
    /**
     * The one adapter shared by search results and history, created in initAdapter.
     */
    private SearchAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        // Binding must come before initAdapter and afterInitView, since both use the bound views.
        ButterKnife.bind(this);
        setDarkStatusBar();
        // The adapter must exist before the text watcher is attached, because every text callback
        // calls setNewData on it.
        initAdapter();
        afterInitView();
    }

    /**
     * Shows the inflated empty view whenever the adapter has no data, then loads history so the
     * screen opens on past searches.
     */
    private void initAdapter() {
        adapter = getAdapter();
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_mapsearch, null, false);
        adapter.setEmptyView(view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        initHistory();
    }

    /**
     * On each text change this either starts a new POI search or, when the trimmed text is empty,
     * reloads history.
     */
    protected void afterInitView() {
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is trimmed first, so "  cafe " searches for "cafe" and input of only
                // spaces takes the history branch.
                String s1 = s.toString().trim();
                if (!TextUtils.isEmpty(s1)) {
                    // The query passes the keyword with empty category and city strings and asks
                    // for the first page (0) of 20 results.
                    PoiSearch.Query query = new PoiSearch.Query(s1, "", "");
                    query.setPageSize(20);
                    query.setPageNum(0);
                    // A new PoiSearch is made on every keystroke and earlier ones are not
                    // cancelled, so responses can arrive out of order.
                    PoiSearch poiSearch = new PoiSearch(MapSearchActivity.this, query);
                    poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                        // Any response with a code other than 1000 or without a POI list is
                        // dropped, and the current list stays as it is.
                        @Override
                        public void onPoiSearched(PoiResult poiResult, int i) {
                            //处理搜索结果
                            if (i != 1000 || poiResult == null
                                    || poiResult.getPois() == null) {
                                return;
                            }
                            // Drops stale responses: if "ca" is answered after the text has become
                            // "caf", "ca" no longer equals the current trimmed text.
                            if (!s1.equals(editSearch.getText().toString().trim())) {
                                return;
                            }
                            ArrayList<PoiItem> pois = poiResult.getPois();
                            // The POIs are copied into a new list before being handed to the
                            // adapter.
                            ArrayList<PoiItem> list = new ArrayList<>(pois);
                            tvText.setText("搜索结果");
                            adapter.setNewData(list);
                        }

                        @Override
                        public void onPoiItemSearched(PoiItem poiItem, int i) {

                        }
                    });
                    // Returns at once; results arrive later in onPoiSearched.
                    poiSearch.searchPOIAsyn();
                } else {
                    // With empty text the header switches back to history, and the list is
                    // reloaded from the database.
                    tvText.setText("历史记录");
                    initHistory();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Used by initAdapter; because it is protected, a subclass can supply a different adapter.
     */
    protected SearchAdapter getAdapter() {
        return new SearchAdapter(R.layout.item_search_map, this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * The emitted seed value is ignored. map reads history on an io thread and keeps only entries
     * that have a PoiItem, and the list is set on the main thread.
     */
    public void initHistory() {
        Flowable.just("")
                .observeOn(Schedulers.io())
                .map(s -> {
                    // A null result gives an empty list, so the adapter shows its empty view.
                    List<SearchHistoryBin> bins = DbHistoryUtils.queryAll();
                    List<PoiItem> list = new ArrayList<>();
                    if (bins != null) {
                        for (SearchHistoryBin bin : bins) {
                            if (bin.getPoiItem() != null) {
                                list.add(bin.getPoiItem());
                            }
                        }
                        // newest entries first
                        Collections.reverse(list);
                    }
                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(poiItems -> adapter.setNewData(poiItems));
    }

}
