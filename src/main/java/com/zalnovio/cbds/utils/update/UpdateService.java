/*
 * A service that downloads an update package from a URL passed in its start intent, saves it to
 * the app's external cache and launches the installer. onStartCommand reads the extras, posts an
 * ongoing progress notification and enqueues an OkHttp call. A network interceptor wraps the body
 * in FileResponseBody so the notification advances as saveFile reads. saveFile also reports to an
 * optional listener set through the binder. On success the notification is cancelled, installation
 * starts and the service stops. On failure the notification becomes a tap-to-retry entry that
 * restarts the service with the same extras.
 */
package com.zalnovio.cbds.utils.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.AppUtils;
import com.zalnovio.cbds.R;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 功能：下载后台服务
 */
public class UpdateService extends Service {
    /**
     * Extra keys read by onStartCommand and written back into the retry intent by downloadFailed.
     */
    public static final String UPDATE_VERSION_NAME = "update_version_name";
    public static final String DOWNLOAD_URL = "download_url";

    /**
     * One ID is shared by the progress, failure and cancel calls, so each notify replaces the
     * previous notification.
     */
    private int NOTIFY_ID = 1001;
    private String destFileDir;
    private String destFileName;
    private String downloadUrl;
    private String versionName;
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotificationManager;
    private OkHttpClient mOkHttpClient;
    private OnDownloadListener onDownloadListener;


    public UpdateService() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is returned on each bind, but every binder hands back this same service
        // instance.
        return new MyBinder();
    }

    public class MyBinder extends Binder {
        public UpdateService getService() {
            return UpdateService.this;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // A sticky restart can deliver a null intent, and there is nothing to download then, so
        // only that start is stopped.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        versionName = intent.getStringExtra(UPDATE_VERSION_NAME);
        // The version name goes into the file name, so each version is saved as its own APK under
        // the cache's update folder.
        destFileName = "Hohhot" + versionName + ".apk";
        downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
        destFileDir = getApplicationContext().getExternalCacheDir().getAbsolutePath() + File.separator + "update";

        // Must come before the call because the progress callback and downloadFailed both use
        // mBuilder and mNotificationManager.
        initNotification();
        final Request request = new Request.Builder().url(downloadUrl).build();
        // enqueue runs these callbacks on an OkHttp background thread, so saveFile and the
        // listener calls run off the main thread.
        getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                downloadFailed(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    // A non-2xx reply is closed and turned into an IOException so it takes the
                    // same failure path as a thrown error.
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    saveFile(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    downloadFailed(e);
                }
            }
        });
        // The inherited return value is sticky, which is why a later restart may arrive with the
        // null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    private void saveFile(Response response) throws Exception {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            File file = new File(destFileDir);
            // mkdirs also creates any missing parent folders, and its result is not checked.
            if (!file.exists()) {
                file.mkdirs();
            }
            file = new File(file, destFileName);
            // This is the Content-Length, or -1 when the server does not declare it.
            final long total = response.body().contentLength();
            long current = 0;
            is = response.body().byteStream();
            fos = new FileOutputStream(file);
            // These reads pass through FileResponseBody, so the notification and the listener are
            // updated from the same byte stream.
            while ((len = is.read(buf)) != -1) {
                current += len;
                fos.write(buf, 0, len);
                // Float math keeps the fraction before scaling, e.g. 1024 of 4096 gives 0.25 * 100
                // = 25.
                int progress = (int) (current * 1.0f / total * 100);
                if (onDownloadListener != null)
                    onDownloadListener.onDownloading(progress);
            }
            fos.flush();
            // Success is reported only after the whole stream has been written without an
            // exception.
            if (onDownloadListener != null)
                onDownloadListener.onDownloadSuccess();

            downloadSuccess();
        } finally {
            if (fos != null)
                fos.close();
            if (is != null)
                is.close();
        }
    }

    private OkHttpClient getOkHttpClient() {
        // Built lazily once and reused by every later start of this service instance.
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The interceptor replaces the network response body, so every byte saveFile reads is
            // counted by FileResponseBody.
            builder.addNetworkInterceptor(chain -> {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder()
                        .body(new FileResponseBody(originalResponse, progress -> {
                            updateNotification(progress);
                        }))
                        .build();
            });
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * Cancels the progress notification, hands the saved file path to the installer, then stops
     * the service.
     */
    public void downloadSuccess() {
        cancelNotification();
        AppUtils.installApp(destFileDir + File.separator + destFileName);
        stopSelf();
    }

    private void downloadFailed(Exception e) {
        // The retry intent carries the same URL and version, so tapping it runs onStartCommand
        // again with identical input.
        Intent intent = new Intent(this, UpdateService.class);
        intent.putExtra(DOWNLOAD_URL, downloadUrl);
        intent.putExtra(UPDATE_VERSION_NAME, versionName);

        PendingIntent pendingIntent = PendingIntent.getService(this, 0, intent, 0);
        String str = "下载失败，请点击重试";
        // No longer ongoing, so the user can dismiss the failure notice. The retry intent becomes
        // its tap action.
        mBuilder.setContentText(str).setOngoing(false).setContentIntent(pendingIntent);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
        if (onDownloadListener != null)
            onDownloadListener.onDownloadFailed();
    }

    private void initNotification() {
        // Starts at 0% with a determinate 0 to 100 bar and is ongoing, so it cannot be swiped away
        // while the download runs.
        mBuilder = new NotificationCompat.Builder(getApplicationContext(), NotificationKit.CHANNEL_ID_SYS).setTicker(getString(R.string.ticker))
                .setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher))
                .setContentTitle("正在下载更新").setContentText("0%").setOngoing(true).setAutoCancel(false)
                // 进度更新时不重复提示
                .setOnlyAlertOnce(true)
                .setPriority(Notification.PRIORITY_MAX)
                .setProgress(100, 0, false);
        mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    public interface OnDownloadListener {
        void onDownloadSuccess();

        void onDownloading(int progress);

        void onDownloadFailed();
    }

    public void setOnDownloadListener(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
    }

    /**
     * Clears the listener so later download events are no longer delivered to it.
     */
    public void removeOnDownLoadListener() {
        if (onDownloadListener != null) {
            onDownloadListener = null;
        }
    }


    /**
     * Called on the OkHttp thread. Reusing the builder changes only the text and the bar, and
     * setOnlyAlertOnce keeps the repeated posts silent.
     */
    public void updateNotification(Integer progress) {
        mBuilder.setContentText(progress + "%");
        mBuilder.setProgress(100, progress, false);
        mNotificationManager.notify(NOTIFY_ID, mBuilder.build());
    }

    private void cancelNotification() {
        mNotificationManager.cancel(NOTIFY_ID);
    }
}
