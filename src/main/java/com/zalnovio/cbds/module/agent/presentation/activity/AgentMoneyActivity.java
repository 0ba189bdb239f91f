/*
 * Lists invitation commission records for a month, together with their totals. Picking a month
 * stores it in mMonth and requests that month; pull-to-refresh repeats the request with mMonth,
 * and load-more asks the presenter for more rows. The presenter answers through successGetDate,
 * which replaces the list and both totals, or successLoadMoreDate, which appends rows. onCreate
 * makes no request itself.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.agent.mvp.AgentInviteContract;
import com.zalnovio.cbds.module.agent.mvp.AgentInvitePresenter;
import com.zalnovio.cbds.module.agent.presentation.adapter.AgentInviteAdapter;
import com.zalnovio.cdbs.domain.bean.response.agent.AgentInviteBean;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.RecycleViewDivider;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Calendar;
import java.util.Date;

@Route(path = "/agent/money")
public class AgentMoneyActivity extends CBBaseTitleBackActivity implements AgentInviteContract.View {
    @BindView(R.id.agent_total_num)
    TextView agentTotalNum;
    @BindView(R.id.text_time)
    TextView textTime;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    CustomRefreshLayout refreshLayout;
    @BindView(R.id.agent_total_money)
    TextView agentTotalMoney;
    private AgentInvitePresenter mPresenter = new AgentInvitePresenter(this);
    private AgentInviteAdapter mAdapter = new AgentInviteAdapter();
    private View emptyView;
    /**
     * The last picked month as year, dash, month; it stays empty until the picker is used.
     */
    private String mMonth = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_money);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt(getResources().getString(R.string.agent_totalmoney));
        initView();
    }

    private void initView() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // from its minimum size first.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_bottom_menu);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textTime.setCompoundDrawables(null, null, drawable, null);
        textTime.setOnClickListener(v -> clickTimePick());
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(mAdapter);
        recycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        // Inflated without a parent; the adapter shows it in place of rows while the list is
        // empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_commen, null, false);
        mAdapter.setEmptyView(emptyView);
        TextView tv_empty = emptyView.findViewById(R.id.empty_text);
        tv_empty.setText("暂无数据。。。");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh requests the last picked month, or an empty month string if none.
                mPresenter.getInviteData(mMonth);
                // The spinner stops right after the request is sent, not when the data arrives.
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No month is passed here, and, as with refresh, the footer is finished right
                // away.
                mPresenter.LoadMoreInviteData();
                refreshLayout.finishLoadMore();
            }
        });
    }

    private void clickTimePick() {

        // The selectable range runs from the first day of the first month of that year (Calendar
        // months count from 0) up to today.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(2019, 0, 1);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(endCalendar.get(Calendar.YEAR),
                endCalendar.get(Calendar.MONTH),
                endCalendar.get(Calendar.DAY_OF_MONTH));
        // Only year and month columns are shown, starting on the current date; a pick is formatted
        // as four-digit year, dash, two-digit month, saved to mMonth for later refreshes and
        // requested at once.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String str = DateUtil.date2Str(date, "yyyy-MM");
                mMonth = str;
                mPresenter.getInviteData(str);

            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("选择月份")
                .setSubCalSize(14)
                //设置可选的起止时间
                .setRangDate(startCalendar, endCalendar)
                .setCancelColor(getResources().getColor(R.color.colorAccent))//取消颜色
                .setSubmitColor(getResources().getColor(R.color.colorAccent))//确定颜色
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .isDialog(false)
                .setDate(Calendar.getInstance())
                .build()
                .show();
    }

    @Override
    public void successGetDate(AgentInviteBean inviteBeans) {
        if (inviteBeans != null) {
            if (!StringUtils.isTrimEmpty(inviteBeans.getStatistic().getTotalNumber())) {
                agentTotalNum.setVisibility(View.VISIBLE);
                agentTotalNum.setText("共" + inviteBeans.getStatistic().getTotalNumber() + "条");
            } else {
                agentTotalNum.setVisibility(View.GONE);
            }
            if (!StringUtils.isTrimEmpty(inviteBeans.getStatistic().getTotalCommission())) {
                agentTotalMoney.setText("城市合伙人佣金合计：" + inviteBeans.getStatistic().getTotalCommission() + "元");
                agentTotalMoney.setVisibility(View.VISIBLE);
            } else {
                agentTotalMoney.setVisibility(View.GONE);
            }
            if (inviteBeans.getCircleOwner().getList() == null || inviteBeans.getCircleOwner().getList().size() == 0) {
                // Null clears the list, so the empty view appears instead of the old rows.
                mAdapter.setNewData(null);
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.setNewData(inviteBeans.getCircleOwner().getList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void successLoadMoreDate(AgentInviteBean inviteBeans) {
        if (inviteBeans != null) {
            if (inviteBeans.getCircleOwner().getList() == null || inviteBeans.getCircleOwner().getList().size() == 0) {

            } else {
                mAdapter.addData(inviteBeans.getCircleOwner().getList());
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
