/*
 * Shows the bill detail list by overriding hooks of CBBaseListActivity that supply the layout, the
 * presenter and the sectioned adapter. beforeInitView binds views, makes the status bar dark and
 * sets the title. afterInitView turns off change animations and installs an empty view whose
 * button posts ToMallEvevt and closes the screen. It then starts the first load with refresh.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.IncomeChartContract;
import com.zalnovio.cbds.module.me.mvp.IncomeChartPresenter;
import com.zalnovio.cbds.module.me.presentation.adapter.IncomeChartAdapter;
import com.zalnovio.cdbs.domain.bean.entity.BillListSection;
import com.zalnovio.cdbs.domain.event.home.ToMallEvevt;
import com.zalnovio.libs.common.activity.CBBaseListActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me_my_invite/incomechart")
public class IncomeChartActivity extends CBBaseListActivity<IncomeChartContract.Presenter, IncomeChartAdapter, BillListSection> implements IncomeChartContract.View {

    @Override
    protected void beforeInitView() {
        super.beforeInitView();
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt("账单明细");
    }

    @Override
    protected void afterInitView() {
        super.afterInitView();
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Inflated with a null parent, so the XML root's layout params are dropped and the
        // empty-view container decides them.
        View view = LayoutInflater.from(IncomeChartActivity.this).inflate(R.layout.layout_empty_order, null, false);
        view.findViewById(R.id.empty_order_tv).setOnClickListener(v -> {
            // The event is posted before finish, so subscribers receive it while this screen
            // closes.
            EventBus.getDefault().post(new ToMallEvevt());
            finish();
        });
        mLoadMoreDelegate.setEmptyView(view);

        // Runs last, so the empty view is already in place before the first result arrives.
        refresh();
    }

    @Override
    protected IncomeChartContract.Presenter getPresenter() {
        return new IncomeChartPresenter(this);
    }

    @Override
    protected IncomeChartAdapter getAdapter() {
        // Passes the content-row and head-row layouts, with an empty starting list.
        return new IncomeChartAdapter(R.layout.item_income_chart_content, R.layout.item_income_chart_head, new ArrayList<>());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_layout_list_layout;
    }

    /**
     * isBaseOnWidth returns false, so 667 is the design size in dp measured along the screen
     * height.
     */
    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @BindView(R.id.common_iv_back)
    ImageView commonIvBack;
    @BindView(R.id.common_tv_title)
    TextView commonTvTitle;
    @BindView(R.id.header_root)
    ConstraintLayout headerRoot;
}
