/*
 * Holds process-wide state and runs all library setup when the process starts. Android calls
 * attachBaseContext first, which stops the finalizer watchdog, then onCreate, which sets WebView
 * storage, publishes the instance for getContext, and initializes routing, push, UI, networking,
 * crash reporting, storage and file directories in a fixed order. City, location and VIP status
 * live only in memory, while region is also written to preferences.
 */
package com.zalnovio.cbds.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.zalnovio.cbds.BuildConfig;
import com.zalnovio.cbds.BuildConstants;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.base.Config;
import com.zalnovio.cbds.db.manager.DBManager;
import com.zalnovio.cbds.manager.SPManager;
import com.zalnovio.cbds.module.home.presentation.activity.CustomErrorActivity;
import com.zalnovio.cbds.module.store.bean.NHData;
import com.zalnovio.cbds.module.xmap.bean.XYZ;
import com.zalnovio.cbds.utils.ActivityUtils;
import com.zalnovio.cbds.utils.SP;
import com.zalnovio.cbds.utils.comm.NetUtil;
import com.zalnovio.cdbs.common.api.CBApiResult;
import com.zalnovio.cdbs.common.api.DownloadInterceptor;
import com.zalnovio.cdbs.common.api.HeaderInterceptor;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.taobao.TBApiResult;
import com.zalnovio.cdbs.domain.bean.response.user.VipBeanX;
import com.zalnovio.cdbs.rxretrofit.RxRetroHttp;
import com.zalnovio.libs.third.ali.AliApi;
import com.zalnovio.libs.third.sharelib.ShareInit;
import com.iflytek.cloud.SpeechUtility;
import com.lljjcoder.style.citylist.utils.CityListLoader;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xuexiang.xui.XUI;

import iknow.android.utils.BaseUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import nl.bravobit.ffmpeg.FFmpeg;

public class CBApp extends Application {

    /**
     * Public paging and list state that callers change directly; nothing in this class reads these
     * values.
     */
    public int pageSelectedPosition = 0;

    /**
     * Null until onCreate assigns it, so getContext must not be called from code that runs
     * earlier.
     */
    private static CBApp mApplication;
    public int variantPage = 1;
    public int couponPage = 1;
    public int couponSize = 10;
    public List<NHData> nhDataList = new ArrayList<>();
    //定位
    private        String                            region;
    private        String                            city;
    private        XYZ                               xyz;
    private        VipBeanX                          vip;

    @Override
    public void onCreate() {
        super.onCreate();
        // Comes first in onCreate because WebView accepts a data-directory suffix only before any
        // WebView is created in the process.
        initPieWebView();
        // Assigned before libInit, which passes CBApp.getContext() to the QR library; moving this
        // later would hand it null.
        mApplication = this;
        libInit();
        thirdInit();
        initBugly();
        SP.get().init(this);
        DBManager.get().init(this);
        fileConfig();
    }

    /**
     * From Android 9 processes cannot share a WebView data directory, so every process except the
     * main one, named after the application id, gets its own suffix; a process named
     * com.zalnovio.cbds:remote would use that full name.
     */
    private void initPieWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(this);
            // A null process name also lands here, so getString falls back to "zalnovio".
            if (!BuildConfig.APPLICATION_ID.equals(processName)) {
                WebView.setDataDirectorySuffix(getString(processName, "zalnovio"));
            }
        }
    }

    /**
     * Scans the running app processes for the entry whose pid matches this process; returns null
     * for a null context or when no entry matches.
     */
    public String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Returns content unless it is null or whitespace-only, in which case the second argument is
     * used; getString("  ", "x") returns "x".
     */
    public String getString(String content, String username) {
        if (isEmpty(content))
            return username;
        return content;
    }


    /**
     * 判断字符串是否为空
     */
    public boolean isEmpty(String content) {
        return content == null || content.trim().length() == 0;
    }

    public void fileConfig() {
        Config.get().initFileDir();
    }

    /**
     * Turns a null region into an empty string; the field is not loaded from preferences, so it
     * stays empty until setRegion runs in this process.
     */
    public String getRegion() {
        if (!TextUtils.isEmpty(region)) {
            return region;
        }
        return "";
    }

    /**
     * Persists the code first, then caches it for getRegion.
     */
    public void setRegion(String s) {
        SPManager.Companion.getSp().putRegionCode(s);
        region = s;
    }

    public static CBApp getContext() {
        return mApplication;
    }

    public Boolean isNetConnect() {
        return NetUtil.isNetworkConnected(CBApp.mApplication);
    }


    /**
     * Falls back to a fixed default city name when none has been set or the value is empty.
     */
    public String getCity() {
        if (TextUtils.isEmpty(city)) {
            return "南昌";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setXYZ(XYZ xyz) {
        this.xyz = xyz;
    }

    public XYZ getXYZ() {
        return xyz;
    }




    private void initBugly() {
        Context applicationContext = getApplicationContext();
        // 获取当前包名
        String packageName = applicationContext.getPackageName();
        // 获取当前进程名
        String processName = ActivityUtils.getProcessName(android.os.Process.myPid());

        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(applicationContext);
        // Only the main process, or one whose name cannot be found, uploads crash reports; a
        // process named com.zalnovio.cbds:remote gets false because its name differs from the
        // package name.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));
        // 初始化Bugly
        Bugly.init(applicationContext, "YOUR_BUGLY_APP_ID", false, strategy);
        CrashReport.setIsDevelopmentDevice(applicationContext, BuildConfig.DEBUG);
        // The cached mobile number becomes the report user id only when it is non-empty.
        String mobile = UserCacheUtil.getUserInfo().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            CrashReport.setUserId(mobile);
        }

        //自动初始化开关
        Beta.autoInit = true;
        //自动检查更新开关 true表示初始化时自动检查升级
        Beta.autoCheckUpgrade = true;
        //升级检查周期设置 每一分钟检测一次。
        Beta.upgradeCheckPeriod = 60 * 1000;
        //设置通知栏大图标，largeIconId为项目中的图片资源；
        Beta.largeIconId = R.mipmap.ic_launcher;
    }

    private void libInit() {
        ARouter.init(this);

        JPushInterface.setDebugMode(BuildConfig.DEBUG);
        JPushInterface.init(this);                        // Required

        ZXingLibrary.initDisplayOpinion(CBApp.getContext());

        XUI.init(this); //初始化UI框架
        XUI.debug(BuildConfig.DEBUG);  //UI框架调试日志开关
        Utils.init(this);
        // Builds three HTTP clients from one builder: a tagged upload client with the download
        // interceptor, the untagged default client with timeout, header interceptor and error
        // message, and a second tagged client with its own result type. Each later client calls
        // resetInterceptor and sets its own base URL and result class first.
        RxRetroHttp
                .init(this, BuildConfig.DEBUG)
                .setBaseUrl(BuildConfig.API_SERVER_UPLOAD)
                .setApiResultClass(CBApiResult.class)
                .addInterceptor(new DownloadInterceptor())
                .generateRetroClient(BuildConstants.RETRO_CLIENT_TAG_FILE);
        RxRetroHttp.getInstance()
                .resetInterceptor()
                .setBaseUrl(BuildConfig.API_SERVER_URL)
                .setApiResultClass(CBApiResult.class)
                .setTimeOut(BuildConfig.API_TIME_OUT)
                .addInterceptor(new HeaderInterceptor())
                .setDefaultErrMsg("服务异常，请稍候再试")
                .generateRetroClient();
        RxRetroHttp.getInstance()
                .resetInterceptor()
                .setBaseUrl("https://api.m.taobao.com/")
                .setApiResultClass(TBApiResult.class)
                .generateRetroClient("Taobao");
        // These factories are process-wide, so every refresh layout created afterwards gets a
        // Material header tinted colorPrimary and a footer that finishes with no delay.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            MaterialHeader header = new MaterialHeader(context);
            header.setColorSchemeColors(context.getResources().getColor(R.color.colorPrimary));
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setFinishDuration(0);
            return footer;
        });
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APP_ID");
        // Sends uncaught crashes to CustomErrorActivity and reports its events to
        // CustomEventListener.
        CaocConfig.Builder.create()
                .errorActivity(CustomErrorActivity.class)
                .eventListener(new CustomEventListener())
                .apply();
        BaseUtils.init(this);
        initFFmpegBinary(this);
    }

    /**
     * Only logs when no FFmpeg binary fits the device CPU; startup continues either way.
     */
    private void initFFmpegBinary(Context context) {

        if (!FFmpeg.getInstance(context).isSupported()) {
            Log.e("ZApplication", "Android cup arch not supported!");
        }
    }

    public void setVip(VipBeanX detail) {
        vip = detail;
    }

    /**
     * True only when a detail was set, its inner VIP object is non-null and its status is exactly
     * 1; a status of 0, or no setVip call, yields false.
     */
    public boolean getVip() {
        return vip != null && vip.getVip() != null && vip.getVip().getStatus() == 1;
    }


    private void thirdInit() {
        AliApi.init(this);
        ShareInit.init(this, "");
        CityListLoader.getInstance().loadProData(this);
    }


    /**
     * Runs before onCreate, so the watchdog stops before any library setup.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        fixOppoBug();
    }

    // 通过反射停止 FinalizerWatchdogDaemon
    public static void fixOppoBug() {
        // Reads the watchdog singleton from its INSTANCE field and calls stop declared on its
        // superclass; catching Throwable lets startup continue when these members are absent.
        try {
            Class aClass = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Method method = aClass.getSuperclass().getDeclaredMethod("stop");
            method.setAccessible(true);
            Field field = aClass.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object o = field.get(null);
            method.invoke(o);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Only logs each error-screen event under one tag.
     */
    private static class CustomEventListener implements CustomActivityOnCrash.EventListener {
        @Override
        public void onLaunchErrorActivity() {
            Log.e("cbsh", "onLaunchErrorActivity()");
        }

        @Override
        public void onRestartAppFromErrorActivity() {
            Log.e("cbsh", "onRestartAppFromErrorActivity()");
        }

        @Override
        public void onCloseAppFromErrorActivity() {
            Log.e("cbsh", "onCloseAppFromErrorActivity()");
        }

    }


}
