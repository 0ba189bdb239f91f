/*
 * Shows one category of "other" messages. The title and category arrive as route extras and are
 * also kept in saved state. getPresenter hands the category to the presenter, which writes it into
 * every page request. afterInitView sets the title, starts the first refresh and then installs the
 * empty-state view.
 */
package com.zalnovio.cbds.module.message.presentation.activity;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.message.mvp.MessageOtherContract;
import com.zalnovio.cbds.module.message.mvp.MessageOtherPresenter;
import com.zalnovio.cbds.module.message.presentation.adapter.MessageOtherDetailAdapter;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.message.MessageOtherBean;
import com.zalnovio.libs.common.activity.CBBaseListActivity;

import icepick.State;

@Route(path = "/message/other")
public class MessageOtherListActivity extends CBBaseListActivity<MessageOtherPresenter, MessageOtherDetailAdapter, MessageOtherBean> implements MessageOtherContract.View {

    /**
     * Filled from the intent's "title" extra and restored from saved state; null if neither
     * supplies it.
     */
    @Autowired
    @State
    String title;
    /**
     * Filled like title; it must be set before getPresenter runs, because the presenter copies it
     * only once.
     */
    @Autowired
    @State
    String category;

    @Override
    protected void afterInitView() {
        super.afterInitView();
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        inflateBaseView();
        // A null title is passed on as is.
        setTitleTxt(title);
        // Here the first refresh starts before the empty view is installed.
        refresh();
        setemptyView();
    }

    @Override
    protected MessageOtherPresenter getPresenter() {
        // Called by the base class; the presenter keeps the category value it has at this moment.
        return new MessageOtherPresenter(this, category);
    }

    @Override
    protected MessageOtherDetailAdapter getAdapter() {
        return new MessageOtherDetailAdapter();
    }

    private void setemptyView() {
        // With no parent, the root's layout params in the layout file are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_message_activity, null, false);
        mLoadMoreDelegate.setEmptyView(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_list_layout;
    }

    @Override
    public float getSizeInDp() {
        // 667 is the design size in dp, measured on height because isBaseOnWidth returns false.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }
}
