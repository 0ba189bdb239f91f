/*
 * Shows two flowing tag lists for shop search, hot shops and the user's search history, and
 * fetches both each time the fragment resumes. The presenter reports back through getHotShop and
 * getHistory, which swap in new adapter data. The history block hides itself when there is no
 * history. The delete icon asks for confirmation before clearing all history. Views are bound with
 * ButterKnife in onCreateView and unbound in onDestroyView.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.db.bean.SearchShopHistoryBin;
import com.zalnovio.cbds.module.merchant.mvp.SearchHistoryContract;
import com.zalnovio.cbds.module.merchant.mvp.SearchHistoryPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.HistoryShopAdapter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.HotShopAdapter;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.FlowLayoutManager;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.fragment.CBBasePresenterFragment;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;

import java.util.List;

/**
 * 搜索历史fragment
 */

public class SearchHistoryFragment extends CBBasePresenterFragment<SearchHistoryPresenter> implements SearchHistoryContract.View {


    private Unbinder unbinder;
    private HotShopAdapter hotShopAdapter = new HotShopAdapter();
    private HistoryShopAdapter historyAdapter = new HistoryShopAdapter();
    /**
     * Every presenter call made in this class goes through this field's instance.
     */
    SearchHistoryPresenter mPresenter = new SearchHistoryPresenter(this);
    @BindView(R.id.search_hot)
    RecyclerView searchHot;
    @BindView(R.id.history_layout)
    LinearLayout historyLayout;
    @BindView(R.id.search_history)
    RecyclerView searchHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.search_tv_history)
    TextView searchTvHistory;
    @BindView(R.id.hot_layout)
    LinearLayout hotLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_first, container, false);
        // Binding must come before initView, which configures the bound RecyclerViews and the
        // delete icon. The Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setPresenter(new SearchHistoryPresenter(this));
        initView();
        // The base onCreateView result is ignored, and the layout inflated here is returned
        // instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return view;

    }

    private void initView() {
        // Nested scrolling is disabled for the hot list only; the history list keeps the default.
        searchHot.setNestedScrollingEnabled(false);
        //热搜
        FlowLayoutManager manager = new FlowLayoutManager();
        searchHot.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5)));
        searchHot.setLayoutManager(manager);
        searchHot.setAdapter(hotShopAdapter);
        // Each list gets its own FlowLayoutManager, because a RecyclerView layout manager can be
        // attached to only one RecyclerView.
        FlowLayoutManager manager1 = new FlowLayoutManager();
        //历史记录
        searchHistory.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(5)));
        searchHistory.setLayoutManager(manager1);
        searchHistory.setAdapter(historyAdapter);
        ivDelete.setOnClickListener(view -> {
            TipDialog.with(getContext()).title("提示")
                    .message("您确定要删除所有的历史记录？")
                    .onYes(new SimpleCallback<Void>() {
                        @Override
                        public void onResult(Void value) {
                            // History is cleared only when the user confirms. Cancelling or
                            // dismissing the cancelable dialog leaves it unchanged.
                            mPresenter.clearHistorySearch();
                        }

                        @Override
                        public void onEditResult(String text) {
                            LogUtil.i("onEditResult");
                        }
                    }).cancelable(true).show();
        });

    }

    //每次显示界面的时候刷新热搜和历史记录
    @Override
    public void onResume() {
        super.onResume();
        // The two requests are independent, and each result comes back through its own callback
        // below.
        mPresenter.getHotSearch();
        mPresenter.getHistory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the parent's teardown releases the view references bound in
        // onCreateView.
        unbinder.unbind();
    }

    //回调的执行
    @Override
    public void getHotShop(List<HotShopResponse> data) {
        // setNewData replaces the whole list, and the explicit notify redraws it.
        hotShopAdapter.setNewData(data);
        hotShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHistory(List<SearchShopHistoryBin> data) {
        // An empty list hides the history block and leaves the adapter's previous entries in
        // place. A non-empty list shows the block and replaces those entries.
        if (data.size() != 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyAdapter.setNewData(data);
            historyAdapter.notifyDataSetChanged();
        } else {
            historyLayout.setVisibility(View.GONE);
        }

    }
}
