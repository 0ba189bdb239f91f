/*
 * Shows one status-filtered list of the user's cards inside a paged list screen. The status string
 * comes in through ARouter and is kept across recreation through Icepick saved state. The status
 * is handed to the presenter before the views are built. After that the list is styled and given
 * an empty view. The data is refreshed on the first lazy load and on every resume.
 */
package com.zalnovio.cbds.module.me.presentation.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.MyCardContract;
import com.zalnovio.cbds.module.me.mvp.MyCardPresenter;
import com.zalnovio.cbds.module.me.presentation.adapter.MyCardAdapter;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.fragment.CBBaseListPresenterFragment;

import icepick.State;

/**
 * 我的卡券_各状态列表
 */

@Route(path = "/card/frag")
public class MyCardFragment extends CBBaseListPresenterFragment<MyCardPresenter, MyCardAdapter, MyCardBean> implements MyCardContract.View {


    /**
     * ARouter fills this from the route parameters and Icepick restores it from the saved Bundle;
     * beforeInitView passes it to the presenter.
     */
    @State
    @Autowired
    String status;

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        setPresenter(new MyCardPresenter(this,status));
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecycleView.addItemDecoration(new SpaceItemDecoration(ConvertUtils.dp2px(10)));
        // Sets 15dp left and right padding and 10dp top padding, with no bottom padding, while the
        // decoration adds the 10dp gaps between items.
        mRecycleView.setPadding(ConvertUtils.dp2px(15),ConvertUtils.dp2px(10),ConvertUtils.dp2px(15),0);
        //设置空数据显示
        View view= LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_card,null,false);
        mDelegate.setEmptyView(view);
        // A tap opens the detail screen for the card at that adapter position, using the card's
        // id.
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            Navigation.navigateToMyCardDetail(mAdapter.getItem(position).getId());
        });

    }

    @Override
    protected MyCardAdapter getAdapter() {
        return new MyCardAdapter();
    }

    @Override
    protected void lazyLoadOnce() {
        super.lazyLoadOnce();
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list every time the fragment resumes, for example when coming back from
        // the detail screen opened by an item click.
        refresh();
    }
}
