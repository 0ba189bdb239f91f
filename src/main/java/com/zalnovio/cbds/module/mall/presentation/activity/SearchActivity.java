/*
 * Shows the search screen: hot searches in a four-column grid and past keywords as labels, plus a
 * confirmation dialog that clears the history. Each onResume asks the presenter for fresh data,
 * and the view callbacks hotSearchGet and historySearchGet fill the two lists. Pressing the
 * keyboard's search action with text in the box passes the keyword to the presenter as history and
 * then opens the result screen through Navigation. The presenter is made from this activity in a
 * field initializer, so it exists before onCreate binds the views.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.mall.mvp.SearchContract;
import com.zalnovio.cbds.module.mall.mvp.SearchPresenter;
import com.zalnovio.cbds.module.mall.presentation.adapter.HotSearchAdapter;
import com.zalnovio.cbds.module.mall.presentation.adapter.SearchLabelAdapter;
import com.zalnovio.cdbs.domain.bean.response.mall.MallHotSearch;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.edit.ClearEditText;
import com.zalnovio.libs.widgets.floatlayout.FloatLayout;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.List;

/**
 * ## 搜索界面
 * <p>
 * 热门搜索以网格形式展示，历史搜索记录使用{@link FloatLayout}以标签形式展示。
 *
 * see {@link SearchLabelAdapter}
 * see {@link FloatLayout}
 */
@Route(path = "/mall/search")
public class SearchActivity extends CBBaseActivity implements SearchContract.View {

    @BindView(R.id.et_search)
    ClearEditText etSearch;
    /**
     * Despite its name, this layout shows the history keyword labels supplied through
     * searchLabelAdapter.
     */
    @BindView(R.id.fl_search_hot)
    FloatLayout flSearchHot;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.search_tv_history)
    TextView searchTvHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Feeds the history labels in flSearchHot; historySearchGet replaces its list.
     */
    private SearchLabelAdapter searchLabelAdapter = new SearchLabelAdapter();
    /**
     * Backs the hot-search grid; hotSearchGet replaces its data.
     */
    private HotSearchAdapter hotSearchAdapter = new HotSearchAdapter(false);

    private SearchContract.Presenter mPresenter = new SearchPresenter(this);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_search);
        // Must follow setContentView so the bound views exist in the window.
        ButterKnife.bind(this);

        setDarkStatusBar();

        searchRv.setNestedScrollingEnabled(false);
        // Four columns, so ten hot searches take three rows of 4, 4 and 2.
        searchRv.setLayoutManager(new GridLayoutManager(this, 4));
        searchRv.setAdapter(hotSearchAdapter);

        flSearchHot.setAdapter(searchLabelAdapter);


        /*给编辑框设置软键盘回车事件**/
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is handled; returning false for other actions leaves them to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etSearch.getText().toString();

                // Empty text does nothing, but text of only spaces is not empty and is still
                // searched.
                if (!TextUtils.isEmpty(keyword)) {
                    search(keyword);
                }

                // Consumes the search action even when nothing was searched.
                return true;
            }
            return false;
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a keyword saved to history before leaving for results appears
        // when the user returns.
        mPresenter.getSearch();
    }


    @OnClick({R.id.iv_delete, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // History is cleared only if the user confirms; cancelling or dismissing the
                // dialog leaves it as it is.
                TipDialog.with(getContext())
                        .title("提示")
                        .message("您确定要删除所有的历史记录？")
                        .onYes(new SimpleCallback<Void>() {
                            @Override
                            public void onResult(Void nothing) {
                                mPresenter.clearHistorySearch();
                            }

                            @Override
                            public void onEditResult(String result) {
                                // This dialog has no edit field here, so the edit result is only
                                // logged.
                                LogUtil.i("onEditResult");
                            }
                        }).cancelable(true)
                        .show();
                break;
            case R.id.tv_search_cancel:
                onBackPressed();
                break;
        }
    }

    @Override
    public void hotSearchGet(List<MallHotSearch> hotSearches) {
        // Replaces the whole grid with the new list.
        hotSearchAdapter.setNewData(hotSearches);
    }

    @Override
    public void historySearchGet(List<String> keywords) {
        // A null list counts as empty: the history title and delete icon show only when at least
        // one keyword exists.
        searchTvHistory.setVisibility(keywords != null && !keywords.isEmpty() ? View.VISIBLE : View.GONE);
        ivDelete.setVisibility(keywords != null && !keywords.isEmpty() ? View.VISIBLE : View.GONE);
        if (keywords != null && keywords.size() > 0) {
            flSearchHot.setVisibility(View.VISIBLE);
            searchLabelAdapter.setLabelList(keywords);
            searchLabelAdapter.notifyDataSetChanged();
        } else {
            // With no keywords the labels are hidden, but the adapter keeps its previous list.
            flSearchHot.setVisibility(View.GONE);
        }
    }

    /**
     * The keyword is recorded in history before navigating, so the next onResume on this screen
     * can show it.
     */
    private void search(String keyword) {
        mPresenter.addHistorySearch(keyword);
        Navigation.navigateToSuperSearch(keyword);
    }
}
