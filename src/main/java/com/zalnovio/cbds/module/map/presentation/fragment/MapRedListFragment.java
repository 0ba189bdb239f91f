/*
 * Routed fragment that lists RedListBean entries through RedListPresenter, with status and type
 * arriving as route arguments and surviving state saves. beforeInitView builds the presenter from
 * status, so the arguments must be injected before the view is set up. afterInitView styles the
 * list, installs an empty view that opens RedPushActivity, and wires taps so that type decides
 * which navigation runs.
 */
package com.zalnovio.cbds.module.map.presentation.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.map.mvp.RedListContract;
import com.zalnovio.cbds.module.map.mvp.RedListPresenter;
import com.zalnovio.cbds.module.map.presentation.adapter.MapRedListAdapter;
import com.zalnovio.cbds.module.red.view.RedPushActivity;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;

import icepick.State;

@Route(path = "/map/content")
public class MapRedListFragment extends CBBaseListPresenterFragment<RedListPresenter, MapRedListAdapter, RedListBean> implements RedListContract.View {
    @Autowired
    @State
    String status;

    //为 1 时点击条目进入单个红包历史，否则进入历史列表
    @Autowired
    @State
    int type;


    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        // status is read at this point, so injection must already have filled it; otherwise the
        // presenter receives null.
        setPresenter(new RedListPresenter(this, status));
    }

    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        // Starts the first data load through the base list's refresh.
        refresh();
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();

        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A list shorter than the screen will not trigger load-more by itself.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // 15 dp of left and right padding inside the list.
        mRecycleView.setPadding(ConvertUtils.dp2px(15), 0, ConvertUtils.dp2px(15), 0);

        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_redlist, null, false);
        // getActivity is checked because the tap can arrive after the fragment has detached.
        empty.findViewById(R.id.empty_red_tv).setOnClickListener(view -> {
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), RedPushActivity.class));
            }
        });
        mDelegate.setEmptyView(empty);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 1 opens one entry's history by its id converted to a string. Any other value,
            // including the default 0, passes the whole entry to navigateToHistoryList.
            if (type == 1) {
                Navigation.navigateToHistory(mAdapter.getData().get(position).getId() + "");
            } else {
                Navigation.navigateToHistoryList(mAdapter.getData().get(position));
            }
        });

        // Taps on an item's child views call navigateToRedLeader with that entry's user id.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> Navigation.navigateToRedLeader(mAdapter.getData().get(position).getUser().getId()));
    }

    @Override
    protected MapRedListAdapter getAdapter() {
        return new MapRedListAdapter();
    }
}
