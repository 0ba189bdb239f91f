/*
 * Shows shop search results in a vertical list, or the tisi text view when a search finds nothing.
 * A caller hands the query to search, which passes it to mPresenter, and the presenter answers
 * through PostSearch with the matching shops and the query text. Tapping a result records it
 * through the presenter's addHistory and then opens that merchant's main page by its id. search
 * and the view fields rely on onCreateView having bound the layout.
 */
package com.zalnovio.cbds.module.merchant.presentation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.SearchResultContract;
import com.zalnovio.cbds.module.merchant.mvp.SearchResultPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.SearchResultAdapter;
import com.zalnovio.cdbs.domain.bean.response.shop.HotShopResponse;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.fragment.CBBasePresenterFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 搜索结果
 */
public class SearchResultFragment extends CBBasePresenterFragment implements SearchResultContract.View {

    private SearchResultAdapter mAdapter = new SearchResultAdapter();
    @BindView(R.id.result_recycle)
    RecyclerView resultRecycle;
    private SearchResultPresenter mPresenter = new SearchResultPresenter(this);
    private Unbinder unbinder;
    @BindView(R.id.tisi)
    TextView tisi;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        // Binding must come before initView, which reads resultRecycle.
        unbinder = ButterKnife.bind(this, view);
        setPresenter(new SearchResultPresenter(this));
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    private void initView() {
        // Turns off the list's own nested scrolling so that an enclosing scrolling parent, if
        // there is one, drives the scroll.
        resultRecycle.setNestedScrollingEnabled(false);
        resultRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        resultRecycle.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The history entry is added before navigating, and both steps use the same
                // adapter item, so position must still be valid in the adapter's data.
                mPresenter.addHistory(mAdapter.getItem(position));
                Navigation.navigateToMerchantMain(mAdapter.getItem(position).getId());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void search(String data) {
        // A query sent before the fragment is attached is dropped, not queued.
        if (!isAdded()) {
            return;
        }
        mPresenter.Search(data);
    }

    @Override
    public void PostSearch(List<HotShopResponse> data, String text) {
        // For a non-empty list, text goes to the adapter's setTextColor before the new data is
        // set, so the rows bind with it. For an empty list, the hint is shown and the list hidden,
        // and the old items stay in the adapter. A null list throws here.
        if (data.size() != 0) {
            resultRecycle.setVisibility(View.VISIBLE);
            tisi.setVisibility(View.GONE);
            mAdapter.setTextColor(text);
            mAdapter.setNewData(data);
            mAdapter.notifyDataSetChanged();
        } else {
            tisi.setVisibility(View.VISIBLE);
            resultRecycle.setVisibility(View.GONE);
        }
    }
}
