/*
 * Shows an invite screen with a QR bitmap and a poster image, and lets the user share the poster
 * to one of four channels through ShareUtils or save it to the device through FileUtils. onCreate
 * binds the views and asks an InvitePresenter, which gets this activity as its view, to load the
 * share data. The InviteContract.View callbacks at the bottom fill in the QR image and the poster
 * and store shareImg. onViewClicked reads shareImg for every button. Each share or save shows a
 * loading indicator first; it is closed in that action's listener callbacks, and also in onResume.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.RegexUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.InviteContract;
import com.zalnovio.cbds.module.me.mvp.InvitePresenter;
import com.zalnovio.cdbs.domain.bean.response.user.ShareRefer;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.ShareUtils;
import com.zalnovio.libs.widgets.utils.file.FileUtils;

import java.io.File;

/**
 * ARouter registers the activity under this path, so other modules can open it by path without
 * referring to the class.
 */
@Route(path = "/me_my_invite/invite")
public class InviteActivity extends CBBaseTitleBackActivity implements InviteContract.View, ShareUtils.OnShareListener {

    /**
     * Assigned by InviteActivity_ViewBinding when ButterKnife.bind runs; null before that.
     */
    @BindView(R.id.invite_iv_qr)
    ImageView inviteIvQr;
    @BindView(R.id.invite_iv_post)
    ImageView inviteIvPost;

    private InvitePresenter presenter;
    private String title = "邀请您加入彩缤生活，一个属于自己城市的生活购物商圈！";
    private String sub = "邀请您加入彩缤生活，一个属于自己城市的生活购物商圈！";
    private ShareRefer refer;
    /**
     * URL of the image that is shared or saved. It stays null until setShareImg is called, and
     * while it is null every button in onViewClicked does nothing.
     */
    private String shareImg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_activity);
        // Must come after setContentView, because the binding looks up the bound ids in the
        // content view that was just set.
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();

        setTitleTxt("我的二维码");

        presenter = new InvitePresenter(this);
        presenter.requestShareRefer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes a loading indicator left open by a share or save when the activity returns to the
        // foreground, for example after coming back from another app.
        dismissLoading();
    }

    @OnClick({R.id.invite_tv_share_wechat, R.id.invite_tv_share_wechat_circle, R.id.invite_tv_share_qq, R.id.invite_tv_share_weibo, R.id.invite_tv_local_save})
    public void onViewClicked(View view) {
        // All five buttons depend on this check, so taps before a valid URL has arrived through
        // setShareImg are ignored.
        if(!RegexUtils.isURL(shareImg)) return;
        switch (view.getId()) {
            case R.id.invite_tv_share_wechat:
                showLoading();
                // Each share button passes a different first argument to ShareUtils.imgShare. Its
                // listener only closes the loading indicator on success, failure or cancel, and
                // does nothing on link copy.
                ShareUtils.imgShare(1, this, shareImg, new ShareUtils.OnShareListener() {
                    @Override
                    public void shareSuccess() {
                        dismissLoading();
                    }

                    @Override
                    public void shareFailed() {
                        dismissLoading();
                    }

                    @Override
                    public void shareCanceled() {
                        dismissLoading();
                    }

                    @Override
                    public void onLinkCopy() {

                    }
                });
                break;
            case R.id.invite_tv_share_wechat_circle:
                showLoading();
                ShareUtils.imgShare(0, this, shareImg, new ShareUtils.OnShareListener() {
                    @Override
                    public void shareSuccess() {
                        dismissLoading();
                    }

                    @Override
                    public void shareFailed() {
                        dismissLoading();
                    }

                    @Override
                    public void shareCanceled() {
                        dismissLoading();
                    }

                    @Override
                    public void onLinkCopy() {

                    }
                });
                break;
            case R.id.invite_tv_share_qq:
                showLoading();
                ShareUtils.imgShare(2, this, shareImg, new ShareUtils.OnShareListener() {
                    @Override
                    public void shareSuccess() {
                        dismissLoading();
                    }

                    @Override
                    public void shareFailed() {
                        dismissLoading();
                    }

                    @Override
                    public void shareCanceled() {
                        dismissLoading();
                    }

                    @Override
                    public void onLinkCopy() {

                    }
                });
                break;
            case R.id.invite_tv_share_weibo:
                showLoading();
                ShareUtils.imgShare(4, this, shareImg, new ShareUtils.OnShareListener() {
                    @Override
                    public void shareSuccess() {
                        dismissLoading();
                    }

                    @Override
                    public void shareFailed() {
                        dismissLoading();
                    }

                    @Override
                    public void shareCanceled() {
                        dismissLoading();
                    }

                    @Override
                    public void onLinkCopy() {

                    }
                });
                break;
            case R.id.invite_tv_local_save:
                // flag blocks a second download while one is running, so repeated taps on save
                // start only one request. It is reset on both success and failure so that saving
                // can be tried again.
                if(!flag && !TextUtils.isEmpty(shareImg)) {
                    flag = true;
                    showLoading();
                    FileUtils.downloadImage(this, shareImg, new FileUtils.DownLoadListener() {
                        @Override
                        public void success(File file) {
                            flag = false;
                            dismissLoading();
                            showToast("保存图片成功");
                        }

                        @Override
                        public void fialed(Throwable e) {
                            flag = false;
                            dismissLoading();
                            showToast("保存失败");
                        }
                    });
                }
                break;
        }
    }

    /**
     * These empty bodies are needed because the activity implements ShareUtils.OnShareListener.
     * The shares in onViewClicked pass their own anonymous listeners.
     */
    @Override
    public void shareSuccess() {

    }

    @Override
    public void shareFailed() {

    }

    @Override
    public void shareCanceled() {

    }

    @Override
    public void onLinkCopy() {

    }

    /**
     * True from the start of a local save until its download listener reports success or failure.
     */
    private boolean flag = false;



    @Override
    public void setShareRefer(ShareRefer refer) {
        this.refer = refer;
        // Puts the referral image into the poster view. setShareImg loads into the same view, so
        // whichever of the two calls comes last decides what is shown.
        Glide.with(this).load(this.refer.getReferImgLink()).into(inviteIvPost);
    }

    @Override
    public void setQr(Bitmap bmp) {
        // The white background shows through any transparent pixels of the QR bitmap.
        inviteIvQr.setBackgroundColor(Color.WHITE);
        inviteIvQr.setImageBitmap(bmp);
    }

    @Override
    public void setShareImg(String url) {
        this.shareImg = url;
        // Replaces whatever setShareRefer loaded into the poster view, so the image on screen
        // matches the one that is shared or saved.
        Glide.with(this).load(this.shareImg).into(inviteIvPost);
    }
}
