/*
 * Shows the user's invitation counters and a list of invited people, with a search box and a
 * footer prompt that fetches more rows. onCreate binds the views and creates the presenter. It
 * then calls initView, which builds the list with its footer and asks the presenter for the
 * statistics and the first page. The presenter answers through the MyInviteContract.View callbacks
 * at the bottom. Search text replaces the list with the matching rows, and a tap on the footer
 * appends more rows for the current search text. The footer text view upgradeIvTishi is shared by
 * all three list callbacks, which turn it into a load-more prompt or an empty-state message.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.MyInviteContract;
import com.zalnovio.cbds.module.me.mvp.MyInvitePresenter;
import com.zalnovio.cbds.module.me.presentation.adapter.MyInviteAdapter;
import com.zalnovio.cbds.module.statistics.view.OrderCenterActivity;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.user.InviteInfo;
import com.zalnovio.cdbs.domain.bean.response.user.MineInviteList;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.RecycleViewDivider;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.edit.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with ARouter under this path, so callers can open the screen by path instead of by
 * class.
 */
@Route(path = "/circle/upgrade")
public class MyInviteActivity extends CBBaseTitleBackActivity implements MyInviteContract.View {
    @BindView(R.id.invite_totalNumber)
    SuperTextView inviteTotalNumber;
    @BindView(R.id.invite_effectiveNumber)
    SuperTextView inviteEffectiveNumber;
    @BindView(R.id.invite_today)
    SuperTextView inviteToday;
    @BindView(R.id.invite_yesterday)
    SuperTextView inviteYesterday;
    @BindView(R.id.invite_thisMonth)
    SuperTextView inviteThisMonth;
    @BindView(R.id.invite_lastMonth)
    SuperTextView inviteLastMonth;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @BindView(R.id.search_edit)
    ClearEditText etSearch;
    @BindView(R.id.tvOrderAction)
    TextView tvOrderAction;
    @BindView(R.id.shareBtn)
    TextView shareBtn;
    /**
     * Holds the rows on screen; the search and first-page callbacks replace its data, and the
     * load-more callback appends to it.
     */
    private MyInviteAdapter madapter;
    private List<MineInviteList.ListBean> mineInviteList = new ArrayList<>();
    /**
     * Text view inside the footer layout, not bound by annotation; initView assigns it before any
     * request is issued, so the callbacks find it set.
     */
    TextView upgradeIvTishi;
    private MyInvitePresenter myInvitePresenter;
    /**
     * Kept so onResume can remove the previous watcher before adding a new one; otherwise each
     * resume would stack another watcher and fire one search per watcher on every keystroke.
     */
    private TextWatcher searchWatcher;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Binding must come before initView, which uses etSearch, recycleView and shareBtn.
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt(R.string.circle_up);
        // The presenter must exist before initView, because initView issues the first requests
        // through it.
        myInvitePresenter = new MyInvitePresenter(this);
        initView();

        tvOrderAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View close) {
                Intent intent = new Intent(MyInviteActivity.this, OrderCenterActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initView() {
        //强制收起键盘
        close(etSearch);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent so it can be handed to the adapter as a footer instead of being
        // attached to a container here.
        View view = inflater.inflate(R.layout.layout_foot_invite, null);
        madapter = new MyInviteAdapter();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(madapter);
        recycleView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));

        // The footer stays below the rows whatever data the callbacks set later.
        madapter.addFooterView(view);
        upgradeIvTishi = view.findViewById(R.id.tv_tishi);
        // Asks for more rows filtered by the box's current text; with an empty box the empty
        // string is sent.
        upgradeIvTishi.setOnClickListener(v -> {
            myInvitePresenter.getInviteListLoadMore(etSearch.getText().toString());
        });
        shareBtn.setOnClickListener(v -> Navigation.navigateToInvite());
        // Two separate requests; their results arrive through getInviteInfoSuccses and
        // getInviteListSuccses.
        myInvitePresenter.getInviteStatistics();
        myInvitePresenter.getInviteList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume searchWatcher is still null, so there is nothing to remove yet.
        etSearch.removeTextChangedListener(searchWatcher);
        etSearch.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = etSearch.getText().toString();
                // An emptied box triggers no request, so the list keeps the last results shown.
                if (!TextUtils.isEmpty(str)) {
                    myInvitePresenter.search(str);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Hides the soft keyboard for the window that holds v; any exception is only printed, so setup
     * continues.
     */
    private void close(View v) {
        try {
//隐藏软键盘
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getInviteInfoSuccses(InviteInfo inviteInfo) {
        // A null info leaves all six counters unchanged; otherwise each shows its count followed
        // by a unit suffix.
        if (inviteInfo != null) {
            inviteTotalNumber.setCenterBottomString(inviteInfo.getTotalNumber() + "人");
            inviteEffectiveNumber.setCenterBottomString(inviteInfo.getEffectiveNumber() + "人");
            inviteToday.setCenterBottomString(inviteInfo.getDate().getToday() + "人");
            inviteYesterday.setCenterBottomString(inviteInfo.getDate().getYesterday() + "人");
            inviteThisMonth.setCenterBottomString(inviteInfo.getDate().getThisMonth() + "人");
            inviteLastMonth.setCenterBottomString(inviteInfo.getDate().getLastMonth() + "人");
        }

    }

    @Override
    public void SearchInviteListSuccses(MineInviteList mineIntiveIList) {
        // Non-empty results replace the rows. The footer shows an enabled load-more prompt only
        // when the total result count is at least 5: a total of 12 shows it, a total of 3 hides
        // it.
        if (mineIntiveIList.getList() != null && mineIntiveIList.getList().size() != 0) {
            madapter.getData().clear();
            madapter.setNewData(mineIntiveIList.getList());
            madapter.notifyDataSetChanged();
            if (mineIntiveIList.getTotalResult() >= 5) {
                upgradeIvTishi.setVisibility(View.VISIBLE);
                upgradeIvTishi.setText("点击加载更多");
                upgradeIvTishi.setEnabled(true);
            } else {
                upgradeIvTishi.setVisibility(View.GONE);
            }
        } else {
            // A null or empty result clears the rows and turns the footer into a disabled
            // no-results message, so tapping it requests nothing.
            if (madapter.getData() != null) {
                madapter.getData().clear();
                madapter.notifyDataSetChanged();
            }
            upgradeIvTishi.setVisibility(View.VISIBLE);
            upgradeIvTishi.setText("暂未找到相关内容");
            upgradeIvTishi.setEnabled(false);
        }
    }

    @Override
    public void getInviteListSuccses(MineInviteList mineIntiveIList) {
        // Same handling as for search results, except that a non-empty page does not set the
        // footer text and keeps whatever text it already has.
        if (mineIntiveIList.getList() != null && mineIntiveIList.getList().size() != 0) {
            madapter.getData().clear();
            madapter.setNewData(mineIntiveIList.getList());
            madapter.notifyDataSetChanged();
            if (mineIntiveIList.getTotalResult() >= 5) {
                upgradeIvTishi.setVisibility(View.VISIBLE);
                upgradeIvTishi.setEnabled(true);
            } else {
                upgradeIvTishi.setVisibility(View.GONE);
            }

        } else {
            // With no invitees, the footer becomes a disabled message in black text and can't
            // trigger a load-more.
            upgradeIvTishi.setVisibility(View.VISIBLE);
            upgradeIvTishi.setText("暂未邀请好友加入彩缤");
            upgradeIvTishi.setEnabled(false);
            upgradeIvTishi.setTextColor(Color.BLACK);
        }

    }

    @Override
    public void getInviteListLoadMore(MineInviteList mineIntiveIList) {
        // Appends instead of replacing. Here the footer's visibility depends on the size of this
        // page, not on the total: a page of 5 keeps it shown, a page of 4 hides it. A null list
        // changes nothing.
        if (mineIntiveIList.getList() != null) {
            madapter.addData(mineIntiveIList.getList());
            madapter.notifyDataSetChanged();
            if (mineIntiveIList.getList().size() >= 5) {
                upgradeIvTishi.setVisibility(View.VISIBLE);
            } else {
                upgradeIvTishi.setVisibility(View.GONE);
            }
        }

    }
}
