/*
 * Shows goods search results from one shopping source, picked by the "INT_ID" argument, and
 * borrows its search box, search button and delete icon from the host StoreSearchActivity. Typing
 * switches between the base search panel (hot searches and history) and the results grid, and
 * clearing the box empties the list. Every trigger (activity search, pull-to-refresh, coupon
 * switch, hot or history tap, scrolling to the end) goes through requestData, which asks the
 * presenter for a page. onSuccess then saves network searches to history, fills or extends the
 * adapter, and moves the page counter forward.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseAdapter;
import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.base.InconstantView;
import com.zalnovio.cbds.base.custom.BaseSearchFragment;
import com.zalnovio.cbds.db.bean.SearchHistory;
import com.zalnovio.cbds.db.manager.SearchHistoryManager;
import com.zalnovio.cbds.module.store.adapter.GoodsAdapter;
import com.zalnovio.cbds.module.store.bean.Goods;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import java.util.List;

/**
 * 搜索商品
 */
@LayoutResId(R.layout.fragment_search_goods)
public class SearchGoodsFragment extends BaseSearchFragment {

    private SwipeRefreshLayout srlView;
    private RecyclerView rvContent;
    private GoodsAdapter goodsAdapter;
    private InconstantView ivContent;
    private StorePresenterImpl presenter;
    private Switch svBottom;
    /**
     * Page counters start at 1 and are sent as strings with a page size of 10. A refresh resets a
     * counter to 1, and a load-more raises it once the requested page has arrived.
     */
    private int tbPage = 1, jdPage = 1, pddPage = 1, pageSize = 10;
    /**
     * withCoupon is "1" while the coupon switch is on and empty otherwise. Only the JD request
     * passes it; uuid is the cached user's id, read once at init.
     */
    private String uuid, withCoupon = "";
    /**
     * Stays 0 when the fragment has no arguments, and then requestData matches no case and sends
     * nothing.
     */
    private int tag;

    @Override
    protected void baseSearchInit() {
        uuid = UserCacheUtil.getUserInfo().getUuid();
        if (getArguments() != null) {
            tag = getArguments().getInt("INT_ID");
        }
        // Order matters: initMyData attaches the adapter to rvContent found here, and initMyEvent
        // needs goodsAdapter, svBottom and srlView to exist.
        initMyView();
        initMyData();
        initMyEvent();
    }

    private void initMyView() {
        ivContent = view.findViewById(R.id.ivContent);
        svBottom = view.findViewById(R.id.svBottom);
        srlView = view.findViewById(R.id.srlView);
        setBody(ivContent);
        setRefreshView(srlView);
        // The grid is taken as the first child of the InconstantView's content LinearLayout, so
        // the layout must keep a LinearLayout there with the RecyclerView first, or the casts
        // fail.
        rvContent = (RecyclerView) ((LinearLayout) ivContent.getContent()).getChildAt(0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // An empty search box shows the base search panel and hides the results. Any text, or no
        // box at all when the host activity is missing, shows the results instead.
        if (getInput() != null) {
            if (getInput().length() == 0) {
                view.setVisibility(View.GONE);
                baseSearch.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.VISIBLE);
                baseSearch.setVisibility(View.GONE);
            }
        } else {
            view.setVisibility(View.VISIBLE);
            baseSearch.setVisibility(View.GONE);
        }

        ivContent.setBodyTransform(InconstantView.Type.CONTENT);
    }

    private void initMyData() {
        // The presenter is given the host activity's class name, so this needs an attached
        // activity at init.
        presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
        goodsAdapter = new GoodsAdapter(tag);
        rvContent.setAdapter(goodsAdapter);
    }

    public void initMyEvent() {
        svBottom.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle restarts the list at page 1 with the new coupon value.
                if (isChecked) {
                    withCoupon = "1";
                } else {
                    withCoupon = "";
                }
                requestData(BasePresenter.MODE_UPDATE);
            }
        });
        goodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Goods>() {
            @Override
            public void onItemClick(int position, Goods goods) {
                Intent intent = new Intent(getContext(), GoodsInfoActivity.class);
                intent.putExtra("ACTION_GOODS_ID", goods.getGoodsId());
                intent.putExtra("ACTION_JD_OR_PDD", tag);
                startActivity(intent);
            }
        });
        if (getSearch() != null)
            getSearch().setOnClickListener(v -> getMyActivity().search());
        // Reaching the last visible item asks for the next page through moreData.
        goodsAdapter.scrollMoreEntity(rvContent, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onRecyclerView(int position) {
                super.onRecyclerView(position);
                moreData();
            }
        });
        srlView.setOnRefreshListener(() -> requestData(BasePresenter.MODE_UPDATE));
        // The activity's search is answered here when this page (tag: 1 JD, 2 PDD) is on screen.
        getMyActivity().setOnPageChangeListener((type, keyword) -> {
            if (type == tag) {
                requestData(BasePresenter.MODE_UPDATE);
                // This refreshes the current items right away, before the new request's response
                // arrives.
                goodsAdapter.notifyDataSetChanged();
            }
        });
        // Besides the checked-change listener above, a click on the switch also sends a page-1
        // request.
        svBottom.setOnClickListener((v) -> {
            requestData(BasePresenter.MODE_UPDATE);
        });
        hotSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(int position, MenuItem item) {
                // Setting the text fires the TextWatcher first, which swaps the base panel for the
                // results view before the request goes out.
                if (getInput() != null)
                    getInput().setText(item.getName());
                requestData(BasePresenter.MODE_UPDATE);
            }
        });
        historyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(int position, MenuItem item) {
                if (getInput() != null)
                    getInput().setText(item.getName());
                requestData(BasePresenter.MODE_UPDATE);
            }
        });
        if (getDelete() != null)
            getDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the box runs the watcher's empty branch: the delete icon hides, the
                    // base panel returns and the list is cleared.
                    if (getInput() != null)
                        getInput().setText("");
                }
            });
        if (getInput() != null) {
            getInput().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text only swaps views here. Requests come from the search button,
                    // the keyboard action or list taps, not from each keystroke.
                    if (s.length() != 0) {
                        if (getDelete() != null)
                            getDelete().setVisibility(View.VISIBLE);
                        if (baseSearch != null) {
                            if (baseSearch.getVisibility() != View.GONE)
                                baseSearch.setVisibility(View.GONE);
                            if (view.getVisibility() != View.VISIBLE)
                                view.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (getDelete() != null)
                            getDelete().setVisibility(View.GONE);
                        if (baseSearch != null) {
                            if (baseSearch.getVisibility() != View.VISIBLE)
                                baseSearch.setVisibility(View.VISIBLE);
                            if (view.getVisibility() != View.GONE)
                                view.setVisibility(View.GONE);
                        }
                        goodsAdapter.clear();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            if (getInput() != null) {
                getInput().setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
                    // 3 = EditorInfo.IME_ACTION_SEARCH
                    if (actionId == 3) {
                        getMyActivity().search();
                        return true;
                    } else {
                        return false;
                    }
                });
            }
        }
    }

    /**
     * The keyword is the host's search box text, or "" when there is no box. Page numbers and size
     * go out as strings.
     */
    public void requestData(String mode) {
        String title = "";
        if (getInput() != null)
            title = getInput().getText().toString();
        // 1 = JD, 2 = PDD
        switch (tag) {
            case 1:
                // Any mode other than MODE_MORE restarts at page 1. MODE_MORE sends the next page,
                // for example 2 after a first load. The counter only moves once that page has
                // arrived, so a failed page is asked for again.
                if (!mode.equals(BasePresenter.MODE_MORE)) {
                    jdPage = 1;
                    presenter.getJDGoods(mode, "",
                            "", uuid, withCoupon, "",
                            "", "", title,
                            jdPage + "", pageSize + "",
                            "0");
                } else {
                    presenter.getJDGoods(mode, "",
                            "", uuid, withCoupon, "",
                            "", "", title,
                            (jdPage + 1) + "", pageSize + "",
                            "0");
                }
                break;
            // The PDD request leaves the coupon slot empty, so the switch has no effect on this
            // source.
            case 2:
                if (!mode.equals(BasePresenter.MODE_MORE)) {
                    pddPage = 1;
                    presenter.getPDDGoods(mode, "",
                            "", uuid, "",
                            "", "", "", title,
                            pddPage + "", pageSize + "",
                            "0");
                } else {
                    presenter.getPDDGoods(mode, "",
                            "", uuid, "",
                            "", "", "", title,
                            (pddPage + 1) + "", pageSize + "",
                            "0");
                }

                break;
        }
    }

    public void moreData() {
        requestData(BasePresenter.MODE_MORE);
    }

    @Override
    public void onSuccess(String path, String mode, boolean isCache, Object data) {
        super.onSuccess(path, mode, isCache, data);
        switch (path) {
            case "api/tb/goods/list":
            case "api/pdd/goods/list":
            case "api/jd/goods/list":
                // Only network results are saved to history, so a cached response does not add a
                // duplicate entry. With no search box an empty title is stored.
                if (!isCache) {
                    if (getInput() != null) {
                        insertSearch(getInput().getText().toString());
                    } else {
                        insertSearch("");
                    }
                }
                List<Goods> goodsList = (List<Goods>) data;
                if (goodsList.size() == 0) {
                    Toast.show("暂无改商品数据");
                }
                // MODE_UPDATE replaces the list and any other mode appends. Only a network
                // MODE_MORE result moves a counter: with jdPage at 1, the more request asks for 2,
                // success sets jdPage to 2, and the next one asks for 3. TB results append without
                // moving any counter.
                if (mode.equals(BasePresenter.MODE_UPDATE)) {
                    goodsAdapter.updateData(goodsList);
                } else {
                    goodsAdapter.moreData(goodsList);
                    if (mode.equals(BasePresenter.MODE_MORE) && !isCache) {
                        if (path.equals("api/jd/goods/list")) {
                            jdPage++;
                        } else if (path.equals("api/pdd/goods/list")) {
                            pddPage++;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 存储历史
     *
     * @param title
     */
    private void insertSearch(String title) {
        // The owner id is read fresh from the user cache rather than from the uuid field, and the
        // entry is kept for the manager's M_180_DAYS period.
        String accountId = UserCacheUtil.getUserInfo().getUuid();
        SearchHistory searchHistory = new SearchHistory();
        searchHistory.setOwner(accountId);
        searchHistory.setTime(System.currentTimeMillis());
        searchHistory.setTitle(title);
        searchHistory.setStorageTime(SearchHistoryManager.M_180_DAYS);
        SearchHistoryManager.get().setSearchHistory(accountId, searchHistory);
    }

    /**
     * Lazy loading is requested from the base class, so loading is deferred until the page is
     * shown.
     */
    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    /**
     * These getters return null once the fragment has no activity, which is why each caller checks
     * before use.
     */
    public EditText getInput() {
        if (getMyActivity() != null)
            return getMyActivity().getInput();
        else
            return null;
    }

    public TextView getSearch() {
        if (getMyActivity() != null)
            return getMyActivity().getSearch();
        else
            return null;
    }

    public ImageView getDelete() {
        if (getMyActivity() != null)
            return getMyActivity().getDelete();
        else
            return null;
    }

    /**
     * The cast assumes the host is StoreSearchActivity; any other host throws ClassCastException.
     */
    public StoreSearchActivity getMyActivity() {
        if (getActivity() != null) {
            return (StoreSearchActivity) getActivity();
        } else
            return null;
    }
}
