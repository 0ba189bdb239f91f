/*
 * Shows the paged list of payment messages. The base list activity gets its presenter and adapter
 * from the factory methods. afterInitView styles the status bar, sets a fixed title, installs the
 * empty-state view and then starts the first refresh. Unlike the notice screen, the list keeps the
 * layout params from the shared list layout.
 */
package com.zalnovio.cbds.module.message.presentation.activity;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.message.mvp.MessagePayContract;
import com.zalnovio.cbds.module.message.mvp.MessagePayPresenter;
import com.zalnovio.cbds.module.message.presentation.adapter.MessagePayDetailAdapter;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.message.MessagePayBean;
import com.zalnovio.libs.common.activity.CBBaseListActivity;

@Route(path = "/message/pay")
public class MessagePayListActivity extends CBBaseListActivity<MessagePayPresenter, MessagePayDetailAdapter, MessagePayBean> implements MessagePayContract.View {

    @Override
    protected MessagePayPresenter getPresenter() {
        // Called by the base class; binds a new pay presenter to this activity as its view.
        return new MessagePayPresenter(this);
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        ButterKnife.bind(this);
        // Dark status bar content on a white status bar, as on the other message screens.
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        inflateBaseView();
        setTitleTxt("支付消息");
        // The empty view is installed before refresh, so it is already in place if the first page
        // is empty.
        setemptyView();
        refresh();
    }

    @Override
    protected MessagePayDetailAdapter getAdapter() {
        return new MessagePayDetailAdapter();
    }

    private void setemptyView() {
        // With no parent, the root's layout params in the layout file are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_message_activity, null, false);
        mLoadMoreDelegate.setEmptyView(view);
    }

    @Override
    protected int getLayoutId() {
        // The same shared list layout as the notice and other-message screens.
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
