/*
 * Hosts the main screen, a ViewPager of four fragments driven by a bottom bar, where tabs 1 to 3
 * pass through a login check before they are selected. onCreate registers with EventBus, the
 * activity container and NetManager, creates notification channels on Android O and later, builds
 * the presenters and starts an update check; onDestroy undoes those registrations. Presenter
 * results come back through the contract View methods: an update response runs through needUpdate,
 * updateEntity and update to a dialog whose confirm button requests storage permission and starts
 * DownService, and a checked good opens HomePop. An AuthLoginEvent chooses between one-tap phone
 * auth, when readPhoneStateSuccess found it supported, and the ordinary login screen.
 */
package com.zalnovio.cbds.module.home.presentation.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.chaychan.library.BottomBarLayout;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.base.Config;
import com.zalnovio.cbds.manager.NetManager;
import com.zalnovio.cbds.module.comm.BaseAtyContainer;
import com.zalnovio.cbds.module.home.mvp.HomeContract;
import com.zalnovio.cbds.module.home.mvp.HomePresenter;
import com.zalnovio.cbds.module.home.presentation.pop.HomePop;
import com.zalnovio.cbds.module.login.mvp.LoginContract;
import com.zalnovio.cbds.module.login.mvp.LoginPresenter;
import com.zalnovio.cbds.module.mall.mvp.GoodDetailContract;
import com.zalnovio.cbds.module.mall.mvp.GoodDetailPresenter;
import com.zalnovio.cbds.module.mall.mvp.MallContract;
import com.zalnovio.cbds.module.mall.mvp.MallPresenter;
import com.zalnovio.cbds.module.store.view.StoreFragment;
import com.zalnovio.cbds.module.update.mvp.UpdateContract;
import com.zalnovio.cbds.module.update.mvp.UpdatePresenter;
import com.zalnovio.cbds.module.user.view.MeFragment;
import com.zalnovio.cbds.receiver.DownloadBroadcast;
import com.zalnovio.cbds.service.DownService;
import com.zalnovio.cbds.utils.comm.down.APKUtils;
import com.zalnovio.cbds.utils.comm.down.AppUtils;
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil;
import com.zalnovio.cdbs.common.util.cache.PushCacheUtil;
import com.zalnovio.cdbs.common.util.cache.SettingCacheUtil;
import com.zalnovio.cdbs.common.util.cache.TimeCacheUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.common.ClickerPic;
import com.zalnovio.cdbs.domain.bean.response.mall.MallCategory;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGoodDetail;
import com.zalnovio.cdbs.domain.bean.response.update.UpdateInfoResponse;
import com.zalnovio.cdbs.domain.event.circle.RefreshEvent;
import com.zalnovio.cdbs.domain.event.home.ToMallEvevt;
import com.zalnovio.cdbs.domain.event.home.ToMessageEvevt;
import com.zalnovio.cdbs.domain.event.home.ToUserCenterEvent;
import com.zalnovio.cdbs.domain.event.login.AuthLoginEvent;
import com.zalnovio.cdbs.domain.event.login.LogOutEvent;
import com.zalnovio.cdbs.domain.event.map.RefreshMapEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.model.InitResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/main")
public class HomeActivity extends CBBaseActivity implements MallContract.View , HomeContract.View, GoodDetailContract.View ,LoginContract.View, HomePop.CallBack, UpdateContract.View {


    /**
     * gotoLogin, loginSuccess and readPhoneStateSuccess all dereference this helper, but nothing
     * shown assigns it, so it has to be set before any of them runs; initPhoneAuth, called last in
     * onCreate, is the overridable hook for that.
     */
    protected PhoneNumberAuthHelper authHelper;

    /**
     * Its checkGood runs 500 ms after every resume; goodChecked is the matching View callback in
     * this class.
     */
    private MallContract.Presenter presenter;
    private HomePresenter homePresenter;

    @BindView(R.id.view_pager)
    ViewPager vpHomeContent;
    @BindView(R.id.bbl)
    BottomBarLayout bbl;

    private List<Fragment> fragments=new ArrayList<>();

    private GoodDetailPresenter detailPresenter;
    private DownloadBroadcast mDownloadBroadcast;
    /**
     * Time of the back press that last showed the exit toast. It starts at 0, so the first press
     * always falls outside the 2000 ms window.
     */
    private long mExitTime;
    /**
     * Subscription for the storage-permission request made in downLocal; onDestroy disposes it so
     * a late grant cannot start the service after the activity is gone.
     */
    private Disposable dPermission;

    private UpdatePresenter checkUpdate;
    private LoginPresenter loginPresenter;

    /**
     * On API 21 and later the content is laid out behind a transparent status bar; on API 19 and
     * 20 the translucent-status flag is set instead; below 19 nothing changes.
     */
    private void fullScreen(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                //状态栏设置透明，可根据不同的需求设置不同的颜色
                View decorView = activity.getWindow().getDecorView();
                // LAYOUT_FULLSCREEN lets content draw under the status bar, and LAYOUT_STABLE
                // keeps the reported insets fixed when the bars show or hide.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                // setStatusBarColor only takes effect while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
                // set, so the flag is added first.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

            } else {
                Window window = activity.getWindow();
                //绘制可以延伸到statusBar区域
                WindowManager.LayoutParams params = window.getAttributes();
                params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(params);
            }
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // Binding has to happen before initVP and initBottomNavigation, which use the bound pager
        // and bar.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BaseAtyContainer.getInstance().addActivity(this);
        NetManager.get().markPageAlive(getClass().getName());
        // The channels must exist before any notification is posted to the ids app or message on
        // Android O and later.
        initBuild_O();
        checkUpdate = new UpdatePresenter(this);
        presenter =  new MallPresenter(this);
        homePresenter = new HomePresenter(this);
        detailPresenter = new GoodDetailPresenter(this, 0, false);
        loginPresenter = new LoginPresenter(this);
        // The update check starts once every presenter exists; its result arrives in needUpdate or
        // noUpdate.
        checkUpdate.checkUpdate();
        initVP();
        initBottomNavigation();
        initEvent();
        initPhoneAuth();
    }

    protected void initPhoneAuth() {

    }


    /**
     * Creates two channels: app, without vibration, and message, with vibration.
     * NotificationManager accepts a repeated create for an existing id, so running this on every
     * onCreate is harmless.
     */
    public void initBuild_O() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel(false, "app", "APP 下载", NotificationManager.IMPORTANCE_HIGH);
            createNotificationChannel(true, "message", "首页消息通知", NotificationManager.IMPORTANCE_HIGH);
        }
    }


    @TargetApi(26)
    private void createNotificationChannel(boolean vibrate, String channelId, String channelNameCN,
                                           int importance) {
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelNameCN, importance);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (vibrate) {
            notificationChannel.enableVibration(true);
            // The pattern {0, 1500} waits 0 ms and then vibrates for 1500 ms.
            notificationChannel.setVibrationPattern(new long[]{0, 1500});
        } else {
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});
        }
        notificationManager.createNotificationChannel(notificationChannel);
    }


    /**
     * The real metrics include the navigation bar area, while getMetrics gives only the area the
     * app can use, so any gap means on-screen keys take space. For example, a real height of 2340
     * against a usable height of 2214 returns true.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public boolean hasSoftKeys(WindowManager windowManager) {
        Display d = windowManager.getDefaultDisplay();

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        d.getRealMetrics(realDisplayMetrics);

        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        d.getMetrics(displayMetrics);

        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return (realWidth - displayWidth) > 0 || (realHeight - displayHeight) > 0;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Master info is requested on every resume, so it is refreshed each time the user comes
        // back to this screen.
        homePresenter.requestMasterInfo();
        detailPresenter.onResume();
        MobclickAgent.onResume(this);
        // The JPush registration id is saved again on each resume, because it may not be available
        // yet during the first launch.
        PushCacheUtil.sePushId(JPushInterface.getRegistrationID(Utils.getApp()));
        // The Handler attaches to the main looper here, so checkGood runs on the UI thread about
        // 500 ms after the resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.checkGood();
            }
        }, 500);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dPermission != null && !dPermission.isDisposed()) {
            dPermission.dispose();
        }
        NetManager.get().markPageDestroy(getClass().getName());
        EventBus.getDefault().unregister(this);
        BaseAtyContainer.getInstance().removeActivity(this);
    }

    private void initBottomNavigation() {
        // With smooth scrolling off, tapping a tab jumps straight to its page instead of animating
        // through the pages in between.
        bbl.setSmoothScroll(false);
        bbl.setViewPager(vpHomeContent);
    }

    /**
     * The order of the list sets the page indexes 0 to 3 that the switch in initEvent uses: map,
     * store, messages, me.
     */
    private void initVP() {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(Navigation.getMapFragment());
        fragmentList.add(new StoreFragment());//商城
        fragmentList.add(Navigation.getMessageFragment());//消息
        fragmentList.add(new MeFragment());//我的
        HomeFragmentPageAdapter adapter = new HomeFragmentPageAdapter(getSupportFragmentManager(), fragmentList);
        vpHomeContent.setAdapter(adapter);
        // A limit of 4 covers the three pages that are not shown, so all four fragments stay alive
        // and keep their state when tabs change.
        vpHomeContent.setOffscreenPageLimit(4);
        vpHomeContent.setCurrentItem(0);
    }

    private void initEvent() {
        // Tab 0 is always selected. For tabs 1 to 3, a false result from checkIsLoginWithJump
        // selects the tab; a true result posts a city refresh and a map refresh, then finishes
        // every other activity. Tabs 1 and 2 pass ToMessageEvevt to the check, and tab 3 passes
        // ToUserCenterEvent.
        bbl.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {
            switch (currentPosition) {
                case 0:
                    bbl.setCurrentItem(0);
                    break;
                case 1:
                    if (!UserCacheUtil.checkIsLoginWithJump(new ToMessageEvevt())) {
                        bbl.setCurrentItem(1);
                    }else {
                        RefreshEvent.postCityRefreshWith(LocationCacheUtil.getCity());
                        EventBus.getDefault().post(new RefreshMapEvent());
                        ActivityUtils.finishOtherActivities(HomeActivity.class);
                    }
                    break;
                case 2:
                    if (!UserCacheUtil.checkIsLoginWithJump(new ToMessageEvevt())) {
                        bbl.setCurrentItem(2);
                    } else {
                        RefreshEvent.postCityRefreshWith(LocationCacheUtil.getCity());
                        EventBus.getDefault().post(new RefreshMapEvent());
                        ActivityUtils.finishOtherActivities(HomeActivity.class);
                    }
                    break;

                case 3:
                    if (!UserCacheUtil.checkIsLoginWithJump(new ToUserCenterEvent())) {
                        bbl.setCurrentItem(3);
                    } else {
                        RefreshEvent.postCityRefreshWith(LocationCacheUtil.getCity());
                        EventBus.getDefault().post(new RefreshMapEvent());
                        ActivityUtils.finishOtherActivities(HomeActivity.class);
                    }
                    break;
            }
        });

    }

    @Override
    public void setCategory(List<MallCategory> categoryList) {

    }

    @Override
    public void setBanner(List<ClickerPic> clickerPics) {

    }



    @Override
    public void goodChecked(MallGood mallGood) {
        // The item id is stored first so that later calls on detailPresenter, such as shareEarn,
        // refer to this good.
        detailPresenter.setItemId(mallGood.getItemId());


        // The pop is centred and cannot be closed by touching outside it; this activity receives
        // its callback, share.
        new HomePop(this, mallGood, this)
                .setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(false)
                .showPopupWindow();
    }


    @Override
    public void detailGet(MallGoodDetail detail, boolean collectState) {

    }

    @Override
    public void share(long itemId) {
        // A false result from the login check ends the method before any share request is made.
        if(!UserCacheUtil.checkIsLoginWithJump(null))
            return;
        detailPresenter.shareEarn(itemId);
    }

    /**
     * Runs on the main thread. One-tap auth is used only when mAutCheckResult is set and reports
     * that 4G auth is possible; otherwise, including when the result is still null, the normal
     * login screen opens. Inside the one-tap branch, TimeCacheUtil.delayTime(1) throttles repeated
     * events, and seTime records the new attempt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void gotoLogin(AuthLoginEvent t) {
        if(mAutCheckResult!=null&&mAutCheckResult.isCan4GAuth()){
            if(!TimeCacheUtil.delayTime(1))
                return;
            TimeCacheUtil.seTime();
            TextView textView = new TextView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // In RelativeLayout, -1 is the value of TRUE, so this turns ALIGN_PARENT_TOP on.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
            // The switch button is 345 x 40 dp, placed 300 dp from the top with 25 dp side
            // margins.
            layoutParams.setMargins( ConvertUtils.dp2px(25),ConvertUtils.dp2px(300),ConvertUtils.dp2px(25),ConvertUtils.dp2px(25));
            layoutParams.height = ConvertUtils.dp2px(40);
            layoutParams.width = ConvertUtils.dp2px(345);
            textView.setLayoutParams(layoutParams);
            int darkGreyColor = Color.parseColor("#8A8A8A");
            textView.setTextColor(darkGreyColor);
            textView.setWidth(ConvertUtils.dp2px(345));
            textView.setText(getResources().getString(R.string.swicth_login));
            textView.setBackgroundResource(R.drawable.login_btn_grey_bg);
            textView.setGravity(Gravity.CENTER);
            // The view is registered under login_switch on the auth page. Tapping it opens the
            // ordinary login screen and closes the auth page, so the two screens are never shown
            // together.
            authHelper.addAuthRegistViewConfig("login_switch", new AuthRegisterViewConfig.Builder().setView(textView)
                    .setRootViewId(0)
                    .setCustomInterface(context -> {
                        Navigation.navigateToLogin(null);
                        authHelper.quitAuthActivity();
                    }).build());
            LogUtils.i("AuthgetLoginToken  true");
            authHelper.getLoginToken(5000);

        }else{
            LogUtils.i("AuthgetLoginToken  false");
            Navigation.navigateToLogin(null);
        }

    }



    @Override
    public void setCodeBtnStatus(boolean codeBtnStatus, String msg) {

    }

    @Override
    public void loginSuccess() {
        // Closes the one-tap auth page, then posts a map refresh so the map can reload for the
        // logged-in user.
        authHelper.quitAuthActivity();
        EventBus.getDefault().post(new RefreshMapEvent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the result to finish its own authorisation or share flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // Every attached fragment also gets the result, because results for requests made from
        // child fragments can arrive here.
        if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 means holding the back key counts as one press, not
        // several.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Example: a press at 10000 ms shows the toast, because 10000 - 0 > 2000, and records 10000. A
     * press at 11500 is only 1500 ms later, so the activity finishes and the process ends. A press
     * at 12500 instead would show the toast again and reset the time.
     */
    public void exit() {
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {

            this.finish();
            System.exit(0);
        }
    }


    @Override
    public void needUpdate(UpdateInfoResponse updateEntity) {

        // Appending "" turns the value into a string before parsing; a value that is not numeric
        // throws NumberFormatException.
        int isUpdate = Integer.parseInt(updateEntity.getIsUpdate() + "");
        if (isUpdate == 1) {
            updateEntity(Integer.parseInt(updateEntity.getIsForceUpdate()+"")==1,updateEntity);
        }else {
            // When no update is offered, the stored update-tip flag is reset to 0, and it is
            // written only if it differs.
            if (SettingCacheUtil.getUpdateTip()!= 0){
                SettingCacheUtil.setUpdateTip(0);
            }
        }
    }

    @Override
    public void noUpdate(String msg) {

    }

    /**
     * Does something only when the server version is newer than the installed one. If the cached
     * APK has no readable version, the dialog is shown. If the cached APK is older than the server
     * version, it is deleted and the dialog is shown. Otherwise the cached file is handed to
     * APKUtils.isNewVersion. Example: installed 1.2.0 and server 1.3.0 with a cached 1.2.5 means
     * delete and show the dialog; a cached 1.3.0 goes to isNewVersion.
     */
    private void updateEntity(boolean isForce, UpdateInfoResponse updateEntity) {
        final File downLoadApkFile = Config.get().getDownLoadApkFile();
        // Version names are compared part by part, numerically where both parts are numbers.
        // requireNonNull throws if the installed version name is null.
        if (APKUtils.compareVersion(Objects.requireNonNull(AppUtils.getVersionName(getContext())), updateEntity.getVersion()) < 0) {
            if (TextUtils.isEmpty(APKUtils.getVersionNameFromApk(getContext(), downLoadApkFile.getAbsolutePath())) ) {
                update(isForce,updateEntity);
            }else if (APKUtils.compareVersion(APKUtils.getVersionNameFromApk(getContext(), downLoadApkFile.getAbsolutePath()), updateEntity.getVersion()) < 0) {
                if (downLoadApkFile.exists()) {
                    downLoadApkFile.delete();
                }
                update(isForce,updateEntity);
            } else {
                APKUtils.isNewVersion(this, downLoadApkFile.getAbsoluteFile());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void update(boolean isForce,UpdateInfoResponse updateEntity){
        // Concatenating with "" shows the text null for a missing description instead of throwing.
        TipDialog dialog = TipDialog.with(getContext()).title("更新提示").message(updateEntity.getDescription()+"");
        // A forced update shows a single confirm button and cannot be cancelled. An optional one
        // can be dismissed, and then nothing is downloaded.
        if (isForce) {
            dialog.singleYesBtn().cancelable(false).onYes(new SimpleCallback<Void>() {
                @Override
                public void onResult(Void aVoid) {
                    downLocal(updateEntity.getUrl());
                }

                @Override
                public void onEditResult(String name) {
                    LogUtil.i("onEditResult");
                }
            }).show();
        } else {
            dialog.onYes(new SimpleCallback<Void>() {
                @Override
                public void onResult(Void aVoid) {
                    downLocal(updateEntity.getUrl());
                }

                @Override
                public void onEditResult(String name) {
                    LogUtil.i("onEditResult");
                }
            }).cancelable(true).show();
        }
    }

    /**
     * The parameter receives the download URL from update and passes it to DownService under the
     * extra STR_ID. The service starts only if storage permission is granted; if it is denied,
     * nothing happens.
     */
    private void downLocal(final String noteId) {
        Intent intent = new Intent(getContext(), DownService.class);
        intent.putExtra("STR_ID", noteId);
        dPermission = new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) startService(intent);
        });
    }



    /**
     * 下载app
     *
     * @param fileName 文件名称
     * @param downUrl  要下载apk的url
     */


    public void download1(String fileName, String downUrl) {
        DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downUrl));
        request.setNotificationVisibility(1);
        request.setTitle(fileName);

        request.setMimeType("application/vnd.android.package-archive");
        // Any old file with the same name is deleted so DownloadManager writes to exactly this
        // path instead of choosing a new name. This is the same File that is handed to
        // DownloadBroadcast.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        if (file.exists()) {
            file.delete();
        }
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, fileName);
        manager.enqueue(request);
        // The receiver listens for download completion, notification clicks and the view-downloads
        // action, so it can act on the finished file.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mDownloadBroadcast = new DownloadBroadcast(file);
        registerReceiver(mDownloadBroadcast, intentFilter);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMall(ToMallEvevt mEvevt){

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMe(ToUserCenterEvent toMe) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toMessage(ToMessageEvevt toMessage) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logout(LogOutEvent logout) {

    }

    /**
     * Stays null until readPhoneStateSuccess runs, and gotoLogin treats null the same as
     * unsupported.
     */
    protected InitResult mAutCheckResult;
    @Override
    protected void readPhoneStateSuccess() {
        super.readPhoneStateSuccess();
        // Runs after the base class reports that phone-state access succeeded, because the
        // environment check depends on it.
        mAutCheckResult = authHelper.checkAuthEnvEnable();
        //上述函数返回InitResult表示是否支持认证。
    }

}
