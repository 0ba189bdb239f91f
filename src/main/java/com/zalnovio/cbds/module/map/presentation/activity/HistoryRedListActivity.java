/*
 * Lists the claims of one red packet below a header built from the RedListBean it receives. The
 * overridden factory methods supply the presenter, the adapter and the layout. afterInitView binds
 * and fills the header, starts the first load with refresh(), and asks the presenter for share
 * settings. requestRedShare stores those settings and only then attaches the share icon's click
 * handler, so before the answer the icon has none.
 */
package com.zalnovio.cbds.module.map.presentation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog;
import com.zalnovio.cbds.module.map.mvp.HistoryListContract;
import com.zalnovio.cbds.module.map.mvp.HistoryListPresenter;
import com.zalnovio.cbds.module.map.presentation.adapter.HistoryRedListAdapter;
import com.zalnovio.cdbs.domain.bean.response.map.HistoryRedListBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedListBean;
import com.zalnovio.cdbs.domain.bean.response.map.RedShareBean;
import com.zalnovio.libs.common.activity.CBBaseListActivity;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import icepick.State;

@Route(path = "/map/historylist")
public class HistoryRedListActivity extends CBBaseListActivity<HistoryListPresenter, HistoryRedListAdapter, HistoryRedListBean>

        implements HistoryListContract.View {

    @Override
    protected HistoryListPresenter getPresenter() {
        // Reads bean, so bean must already be injected when this runs. The id becomes text by
        // concatenation; for example, id 42 gives "42".
        return new HistoryListPresenter(this, bean.getId() + "");
    }

    @Override
    protected HistoryRedListAdapter getAdapter() {
        return new HistoryRedListAdapter();
    }

    /**
     * Packet summary from the intent, kept across recreation. The presenter id and every header
     * value come from it, and getUser() must not be null.
     */
    @Autowired
    @State

    RedListBean bean;

    @BindView(R.id.red_iv_head)
    CircleImageView redDrawHead;
    @BindView(R.id.red_tv_name)
    TextView redDrawName;
    @BindView(R.id.red_tv_money)
    TextView redDrawMoney;
    @BindView(R.id.red_draw_num)
    TextView redDrawNum;
    @BindView(R.id.common_iv_iconR)
    ImageView commonIvIconR;
    ShareDialog shareDialog;
    String imageurl, shareurl, desc, title, path;


    @Override
    protected void afterInitView() {
        super.afterInitView();
        // The header views are bound here, before any of them is filled below.
        ButterKnife.bind(this);
        // Colour 0 is fully transparent ARGB, so the content shows through the status bar.
        BarUtils.setStatusBarColor(HistoryRedListActivity.this, 0);
        inflateBaseView();
        setTitleTxt("红包信息");
        commonIvIconR.setImageResource(R.drawable.red_share);

        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);

        Glide.with(this).load(bean.getUser().getHeadImage()).into(redDrawHead);
        redDrawName.setText(bean.getUser().getNickName() + "的红包");

        // The amount uses default string conversion, not the two-decimal pattern of the detail
        // screen.
        redDrawMoney.setText(bean.getAmount() + "");
        redDrawNum.setText("已领取" + bean.getDrawNumber() + "/" + bean.getNumber() + "份");

        // refresh() starts the first page load; getRedShare is answered through requestRedShare.
        refresh();
        mPresenter.getRedShare();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shows or hides the share icon, keeps the share values, and installs the click handler; each
     * call replaces the previous handler.
     */
    @Override
    public void requestRedShare(RedShareBean redShareBean) {
        commonIvIconR.setVisibility(redShareBean.isEnable() ? View.VISIBLE : View.GONE);
        imageurl = redShareBean.getImg();
        shareurl = redShareBean.getLink();
        title = redShareBean.getTitle();
        desc = redShareBean.getTitle();
        path = redShareBean.getPath();
        commonIvIconR.setOnClickListener(view -> {
            shareDialog = new ShareDialog(this,
                    shareurl,
                    title,
                    desc,
                    imageurl,
                    0,
                    path,
                    true, listen);
            shareDialog.show(getSupportFragmentManager(), "shareDialog");
        });
        dismissLoading();
    }

    /**
     * One listener is shared by every dialog, and it acts on whichever dialog shareDialog held
     * last. Success and error close that dialog; cancel only shows a toast.
     */
    private UMShareListener listen = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            shareDialog.dismiss();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showShort("分享失败");
            shareDialog.dismiss();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享取消");

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.map_red_paper__list_layout;
    }

    @Override
    public float getSizeInDp() {
        // Returns 667 as the size in dp; because isBaseOnWidth returns false, it applies to
        // height, not width.
        return 667;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }


}
