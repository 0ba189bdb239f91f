/*
 * Shows the paged official notice list. The base list activity gets its presenter and adapter from
 * the two factory methods. afterInitView then styles the status bar, sets the title, narrows the
 * list with margins, installs an empty-state view and starts the first refresh. The screen is
 * sized against a 667dp height.
 */
package com.zalnovio.cbds.module.message.presentation.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.message.mvp.MessageNoticeContract;
import com.zalnovio.cbds.module.message.mvp.MessageNoticePresenter;
import com.zalnovio.cbds.module.message.presentation.adapter.MessageNoticeDetailAdapter;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.message.MessageNoticeBean;
import com.zalnovio.libs.common.activity.CBBaseListActivity;

@Route(path = "/message/notice")
public class MessageNoticeListActivity extends CBBaseListActivity<MessageNoticePresenter, MessageNoticeDetailAdapter, MessageNoticeBean> implements MessageNoticeContract.View {

    @Override
    protected void afterInitView() {
        // The base setup runs before this code works on inherited views such as mRecycleView and
        // mLoadMoreDelegate.
        super.afterInitView();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt("官方公告");
        // The empty view is installed before refresh, so it is already in place if the first page
        // comes back empty.
        setemptyView();
        refresh();
    }

    @Override
    protected MessageNoticePresenter getPresenter() {
        // Called by the base class; the presenter is bound to this activity as its view.
        return new MessageNoticePresenter(this);
    }

    @Override
    protected MessageNoticeDetailAdapter getAdapter() {
        return new MessageNoticeDetailAdapter();
    }

    private void setemptyView() {
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15dp margins at left and right, 5dp on top and none at the bottom, each converted to
        // pixels.
        params.setMargins(ConvertUtils.dp2px(15), ConvertUtils.dp2px(5), ConvertUtils.dp2px(15), 0);
        mRecycleView.setLayoutParams(params);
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
