/*
 * Reads bundled JSON text from the app's assets. Each public getter names one asset file and calls
 * readAsset, which returns that file's whole content as a string.
 */
package com.zalnovio.cbds.utils.comm;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 应用自带的 JSON 文本（assets 下的文件），文件不存在时为空字符串
 */
public class StrUtil {

    private StrUtil() {
    }

    /**
     * 首页券分类菜单，MenuItem 的 JSON 数组
     */
    public static String getHomeMenuItem(Context context) {
        return readAsset(context, "home_menu_item.json");
    }

    /**
     * 京东商品分类菜单，MenuItem 的 JSON 数组
     */
    public static String getJDMenuItem(Context context) {
        return readAsset(context, "jd_menu_item.json");
    }

    /**
     * 拼多多商品分类菜单，MenuItem 的 JSON 数组
     */
    public static String getPDDMenuItem(Context context) {
        return readAsset(context, "pdd_menu_item.json");
    }

    /**
     * 热门搜索，MenuItem 的 JSON 数组
     */
    public static String getHotSearch(Context context) {
        return readAsset(context, "hot_search.json");
    }

    private static String readAsset(Context context, String name) {
        if (context == null) {
            return "";
        }
        // try-with-resources closes the stream on both the normal and the failing path.
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps multi-byte UTF-8 characters intact even when a
            // 4096-byte chunk boundary splits them.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
