/*
 * Shows a QR code and lets the user save a poster version of it. onCreate shows loading and asks
 * the presenter for the QR data. successQrCode fills the header with the logo and the cached
 * nickname, then builds mBitmap from the response content, with the circle-cropped logo in the
 * centre when the logo loads and without it when the load fails. The top icon opens
 * SaveCodeDialog, whose callback draws mBitmap into an off-screen layout, turns that layout into a
 * bitmap and hands it to FileUtils.saveSharePic. flag keeps a second save from starting while one
 * is running.
 */
package com.zalnovio.cbds.module.agent.presentation.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.agent.mvp.AgentCodeContract;
import com.zalnovio.cbds.module.agent.mvp.AgentCodePresenter;
import com.zalnovio.cbds.module.agent.presentation.dialog.SaveCodeDialog;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.zalnovio.libs.widgets.utils.file.FileUtils;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

@Route(path = "/agent/code")
public class AgentCodeActivity extends CBBaseTitleBackActivity implements AgentCodeContract.View {
    @BindView(R.id.common_iv_iconL)
    ImageView commonIvIconL;
    @BindView(R.id.me_iv_head_top)
    ImageView meIvHeadTop;
    @BindView(R.id.me_iv_head)
    CircleImageView meIvHead;
    @BindView(R.id.tv_agent_name)
    TextView tvAgentName;
    @BindView(R.id.tv_agent_location)
    TextView tvAgentLocation;
    @BindView(R.id.iv_agent_code)
    ImageView ivAgentCode;
    @BindView(R.id.tisi)
    TextView tisi;

    /**
     * Created with this activity as its view, so results come back through the contract methods
     * successQrCode and errorQrCode.
     */
    private AgentCodePresenter mPresenter = new AgentCodePresenter(this);
    /**
     * Built once in initView and reused every time the icon is tapped.
     */
    private SaveCodeDialog saveCodeDialog;
    /**
     * The rendered code, set only in the Glide callbacks of successQrCode; saving does nothing
     * while it is null.
     */
    private Bitmap mBitmap;
    /**
     * True while a save is running; set by the dialog callback and cleared on each outcome in
     * layoutView, so repeated taps start at most one save.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_code);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        initView();
        showLoading();
        mPresenter.getShopQrCode();
    }

    private void initView() {
        setTitleTxt(getResources().getString(R.string.agent_code));
        saveCodeDialog = new SaveCodeDialog(new SaveCodeDialog.SaveCodeCallBack() {
            @Override
            public void oncallback() {
                // Ignored while a save is running or before the code bitmap exists.
                if (!flag) {
                    if (mBitmap != null) {
                        flag = true;
                        showLoading();
                        measureSize(AgentCodeActivity.this, mBitmap);
                    }
                }
            }
        });
        commonIvIconL.setVisibility(View.VISIBLE);
        commonIvIconL.setImageResource(R.mipmap.ic_agent_more);
        commonIvIconL.setOnClickListener(v -> saveCodeDialog.show(getSupportFragmentManager(), "saveCodeDialog"));
    }

    private void measureSize(Activity activity, Bitmap bitmap) {
        // Inflated with no parent, so the view is never attached to the window; it exists only to
        // be drawn to a bitmap.
        View measure = LayoutInflater.from(activity).inflate(R.layout.item_save_agent_code, null);
        View layoutView = measure.findViewById(R.id.ll_item);
        layoutView(layoutView, 0, 0, bitmap, activity);
    }

    private void layoutView(View layoutView, int i, int i1, Bitmap bitmap, Activity activity) {
        ImageView qrCodeImage = (ImageView) layoutView.findViewById(R.id.iv_poster_qr);
        TextView tv_nickname = layoutView.findViewById(R.id.tv_nickname);
        // The nickname comes from the cached user info, not from the QR response.
        tv_nickname.setText(UserCacheUtil.getUserInfo().getNickName());
        qrCodeImage.setImageBitmap(bitmap);
        //调用view转换属性
        BitmapDescriptor bd = BitmapDescriptorFactory.fromView(layoutView);
        Bitmap beitmap = bd.getBitmap();
        // A null render ends the save at once and clears flag so the user can try again.
        if (beitmap == null) {
            flag = false;
            dismissLoading();
            LogUtil.i("彩缤图片 :保存失败");
            showToast("保存失败");

        } else {
            LogUtil.i("彩缤图片:开始保存");
            // Saved through the application context; both callbacks clear flag and hide loading,
            // so the next save is allowed whatever the outcome.
            FileUtils.saveSharePic(this.getApplicationContext(), beitmap, new FileUtils.DownLoadListener() {
                @Override
                public void success(File file) {
                    flag = false;
                    dismissLoading();
                    showToast("保存图片成功");
                    LogUtil.i("彩缤图片：保存图片成功");
                }

                @Override
                public void fialed(Throwable t) {
                    flag = false;
                    dismissLoading();
                    showToast("保存失败:" + t.getMessage());
                    t.printStackTrace();
                    LogUtil.i("彩缤图片：保存失败");
                }
            });

        }
    }

    @Override
    public void successQrCode(CodeQrBean bean) {
        String logoStr = bean.getLogo();
        // The logo is loaded twice: here as the avatar with a white placeholder, and below as a
        // circle-cropped bitmap for the centre of the code.
        Glide.with(getContext())
                .load(logoStr)
                .placeholder(R.color.white)
                .into(meIvHead);
        tvAgentName.setText("" + UserCacheUtil.getUserInfo().getNickName());
        tvAgentLocation.setVisibility(View.GONE);
        // The error image is used only when both logo and content are blank; a blank logo alone
        // still reaches the Glide load, and if that load fails the code is built without a logo.
        if (StringUtils.isTrimEmpty(bean.getLogo()) && StringUtils.isTrimEmpty(bean.getContent())) {
                    errorQrCode();
        } else {
            Glide.with(getContext()).asBitmap().load(bean.getLogo()).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The code is 300dp square in pixels, e.g. 900 by 900 at a density of
                            // 3, with the cropped logo passed as its centre image.
                            mBitmap = CodeUtils.createImage(bean.getContent(), ConvertUtils.dp2px(300), ConvertUtils.dp2px(300), resource);

                            ivAgentCode.setImageBitmap(mBitmap);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // With null as the logo the code is plain; a null result shows the
                            // error image and leaves mBitmap null, which keeps saving disabled.
                            mBitmap = CodeUtils.createImage(bean.getContent(), ConvertUtils.dp2px(300), ConvertUtils.dp2px(300), null);
                            if (mBitmap != null) {
                                ivAgentCode.setImageBitmap(mBitmap);
                            } else {
                                errorQrCode();
                            }
                        }
                    });
        }
    }

    @Override
    public void errorQrCode() {
        // Only swaps the displayed image; mBitmap is not touched here.
        Glide.with(getContext()).load(R.mipmap.error_picture).into(ivAgentCode);
    }

    /**
     * Fetches the URL synchronously and decodes the response body; IO failures are printed and
     * give null. Because it is a blocking network call, it cannot run on the Android main thread.
     */
    private Bitmap getBitmap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

}
