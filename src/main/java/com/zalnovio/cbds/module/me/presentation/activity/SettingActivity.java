/*
 * Settings screen that shows the user's profile and account-binding status, starts binding for
 * unbound accounts, and checks for, downloads or installs app updates. onCreate binds the views,
 * creates SettingPresenter and UpdatePresenter, and requests the setting info. The presenter
 * answers through setSettingInfo, which fills the views and stores the info the click handler
 * consults, and bindSuccess requests that info again to refresh it. An update check runs
 * needUpdate, then updateEntity, then the update dialog, then downLocal, which starts DownService
 * once storage permission is granted. onDestroy disposes that permission subscription.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.base.Config;
import com.zalnovio.cbds.module.me.mvp.SettingContract;
import com.zalnovio.cbds.module.me.mvp.SettingPresenter;
import com.zalnovio.cbds.module.update.mvp.UpdateContract;
import com.zalnovio.cbds.module.update.mvp.UpdatePresenter;
import com.zalnovio.cbds.service.DownService;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cbds.utils.comm.down.APKUtils;
import com.zalnovio.cdbs.common.util.cache.SettingCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;
import com.zalnovio.cdbs.domain.bean.response.user.SettingIndexInfo;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import icepick.State;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.Objects;

/**
 * 设置 主界面
 */

@Route(path = "/setting/main")
public class SettingActivity extends CBBaseTitleBackActivity implements SettingContract.View, UpdateContract.View {

    /**
     * Filled from the route by autowiring and kept across recreation by SettingActivity$$Icepick;
     * it is shown as the user ID.
     */
    @Autowired
    @State
    String InviteCode;
    @BindView(R.id.common_iv_back)
    ImageView commonIvBack;
    @BindView(R.id.common_tv_title)
    TextView commonTvTitle;
    @BindView(R.id.setting_iv_head)
    CircleImageView settingIvHead;
    @BindView(R.id.setting_tv_id)
    TextView settingTvId;
    @BindView(R.id.setting_iv_name)
    TextView settingIvName;
    @BindView(R.id.setting_item_text)
    TextView settingItemText;
    @BindView(R.id.setting_item_text2)
    TextView settingItemText2;
    @BindView(R.id.setting_item_text3)
    TextView settingItemText3;
    @BindView(R.id.setting_item_service)
    SuperTextView settingItemService;
    @BindView(R.id.setting_item_version)
    SuperTextView settingItemVersion;
    @BindView(R.id.setting_item)
    LinearLayout settingItem;
    @BindView(R.id.setting_item2)
    LinearLayout settingItem2;
    @BindView(R.id.setting_item3)
    LinearLayout settingItem3;
    @BindView(R.id.setting_bindphone_text)
    TextView settingBindphoneText;
    @BindView(R.id.setting_bindphone_item)
    LinearLayout settingBindphoneItem;
    /**
     * Permission request subscription from downLocal, disposed in onDestroy.
     */
    private Disposable dPermission;
    /**
     * Stays null until the first setSettingInfo, and until then the three binding items ignore
     * clicks.
     */
    private SettingIndexInfo settingIndexInfo;
    private SettingPresenter settingPresenter;
    private UpdatePresenter checkUpdate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // Binding must come before anything touches the annotated view fields.
        ButterKnife.bind(this);

        inflateBaseView();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        setTitleTxt(R.string.setting);
        settingPresenter = new SettingPresenter(this);
        checkUpdate = new UpdatePresenter(this);
        // Runs last, so both presenters exist before any reply can arrive.
        settingPresenter.requestSettingInfo();

    }

    @OnClick({R.id.setting_iv_head, R.id.common_iv_back, R.id.setting_bindphone_item, R.id.setting_item_service,
            R.id.setting_item, R.id.setting_item2, R.id.setting_item3, R.id.setting_item_version, R.id.setting_tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.common_iv_back:
                finish();
                break;

            case R.id.setting_item:
                // Starts binding only for an account that is not yet bound; Taobao and WeChat bind
                // through the presenter, while Alipay opens its own screen.
                if (this.settingIndexInfo != null && !this.settingIndexInfo.isTaobaoBind()) {
                    settingPresenter.thirdBind("taobao");
                }
                break;

            case R.id.setting_item2:
                if (this.settingIndexInfo != null && !this.settingIndexInfo.isWeixinLoginBind()) {
                    settingPresenter.thirdBind("weixin");
                }
                break;

            case R.id.setting_item3:
                if (this.settingIndexInfo != null && !this.settingIndexInfo.isAlipayBind()) {
                    Navigation.navigateToBindAlipay(false);
                }
                break;

            case R.id.setting_item_service:
                Navigation.navigateToSettingService();
                break;

            case R.id.setting_item_version:
                checkUpdate.checkUpdate();
                break;

            case R.id.setting_tv_logout:
                // Clears the cached user through UserCacheUtil; the true flag's effect is not
                // visible here.
                UserCacheUtil.logOut(true);
                break;
        }
    }

    @Override
    public void setSettingInfo(SettingIndexInfo settingIndexInfo) {
        this.settingIndexInfo = settingIndexInfo;
        Glide.with(this).load(settingIndexInfo.getHeadImage()).into(this.settingIvHead);
        // The ID comes from the routed InviteCode, not from the returned info.
        settingTvId.setText(String.format("ID: %s", InviteCode));
        // Uses a fixed anonymous-user label when the nickname is null.
        settingIvName.setText(settingIndexInfo.getNickName() != null ? settingIndexInfo.getNickName() : "匿名用户");
        // Only bound accounts change the row: the label switches to the bound text, the trailing
        // drawable is removed, and 17dp of right padding fills the space the drawable took.
        // Unbound rows keep their layout defaults.
        if (settingIndexInfo.isTaobaoBind()) {
            settingItemText.setText("已绑定");
            settingItemText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            settingItemText.setPadding(0, 0, ConvertUtils.dp2px(17), 0);
        }
        if (settingIndexInfo.isWeixinLoginBind()) {
            settingItemText2.setText("已绑定");
            settingItemText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            settingItemText2.setPadding(0, 0, ConvertUtils.dp2px(17), 0);
        }
        if (settingIndexInfo.isAlipayBind()) {
            settingItemText3.setText("已绑定");
            settingItemText3.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            settingItemText3.setPadding(0, 0, ConvertUtils.dp2px(17), 0);
        }

        // Concatenating with an empty string makes the version name a String for setRightString.
        settingItemVersion.setRightString("" + AppUtils.getAppVersionName());
    }

    @Override
    public void bindSuccess() {
        // Refetches the info so the row labels and the click guards reflect the new binding.
        dismissLoading();
        settingPresenter.requestSettingInfo();
    }

    @Override
    public void needUpdate(UpdateInfoResponse response) {
        // A value of 1 means an update exists, and a force value of 1 makes it mandatory.
        // Otherwise the cached update tip is reset to 0 if it is not already 0.
        if (response.getIsUpdate() == 1) {
            updateEntity(response.getIsForceUpdate() == 1, response);
        } else {
            if (SettingCacheUtil.getUpdateTip() != 0) {
                SettingCacheUtil.setUpdateTip(0);
            }
        }
    }

    @Override
    public void noUpdate(String response) {
        ToastUtils.showLong("您已经是最新版本,无需更新");
    }

    private void updateEntity(boolean isForce, UpdateInfoResponse response) {
        File downLoadApkFile = Config.get().getDownLoadApkFile();
        // A negative compare means the server version is newer than the installed one.
        // requireNonNull throws if the installed version name cannot be read.
        if (APKUtils.compareVersion(Objects.requireNonNull(com.zalnovio.cbds.utils.comm.down.AppUtils.getVersionName(getContext())), response.getVersion()) < 0) {//需要升级的高版本
            // If a previously downloaded APK at the download path yields a version name, it is
            // checked against the server version before any new download. For example, with 1.2.0
            // installed, 1.3.0 on the server and a cached 1.3.0 APK, the compare is not negative,
            // so the cached file is installed. An unreadable or missing file goes straight to
            // download.
            if (!TextUtils.isEmpty(APKUtils.getVersionNameFromApk(getContext(), downLoadApkFile.getAbsolutePath()))) {//已下载的apk能读取版本号
                if (APKUtils.compareVersion(APKUtils.getVersionNameFromApk(getContext(), downLoadApkFile.getAbsolutePath()), response.getVersion()) < 0) {
                    // Removes the stale older APK before downloading the new one.
                    if (downLoadApkFile.exists()) {
                        downLoadApkFile.delete();
                    }
                    update(isForce, response);
                } else {//apk里是最新版本
                    //安装最新版本
                    APKUtils.isNewVersion(this, downLoadApkFile.getAbsoluteFile());
                }
            } else {
                //下载最新版本
                update(isForce, response);
            }
        } else {
            // Shown when the installed version is equal to or newer than the server version.
            Toast.show("当前为最新版本");
        }

    }

    private void update(boolean isForce, UpdateInfoResponse response) {
        // Appending an empty string lets a null description display as text instead of failing.
        TipDialog dialog = TipDialog.with(getContext())
            .title("更新提示")
            .message(response.getDescription() + "");

        if (isForce) {
            // A forced update leaves only the confirm button and blocks dismissal.
            dialog = dialog.singleYesBtn().cancelable(false);
        }

        dialog.onYes(new SimpleCallback<Void>() {
            @Override
            public void onResult(Void data) {
                // Confirming is the only path that starts the download.
                downLocal(response.getUrl());
            }

            @Override
            public void onEditResult(String content) {
                LogUtil.i("onEditResult");
            }
        }).cancelable(!isForce).show();
    }

    private void downLocal(String url) {
        Intent intent = new Intent(getContext(), DownService.class);
        // The download URL reaches DownService under the STR_ID extra.
        intent.putExtra("STR_ID", url);

        // The service starts only if write-storage permission is granted; a denial does nothing.
        dPermission = new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
            if (aBoolean) {
                startService(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a permission result that arrives after destruction from starting
        // the service.
        if (dPermission != null && !dPermission.isDisposed()) {
            dPermission.dispose();
        }
    }
}
