/*
 * Shows invite statistics and the list of invited users fetched through CircleUpgradePresenter,
 * and lets the user share an invite. initView asks the presenter for data once, and a
 * pull-to-refresh asks again. The view callback CircleUpgradeData formats the two counts, stores
 * the share link, image and title, and fills the list. The share button opens a ShareDialog with
 * whatever share fields the latest result set. onActivityResult passes results on to UMShareAPI so
 * the share library gets its callbacks.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.mvp.CircleUpgradeContract;
import com.zalnovio.cbds.module.circle.mvp.CircleUpgradePresenter;
import com.zalnovio.cbds.module.circle.presentation.adapter.CircleUpgradeAdapter;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cdbs.domain.bean.response.circle.CircleUpgrade;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.WrapContentLinearLayoutManager;
import com.zalnovio.cdbs.mvpbase.widgets.refresh.CustomRefreshLayout;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CircleUpgradeActivity extends CBBaseTitleBackActivity implements CircleUpgradeContract.View {
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.refresh_layout)
    CustomRefreshLayout refreshLayout;
    @BindView(R.id.shareBtn)
    TextView shareBtn;
    @BindView(R.id.upgrade_totalInviteCount)
    TextView upgradeTotalInviteCount;
    @BindView(R.id.upgrade_activeCount)
    TextView upgradeActiveCount;
    @BindView(R.id.upgrade_iv_tishi)
    TextView upgradeIvTishi;

    /**
     * These stay null until the first CircleUpgradeData call, so a share tap before any data
     * arrives passes null values to the dialog.
     */
    String shareurl,shareimg,shareTitle;
    ShareDialog shareDialog;
    /**
     * The adapter is replaced in full on every data callback, not appended to.
     */
    CircleUpgradeAdapter madapter;
    CircleUpgradePresenter mPresenter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circleup_grade);
        setDarkStatusBar();
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt(R.string.circle_up);
        mPresenter=new CircleUpgradePresenter(this);
        initView();
    }

    /**
     * The refresh listener calls finishRefresh right after sending the request, so the spinner
     * stops without waiting for the response. Load-more is turned off, which leaves
     * pull-to-refresh as the only gesture.
     */
    private void initView() {
        mPresenter.getCircleUpgradeData();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getCircleUpgradeData();
                refreshLayout.finishRefresh();
            }
        });
        refreshLayout.setEnableLoadMore(false);
        shareBtn.setOnClickListener(v -> share());
        madapter=new CircleUpgradeAdapter();
        recycleView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recycleView.setAdapter(madapter);
    }
    private void share() {
        // A new dialog is built on every tap with the current share fields, and shareTitle fills
        // both the title and the next text argument. The field keeps the latest dialog, so the
        // listener dismisses that one.
        shareDialog = new ShareDialog(this,shareurl,shareTitle,shareTitle,shareimg,0,"",false, listen);
        shareDialog.show(getSupportFragmentManager(),"shareDialog");
    }

    /**
     * Share outcomes: a successful result dismisses the dialog, while an error or a cancel only
     * shows a toast and leaves the dialog open. onStart does nothing.
     */
    private  UMShareListener listen=new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // This dismisses the dialog most recently created in share.
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");
        }
    };
    @Override
    public void CircleUpgradeData(CircleUpgrade bean) {
        // Worked example: a count of 128 gives "128人", which has length 4. The span covers indices
        // 0 to 3, so the digits are drawn at 60 pixels and the trailing character keeps the normal
        // size. The same rule applies to the active count.
        String total_user=bean.getTotalInviteCount()+"人";
        Spannable total_user_span = new SpannableStringBuilder(total_user);
        total_user_span.setSpan(new AbsoluteSizeSpan(60), 0, total_user_span.length()-1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String activity_user=bean.getActiveCount()+"人";
        Spannable activity_user_span = new SpannableStringBuilder(activity_user);
        activity_user_span.setSpan(new AbsoluteSizeSpan(60), 0, activity_user_span.length()-1,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        upgradeTotalInviteCount.setText(total_user_span);
        upgradeActiveCount.setText(activity_user_span);

        // Saved for the next share tap; a refresh overwrites all three fields.
        shareurl= bean.getInviteShare().getLink();
        shareimg=bean.getInviteShare().getImg();
        shareTitle=bean.getInviteShare().getTitle();

        // An empty list shows the hint and clears the adapter, so a refresh that returns no
        // users no longer shows the previous list.
        if (bean.getInviteUserList().size()!=0){
            upgradeIvTishi.setVisibility(View.GONE);
        } else {
            upgradeIvTishi.setVisibility(View.VISIBLE);
        }
        madapter.setNewData(bean.getInviteUserList());
    }

    /**
     * Passing the result on lets UMShareAPI finish share flows that come back through an activity
     * result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
