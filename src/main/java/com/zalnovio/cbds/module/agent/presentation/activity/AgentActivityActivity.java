/*
 * Screen that lists agent activities using the base list activity and the paged activity
 * presenter. During setup it adds a fixed header, sets an empty-state layout on the load-more
 * delegate, and sends item taps to the detail route. Its last setup step triggers the first
 * refresh.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.agent.mvp.AgentActivityContract;
import com.zalnovio.cbds.module.agent.mvp.AgentActivityPresenter;
import com.zalnovio.cbds.module.agent.presentation.adapter.AgentActivityAdapter;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityListBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseListActivity;

/**
 * Registered under this router path. The presenter and adapter come from the two factory overrides
 * below.
 */
@Route(path = "/agent/activity")
public class AgentActivityActivity extends CBBaseListActivity<AgentActivityPresenter, AgentActivityAdapter, ActivityListBean> implements AgentActivityContract.View {

    /**
     * false here and 667 from getSizeInDp are values the base class reads for its sizing. Their
     * meaning is defined there, not in this class.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667.0F;
    }


    @Override
    protected AgentActivityPresenter getPresenter() {
        return new AgentActivityPresenter(this);
    }

    @Override
    protected AgentActivityAdapter getAdapter() {
        return new AgentActivityAdapter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_activity;
    }

    /**
     * super.afterInitView runs first, so the base class has set up mRecycleView, mAdapter and
     * mLoadMoreDelegate before they are used below.
     */
    @Override
    protected void afterInitView() {
        super.afterInitView();
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt(R.string.agent_activity);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Inflated with no parent, so the header's root layout parameters are not applied from the
        // XML.
        View view = LayoutInflater.from(this).inflate(R.layout.adapter_item_activity, null);
        mAdapter.addHeaderView(view);
        // Handed to the load-more delegate, which shows it when the list has no items.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_agent_activity, null, false);
        mLoadMoreDelegate.setEmptyView(emptyView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id goes to the detail screen, which reads it as the activityId
                // extra.
                ActivityListBean bean = mAdapter.getItem(position);
                Navigation.navigateToAgentActivityDetail(bean.getId());
            }
        });
        // Called last, so the header, empty view and click listener are in place before any data
        // arrives.
        refresh();
    }


}
