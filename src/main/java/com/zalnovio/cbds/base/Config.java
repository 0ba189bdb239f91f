/*
 * Lazily created singleton that resolves the app's root files directory and creates its photo and
 * apk subdirectories. The root is the external files directory, or internal storage when that is
 * null.
 */
package com.zalnovio.cbds.base;

import android.content.Context;

import com.zalnovio.cbds.app.CBApp;

import java.io.File;

/**
 * 应用文件目录：根目录为应用的外部文件目录（不可用时为内部文件目录），
 * 其下 photo/ 存图片，apk/ 存下载的安装包
 */
public class Config {

    private static final String PHOTO_DIR = "photo";
    private static final String APK_DIR = "apk";
    private static final String APK_NAME = "cbds.apk";

    private Config() {
    }

    public static Config get() {
        return getInstance.config;
    }

    /**
     * The holder class is only loaded on the first get(), which creates the single instance once.
     */
    private static class getInstance {
        private static final Config config = new Config();
    }

    /**
     * 创建应用用到的目录
     */
    public void initFileDir() {
        initPhotoDir();
        mkdirs(new File(getRootDir(), APK_DIR));
    }

    /**
     * 图片目录（已创建）
     */
    public File initPhotoDir() {
        return mkdirs(new File(getRootDir(), PHOTO_DIR));
    }

    /**
     * 下载的安装包文件（目录已创建，文件不一定存在）
     */
    public File getDownLoadApkFile() {
        // Only the directory is created here; the file itself may not exist yet.
        return new File(mkdirs(new File(getRootDir(), APK_DIR)), APK_NAME);
    }

    private File getRootDir() {
        Context context = CBApp.getContext();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available, so internal
        // files are used instead.
        return dir != null ? dir : context.getFilesDir();
    }

    private static File mkdirs(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
