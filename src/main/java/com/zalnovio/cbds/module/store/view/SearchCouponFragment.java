/*
 * Shows coupon search results in a two-column grid for the StoreSearchActivity that hosts it,
 * using that activity's input field, search button and delete icon. While the input is empty, the
 * base class's baseSearch panel is shown and the results view is hidden; any typed text swaps
 * them. Requests come from refresh, from a page change reported by the activity, or from a click
 * on a hot or history entry, and each one sends the current input text as the keyword. Fresh,
 * non-cached results also record the keyword in per-user search history and reload the hot data.
 * The mode echoed back decides whether results replace or extend the list.
 */
package com.zalnovio.cbds.module.store.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalnovio.cbds.module.store.adapter.CouponAdapter;
import com.zalnovio.cbds.module.store.bean.Coupon;
import com.zalnovio.cbds.module.store.bean.MenuItem;
import com.zalnovio.cbds.module.store.bean.SearchRequest;
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl;
import com.zalnovio.cbds.ui.adapter.OnLastVisiblePositionListenerAdapter;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;

import java.util.List;

@LayoutResId(R.layout.fragment_search_coupon)
public class SearchCouponFragment extends BaseSearchFragment {

    private InconstantView ivContent;
    private SwipeRefreshLayout srlView;
    private RecyclerView rvContent;

    private CouponAdapter couponAdapter;

    private StorePresenterImpl presenter;
    private String uuid;
    private int tbPage = 1;
    private int jdPage = 1;
    private int pddPage = 1;
    private int pageSize = 10;

    @Override
    protected void baseSearchInit() {
        uuid = UserCacheUtil.getUserInfo().getUuid();
        // The view must be built first because initMyData attaches the adapter to rvContent, and
        // initMyEvent needs that adapter to exist.
        initMyView();
        initMyData();
        initMyEvent();
    }

    private void initMyEvent() {
        couponAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<Coupon>() {
            @Override
            public void onItemClick(int position, Coupon coupon) {
                Intent intent = new Intent(getContext(), CouponInfoActivity.class);
                // Only the coupon id is handed to the detail screen.
                intent.putExtra("ACTION_COUPON_INFO", coupon.getId());
                startActivity(intent);
            }
        });
        if (null != getSearch()) {
            // The search button and the keyboard search action both call the activity's search
            // instead of requesting data directly.
            getSearch().setOnClickListener(view -> {
                getMyActivity().search();
            });
        }
        couponAdapter.scrollMoreEntity(rvContent, new OnLastVisiblePositionListenerAdapter() {
            @Override
            public void onRecyclerView(int position) {
                super.onRecyclerView(position);
            }
        });
        srlView.setOnRefreshListener(() -> {
            requestData(BasePresenter.MODE_UPDATE);
        });

        // The activity's search is answered here when page 0 is on screen.
        getMyActivity().setOnPageChangeListener(new StoreSearchActivity.OnPageChangeListener() {
            @Override
            public void onPageSelected(int index, int state) {
                if (state == 0) {
                    requestData(BasePresenter.MODE_UPDATE);
                }
            }
        });

        hotSearchAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(int position, MenuItem hotSearch) {
                if (null != getInput()) {
                    // setText fires the TextWatcher below first, so a non-empty name switches from
                    // the search panel to the results view before the request is sent.
                    getInput().setText(hotSearch.getName());
                }
                requestData(BasePresenter.MODE_UPDATE);
            }
        });
        historyAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<MenuItem>() {
            @Override
            public void onItemClick(int position, MenuItem hotSearch) {
                if (null != getInput()) {
                    getInput().setText(hotSearch.getName());
                }
                requestData(BasePresenter.MODE_UPDATE);
            }
        });

        // Clearing the text is enough here: the TextWatcher then hides the delete icon, restores
        // the search panel and empties the results.
        if (null != getDelete()) {
            getDelete().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != getInput()) {
                        getInput().setText("");
                    }
                }
            });
        }

        if (null != getInput()) {
            getInput().addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Visibility is only set when it differs from the target. With text present,
                    // the delete icon and the results view are shown and the search panel is
                    // hidden.
                    if (charSequence.length() != 0) {
                        if (null != getDelete()) {
                            getDelete().setVisibility(View.VISIBLE);
                        }
                        if (null != baseSearch) {
                            if (baseSearch.getVisibility() != View.GONE) {
                                baseSearch.setVisibility(View.GONE);
                            }
                            if (view.getVisibility() != View.VISIBLE) {
                                view.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        if (null != getDelete()) {
                            getDelete().setVisibility(View.GONE);
                        }
                        if (null != baseSearch) {
                            if (baseSearch.getVisibility() != View.VISIBLE) {
                                baseSearch.setVisibility(View.VISIBLE);
                            }
                            if (view.getVisibility() != View.GONE) {
                                view.setVisibility(View.GONE);
                            }
                        }
                        // Emptying the input also drops the previous results, so old coupons are
                        // not shown again when new text is typed.
                        couponAdapter.clear();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {


                }
            });

            getInput().setOnEditorActionListener((view, i, keyEvent) -> {
                // Only the search IME action is consumed; returning false leaves other actions to
                // their default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getMyActivity().search();
                    return true;
                }
                return false;
            });
        }
    }

    private void initMyData() {
        presenter = new StorePresenterImpl(this, getActivity().getClass().getName());
        couponAdapter = new CouponAdapter("1");
        rvContent.setAdapter(couponAdapter);
    }

    private void initMyView() {
        ivContent = view.findViewById(R.id.ivContent);
        srlView = view.findViewById(R.id.srlView);
        setBody(ivContent);
        setRefreshView(srlView);
        // The results list is taken as the first child of the content LinearLayout, so the layout
        // must keep the RecyclerView at index 0.
        rvContent = (RecyclerView) ((LinearLayout) ivContent.getContent()).getChildAt(0);
        rvContent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // Initial visibility follows the same rule as the TextWatcher. With no host activity, the
        // results view is shown.
        if (null != getInput()) {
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
        // The body is switched to its content state straight away, before any request has been
        // made.
        ivContent.setBodyTransform(InconstantView.Type.CONTENT);
    }

    /**
     * type is passed to the presenter as the mode and comes back unchanged in onSuccess. A
     * detached fragment searches with an empty keyword.
     */
    public void requestData(String type) {
        SearchRequest request = new SearchRequest();
        if (null != getInput()) {
            request.setKeyword(getInput().getText().toString());
        } else {
            request.setKeyword("");
        }
        presenter.getSearchCoupon(type, request);
    }

    public void moreData() {
        requestData(BasePresenter.MODE_MORE);
    }

    @Override
    public void onSuccess(String method, String mode, boolean isCache, Object object) {
        super.onSuccess(method, mode, isCache, object);
        switch (method) {
            case "caibin/shop/coupon/search":
                // Only network replies, not cached ones, are added to history. The keyword is read
                // from the input when the reply arrives, not when the request was sent.
                if (!isCache) {
                    if (null != getInput()) {
                        insertSearch(getInput().getText().toString());
                    } else {
                        insertSearch("");
                    }
                }
                List<Coupon> couponList = (List<Coupon>) object;
                // MODE_UPDATE replaces the list; it is used by refresh, page selection and hot or
                // history clicks. MODE_MORE from moreData appends instead.
                if (mode.equals(BasePresenter.MODE_UPDATE)) {
                    couponAdapter.updateData(couponList);
                } else {
                    couponAdapter.moreData(couponList);
                }
                break;

        }
    }


    private void insertSearch(String text) {
        // Empty keywords are never stored, so a search with an empty input leaves history and hot
        // data untouched.
        if (!TextUtils.isEmpty(text)) {
            String uuid = UserCacheUtil.getUserInfo().getUuid();
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setOwner(uuid);
            searchHistory.setTime(System.currentTimeMillis());
            searchHistory.setTitle(text);
            searchHistory.setStorageTime(SearchHistoryManager.M_180_DAYS);
            // The entry is saved under the current user with the M_180_DAYS storage time, and then
            // requestHotData is called to reload the lists.
            SearchHistoryManager.get().setSearchHistory(uuid, searchHistory);
            requestHotData();
        }
    }

    /**
     * Each of these accessors returns null when the fragment has no activity, which is why every
     * caller checks for null.
     */
    public EditText getInput() {
        if (null != getMyActivity()) {
            return getMyActivity().getInput();
        }
        return null;
    }

    public TextView getSearch() {
        if (null != getMyActivity()) {
            return getMyActivity().getSearch();
        }
        return null;
    }

    public ImageView getDelete() {
        if (null != getMyActivity()) {
            return getMyActivity().getDelete();
        }
        return null;
    }

    /**
     * The cast assumes the host is StoreSearchActivity; any other host activity throws
     * ClassCastException here.
     */
    public StoreSearchActivity getMyActivity() {
        if (null != getActivity()) {
            return (StoreSearchActivity) getActivity();
        }
        return null;
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }
}
