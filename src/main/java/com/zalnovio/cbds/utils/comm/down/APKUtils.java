/*
 * Static helpers for installing a downloaded update. They compare dotted version names, read the
 * version name from an APK file, check or request permission to install unknown apps, and start
 * the system installer. The installer can be started directly or after the user confirms in a
 * dialog, and the download notification can be turned into a tap target. The dialog's confirm
 * callback leads straight into installApk. No state is shared between calls.
 */
package com.zalnovio.cbds.utils.comm.down;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.zalnovio.cbds.receiver.NotificationClickReceiver;
import com.zalnovio.cbds.service.DownService;
import com.zalnovio.libs.widgets.dialog.SimpleCallback;
import com.zalnovio.libs.widgets.dialog.TipDialog;

import java.io.File;

/**
 * @Description apk 替换工具类
 */
public class APKUtils {

    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    public static final int INSTALL_PACKAGES_REQUEST_CODE = 20;

    /**
     * Compares dotted version names part by part, numeric parts as numbers, so 1.4.100 is newer
     * than 1.4.33; a missing part counts as 0.
     */
    public static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            // Digit-only parts compare as whole numbers, so 100 beats 33; other parts compare as
            // text, e.g. "1.0-beta" vs "1.0" compares "0-beta" with "0" and returns positive.
            // Missing parts are padded with "0", so "1.4" equals "1.4.0".
            int c = x.matches("\\d+") && y.matches("\\d+")
                    ? new java.math.BigInteger(x).compareTo(new java.math.BigInteger(y))
                    : x.compareTo(y);
            // Only the sign of the first non-zero part result matters, since text comparison can
            // return any magnitude.
            if (c != 0) return c;
        }
        return 0;
    }

    /**
     * Reads the version name from an APK file that is not installed. It returns an empty string
     * for a null context or a file that cannot be parsed as a package, and rethrows any exception
     * unchecked.
     */
    public static String getVersionNameFromApk(Context context,String filePath) {
        String versionName="";
        if (context!=null) {
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
                if(info!=null)
                    versionName = info.versionName;
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            }
        }
        return versionName;
    }

    /**
     * Returns false for a null context, and true below Android O or when installs from unknown
     * sources are already allowed. Otherwise it requests REQUEST_INSTALL_PACKAGES, casting the
     * context to Activity, and returns false. The caller must then wait for the permission result
     * carrying INSTALL_PACKAGES_REQUEST_CODE.
     */
    public static boolean checkIsAndroidO(Context contexts) {
        if (contexts!=null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (contexts.getPackageManager().canRequestPackageInstalls()) {
                    return true;
                } else {
                    //请求安装未知应用来源的权限
                    ActivityCompat.requestPermissions((Activity) contexts, new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, INSTALL_PACKAGES_REQUEST_CODE);
                    return false;
                }
            }
            return true;
        }
        return false;
    }


    /**
     * 提示是否安装最新版本--更新提示
     */
    public static  void isNewVersion(final Context context,final File file){
            if (context != null) {
                    // Confirming installs the same file; dismissing the dialog does nothing.
                    TipDialog tipDialog = TipDialog.with(context);
                    tipDialog.title("更新提示");
                    tipDialog.message("已经存在最新版本 是否直接安装 ");
                    //点击事件
                    tipDialog.onYes(new SimpleCallback<Void>() {
                        @Override
                        public void onResult(Void value) {
                            installApk(context, file);
                        }

                        @Override
                        public void onEditResult(String value) {

                        }

                    });

                    tipDialog.cancelable(true);
                    tipDialog.show();

            }
    }

    /**
     * 替换apk
     */
    public static void installApk(Context context, File file) {
            if (context!=null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK lets a context that is not an Activity, such as a service, start the
                // installer.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {//Android 7.0 以及以上,处理 FileUriExposedException 即:file:///storage/emulated/0/app-debug.apk 暴露
                    File appFile = new File(file.getAbsolutePath());
                    // The authority is the package name plus ".fileProvider" and must match a
                    // FileProvider declared for the app, or getUriForFile throws.
                    Uri contentUri = FileProvider.getUriForFile(context, AppUtils.getPackageName(context) + ".fileProvider", appFile);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//临时授权，接收方可以拥有读取该Uri所指的数据的权限；
                    intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    context.startActivity(intent);
                } else {
                    intent.setDataAndType(Uri.fromFile(new File(file.getAbsolutePath())), "application/vnd.android.package-archive");
                    context.startActivity(intent);
                }
            }
    }

    /**
     * 点击安装
     */
    public static void clickInstallApk(Context context,NotificationManager notificationManager,NotificationCompat.Builder builder) {
        if (context != null) {
            try {
                builder.setAutoCancel(true);
                // A tap fires a PendingIntent aimed at NotificationClickReceiver, and auto-cancel
                // then removes the notification.
                builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, NotificationClickReceiver.class), 0));
                // Posting under DownService.ID replaces any notification already shown with that
                // id instead of adding a new one.
                notificationManager.notify(DownService.ID, builder.build());

            } catch (Exception e) {
                // Failures are only logged; the caller is not told that nothing was posted.
                e.printStackTrace();
            }
        }
    }


}
