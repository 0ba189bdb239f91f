/*
 * Downloads an app update on the IntentService worker thread and shows its progress in a custom
 * ongoing notification. onHandleIntent builds the notification first. It then either resumes an
 * earlier transfer through DownManager or starts a new request for the given ID. Each listener
 * callback rewrites the shared RemoteViews and re-posts the notification under the same ID. When
 * the download finishes, the APK install is posted after a short delay. initNotification must run
 * before any callback, because the callbacks use notificationManager, mBuilder and mRemoteViews
 * without checks.
 */
package com.zalnovio.cbds.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.base.Config;
import com.zalnovio.cbds.utils.comm.TimeUtil;
import com.zalnovio.cbds.utils.comm.Toast;
import com.zalnovio.cbds.utils.comm.down.APKUtils;
import com.zalnovio.cbds.utils.comm.down.DownManager;
import com.zalnovio.cbds.utils.comm.down.HttpDownListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class DownService extends IntentService {


    /**
     * This single notification id is reused by every notify call, so each progress update replaces
     * the same status-bar entry instead of adding a new one.
     */
    public static int ID = 1;
    private NotificationManager notificationManager;
    private File downApkFile;
    private RemoteViews mRemoteViews;
    private NotificationCompat.Builder mBuilder;


    /**
     * This static handler is shared by all instances of the service and is used only to post the
     * delayed install step.
     */
    private static Handler handler = new Handler();
    private final static int MIN_CLICK_DELAY_TIME = 1500;//延迟时间
    private static long lastClickTime = 0;//上次点击的时间

    public DownService() {
        super("mDownLoad");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String strID = intent.getStringExtra("STR_ID");
            // The download target is kept in a field because onFinish later passes the same file
            // to the installer.
            downApkFile = Config.get().getDownLoadApkFile();
            // This must run before the transfer starts, since the listener callbacks write into
            // mRemoteViews and mBuilder.
            initNotification();

            // DownManager's isTotalCopy result decides the path: either resume the existing
            // transfer or issue a fresh request for strID.
            if (DownManager.get().isTotalCopy()) {
                DownManager.get().resume();
            } else {
                downLoad(strID);
            }
            // The toast is shown right after the download is dispatched, on both the resume path
            // and the new-request path.
            Toast.show("开始下载新版本");
        }
    }

    private void downLoad(String strID) {
        DownManager.get().getRenewalDownRequest(strID, Config.get().getDownLoadApkFile(), new HttpDownListener() {
            @Override
            public void onFailure(Call call, IOException e) {
                mRemoteViews.setTextViewText(R.id.tv_modify_status, "下载失败");
                mRemoteViews.setTextViewText(R.id.pb_modify_totalBytes, "0 %");
                mRemoteViews.setProgressBar(R.id.pb_modify_progressbar, 100, 0, false);
                notificationManager.notify(ID, mBuilder.build());
            }

            @Override
            public void onLoading(Call call, Response response, long total, long progress) {
                long currentTime = System.currentTimeMillis();
                // Progress updates are throttled to one per 1500 ms, and the static timestamp
                // carries across service instances. For example, callbacks at t, t+800 and t+1600
                // ms update the notification only at t and t+1600.
                if ((currentTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    mRemoteViews.setTextViewText(R.id.tv_modify_status, "正在下载");
                    // Casting to float before dividing keeps the fraction from truncating to zero.
                    // For example, 3,500,000 of 10,000,000 bytes gives 0.35 * 100 = 35.
                    int progressI = (int) ((progress / (float) total) * 100);
                    mRemoteViews.setTextViewText(R.id.pb_modify_totalBytes, progressI + "%");
                    mRemoteViews.setProgressBar(R.id.pb_modify_progressbar, 100, progressI, false);
                    notificationManager.notify(ID, mBuilder.build());
                }
            }

            @Override
            public void onFinish(Call call, Response response, long total, long progress) {
                mRemoteViews.setTextViewText(R.id.tv_modify_status, "下载完成");
                mRemoteViews.setTextViewText(R.id.pb_modify_totalBytes, "100 %");
                mRemoteViews.setProgressBar(R.id.pb_modify_progressbar, 100, 100, false);
                notificationManager.notify(ID, mBuilder.build());
                // The install runs 500 ms after the final 100% notification has been posted.
                handler.postDelayed(() -> {
                    APKUtils.installApk(getApplicationContext(), downApkFile);
                    APKUtils.clickInstallApk(getApplicationContext(), notificationManager, mBuilder);
                }, 500);
            }
        });

    }


    public void initNotification() {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, the service checks whether the user has blocked the "app"
            // channel. If so, it opens that channel's settings screen. FLAG_ACTIVITY_NEW_TASK is
            // required because the screen is started from a service context, not an activity.
            NotificationChannel channel = notificationManager.getNotificationChannel("app");
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                Toast.show("请打开通知");
            }
        }

        // The builder is tied to the same "app" channel id that the check above inspects.
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), "app");
        mRemoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.modify_view_custom);
        mRemoteViews.setImageViewResource(R.id.ivModifyImg, R.mipmap.ic_down_icon);
        mBuilder
                .setContent(mRemoteViews)
                .setWhen(System.currentTimeMillis())
                .setTicker("下载中")//通知首次出现在通知栏，带上升动画效果的
                .setPriority(Notification.PRIORITY_MAX)
                .setOnlyAlertOnce(true)//设定只有第一次显示在系统状态栏，在更进进度条的状态下，不会重复主动设置
                .setOngoing(true)
                .setSmallIcon(R.mipmap.ic_down_icon);

        Notification notification = mBuilder.build();
        notification.contentView = mRemoteViews;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        // 设置内容
        String content = TimeUtil.getChatTimeStr(System.currentTimeMillis());
        mRemoteViews.setTextViewText(R.id.tvModifyTitle, content);
        // 发送通知
        notificationManager.notify(ID, mBuilder.build());
    }

}
