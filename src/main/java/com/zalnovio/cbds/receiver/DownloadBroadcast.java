/*
 * Handles two DownloadManager broadcasts. On download completion it installs the apk at the file
 * given to the constructor. On a notification click it opens the system list of downloads.
 */
package com.zalnovio.cbds.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnovio.cbds.utils.comm.down.APKUtils;

import java.io.File;

/**
 * 系统下载完成后安装下载的 apk；点击下载通知时打开系统下载列表
 */
public class DownloadBroadcast extends BroadcastReceiver {

    private final File file;

    public DownloadBroadcast(File file) {
        this.file = file;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            // The existence check skips the install when the file is null or missing.
            if (file != null && file.exists()) {
                APKUtils.installApk(context, file);
            }
        } else if (DownloadManager.ACTION_NOTIFICATION_CLICKED.equals(intent.getAction())) {
            Intent downloads = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // NEW_TASK is needed because a receiver's context is not an Activity.
            downloads.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(downloads);
        }
    }
}
