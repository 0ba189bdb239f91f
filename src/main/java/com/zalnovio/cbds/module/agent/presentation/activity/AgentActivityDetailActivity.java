/*
 * Shows one activity's details as a list of label/value rows under a status header. The activityId
 * field is filled from the intent extra and from saved instance state. onCreate builds the
 * presenter and starts the fetch. When the bean arrives, successGetDate turns it into rows,
 * colours the header by status and hands everything to the adapter. Pull-to-refresh is turned off,
 * so the data loads only once per onCreate.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.agent.mvp.AgentDetailContract;
import com.zalnovio.cbds.module.agent.mvp.AgentDetailPresenter;
import com.zalnovio.cbds.module.agent.presentation.adapter.ActivityDetailAdapter;
import com.zalnovio.cdbs.domain.bean.response.agent.ActivityDetailBean;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import icepick.State;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/agent/detail")
public class AgentActivityDetailActivity extends CBBaseTitleBackActivity implements AgentDetailContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    CustomRefreshLayout refreshLayout;
    private AgentDetailPresenter mPresenter;
     /**
      * Written by both the router injector and the saved-state restorer. It must hold the right
      * value before initView runs, because the presenter copies it then.
      */
     @Autowired
    @State
    long activityId;
    private ActivityDetailAdapter mAdapter= new ActivityDetailAdapter();
    /**
     * Each entry is a one-entry map from a Chinese label to its display value, and the adapter
     * shows one row per entry. Rows are only ever appended here; nothing in this class clears the
     * list.
     */
    private List<Map<String,String>> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        // The title means "activity details".
        setTitleTxt("活动详情");
        initView();
    }

    private void initView() {
        // The presenter keeps its own copy of activityId, so later changes to the field do not
        // affect the request.
        mPresenter=new AgentDetailPresenter(this,activityId);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        // The request is sent before refresh is disabled. Disabling only stops the user from
        // pulling to refresh.
        mPresenter.getDetailData();
        refreshLayout.setEnableRefresh(false);

    }

    @Override
    public void successGetDate(ActivityDetailBean bean) {
        // A new header view is inflated on each call and replaces any earlier one through
        // setHeaderView.
        View headView = LayoutInflater.from(this).inflate(R.layout.activity_agent_detail_head, null);
       TextView  status = headView.findViewById(R.id.tv_status);
        String activityStatus = bean.getStatus();

        Map<String, String> map1 = new HashMap<>();
        // Row order is fixed: name, upgrade activity price, commission, time, quota, then
        // remaining places when that row is shown.
        map1.put("活动名称", bean.getName());
        Map<String, String> map2 = new HashMap<>();
        map2.put("升级圈主活动价", bean.getAmount());
        Map<String, String> map3 = new HashMap<>();
        map3.put("活动佣金", bean.getCommission());
        Map<String, String> map4 = new HashMap<>();
        map4.put("活动时间", bean.getTime());
        Map<String, String> map5 = new HashMap<>();
        // A quota of "0" shows as "unlimited" (不限). Any other value gets the person counter 位
        // appended, so "20" becomes "20位".
        String userCount="0".equals(bean.getQuota())?"不限":bean.getQuota()+"位";

        map5.put("活动名额",userCount);
        Map<String, String> map6 = new HashMap<>();

        // A surplus of "3" shows as "3位". Because of the check below, this row is only added when
        // surplus is not exactly "0".
        map6.put("剩余名额", bean.getSurplus()+"位");
        list.add(map1);
        list.add(map2);
        list.add(map3);
        list.add(map4);
        list.add(map5);
        if (!"0".equals(bean.getSurplus())){
            list.add(map6);
        }

        // Status strings are, in order: not started, in progress, cancelled, ended. The header
        // text colour depends on the status, and so do the adapter row colour and flag. Only "in
        // progress" passes true. A status matching no case leaves the header text from the layout
        // and sets no adapter style.
        switch (activityStatus) {
            case "未开始":
                status.setText("" + activityStatus);
                status.setTextColor(getResources().getColor(R.color.main_txt_color));
                 mAdapter.setStyle(getResources().getColor(R.color.main_txt_color),false);
                break;
            case "进行中":
                status.setText("" + activityStatus);
                status.setTextColor(getResources().getColor(R.color.colorPrimary));
                mAdapter.setStyle(getResources().getColor(R.color.main_txt_color),true);
                break;
            case "已取消":
                status.setText("" + activityStatus);
                status.setTextColor(getResources().getColor(R.color.color_999999));
                mAdapter.setStyle(getResources().getColor(R.color.color_CCCCCC),false);
                break;
            case "已结束":
                status.setText("" + activityStatus);
                status.setTextColor(getResources().getColor(R.color.color_999999));
                mAdapter.setStyle(getResources().getColor(R.color.color_CCCCCC),false);
                break;
        }


        mAdapter.setHeaderView(headView);
        // Rows are set after the style and header are applied. The extra notifyDataSetChanged
        // redraws all rows at once.
        mAdapter.setNewData(list);
        mAdapter.notifyDataSetChanged();
    }
}
