/*
 * Payment QR screen for a merchant or a person. onCreate asks QrCodePresenter for the code.
 * successShopQrCode sets the title, loads the logo with Glide and builds mBitmap from the code
 * content, while errorQrCode shows an error image and disables the save button. Saving renders the
 * item_save_qrcode layout with the user's nickname and mBitmap into a new bitmap and writes it
 * with FileUtils.saveSharePic. flag is set while a save runs and is cleared by every success or
 * failure path, so taps in between are ignored.
 */
package com.zalnovio.cbds.module.scan.presentation.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.scan.mvp.QrCodeContract;
import com.zalnovio.cbds.module.scan.mvp.QrCodePresenter;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.qr.CodeQrBean;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.utils.file.FileUtils;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.File;

/**
 * 收款二维码
 */
@Route(path = "/qr/payment")
public class CodeQrActivity extends CBBaseTitleBackActivity implements QrCodeContract.View {
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.tv_save_qrcode)
    TextView tvSaveQrcode;
    /**
     * Set by either Glide callback in successShopQrCode; the error path never sets it.
     */
    private Bitmap mBitmap;//二维码图片
    private QrCodePresenter mPresenter = new QrCodePresenter(this);
    /**
     * Reset to false in each of the four outcome branches of layoutView.
     */
    private boolean flag = false;
    private RxPermissions rxPermissions; //权限

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_qrcode);
        ButterKnife.bind(this);
        inflateBaseView();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarMode(CodeQrActivity.this, false, R.color.F65D6C4);

        rxPermissions = new RxPermissions(this);
        // Restores the label and enabled state that errorQrCode replaces.
        tvSaveQrcode.setText("保存收款码");
        tvSaveQrcode.setEnabled(true);
        // Answers arrive through successShopQrCode or errorQrCode.
        mPresenter.getShopQrCode(); //获取申请的商家二维码

    }

    @OnClick({R.id.common_iv_back, R.id.tv_save_qrcode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_back:
                finish();
                break;
            case R.id.tv_save_qrcode://保存收款码
                // Nothing happens before mBitmap exists, which is only after the logo image has
                // loaded or failed to load and the code is built.
                if (flag || mBitmap == null) {
                    return;
                }
                // Set before the work begins, so a second tap during the save returns early.
                flag = true;
                // The loading view stays shown until one of layoutView's outcome branches
                // dismisses it.
                showLoading();
                measureSize(CodeQrActivity.this, mBitmap);
                break;
        }
    }

    /**
     * 生成要保存的收款码视图
     */
    private void measureSize(Activity context, Bitmap bitmap) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent and never attached; it exists only to be drawn into a bitmap.
        View marker = inflater.inflate(R.layout.item_save_qrcode, null);
        View content = marker.findViewById(R.id.ll_item);

        int width = 0;
        int height = 0;
        layoutView(content, width, height, bitmap, context);

    }

    private void layoutView(View content, int width, int height, Bitmap bitmap, Activity context) {
        ImageView iv_poster_qr = content.findViewById(R.id.iv_poster_qr);
        TextView tv_nickname = content.findViewById(R.id.tv_nickname);
        // The nickname comes from the cached user info, not from the QR response.
        tv_nickname.setText(UserCacheUtil.getUserInfo().getNickName());
        iv_poster_qr.setImageBitmap(bitmap);

        // AMap's map-marker factory turns the unattached view into a bitmap here; a null
        // descriptor and a null bitmap both end as a failed save.
        BitmapDescriptor fromView = BitmapDescriptorFactory.fromView(content);
        if (fromView != null) {
            Bitmap bitmap1 = fromView.getBitmap();
            if (bitmap1 == null) {
                flag = false;
                dismissLoading();
                LogUtil.i("彩缤图片 :保存失败");
                showToast("保存失败");
            } else {
                LogUtil.i("彩缤图片:开始保存");
                // Writes the bitmap and reports back through the listener; both callbacks clear
                // flag and dismiss loading, so a later tap can save again.
                FileUtils.saveSharePic(
                        getApplicationContext(),
                        bitmap1,
                        new FileUtils.DownLoadListener() {
                            @Override
                            public void success(File file) {
                                flag = false;
                                dismissLoading();
                                showToast("保存图片成功");
                                LogUtil.i("彩缤图片：保存图片成功");
                            }

                            @Override
                            public void fialed(Throwable throwable) {
                                flag = false;
                                dismissLoading();
                                showToast("保存失败:" + throwable.getMessage());
                                throwable.printStackTrace();
                                LogUtil.i("彩缤图片：保存失败");
                            }
                        });
            }
        } else {
            flag = false;
            dismissLoading();
            showToast("保存失败");
        }
    }

    @Override
    public void successShopQrCode(CodeQrBean data) {
        // Only the exact type "shop" gives the merchant title; every other value gives the
        // personal one.
        if (data.getType().equals("shop")) {
            setTitleTxt("商家收款码");
        } else {
            setTitleTxt("个人收款码");
        }
        // Falls back to the error view when content is blank; a blank logo still goes on to load
        // and the code is built without it.
        if (StringUtils.isTrimEmpty(data.getContent())) {
            errorQrCode();
        } else {
            // The code image is built once the logo bitmap arrives; if the logo does not load, it is
            // built without the logo.
            Glide.with(getContext())
                    .asBitmap()
                    .load(data.getLogo())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            // The code is drawn square at 194dp, for example 582 by 582 pixels at
                            // density 3, with the loaded logo passed in.
                            mBitmap = CodeUtils.createImage(data.getContent(),
                                    ConvertUtils.dp2px(194),
                                    ConvertUtils.dp2px(194),
                                    resource);
                            ivQrcode.setImageBitmap(mBitmap);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            // Same size, with a null logo.
                            mBitmap = CodeUtils.createImage(data.getContent(),
                                    ConvertUtils.dp2px(194), ConvertUtils.dp2px(194), null);
                            ivQrcode.setImageBitmap(mBitmap);
                        }
                    });
        }
    }

    @Override
    public void errorQrCode() {
        // Also used when the response content is blank.
        Glide.with(getContext())
                .load(R.mipmap.error_picture)
                .into(ivQrcode);
        tvSaveQrcode.setText("网络无连接");
        // Disabled so the save path cannot run; mBitmap also stays null on this path.
        tvSaveQrcode.setEnabled(false);
        tvSaveQrcode.setTextColor(Color.GRAY);
    }
}
