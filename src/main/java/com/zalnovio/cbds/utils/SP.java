/*
 * Process-wide SharedPreferences wrapper, created lazily through the nested holder class on the
 * first get(). init must run before any put or get, because until then preferences is null and
 * every accessor would throw NullPointerException.
 */
package com.zalnovio.cbds.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取（文件 cbds_sp），使用前先 init
 */
public class SP {

    private static final String NAME = "cbds_sp";
    private SharedPreferences preferences;

    private SP() {
    }

    public static SP get() {
        return getInstance.sp;
    }

    private static class getInstance {
        private static final SP sp = new SP();
    }

    public void init(Context context) {
        // The application context is used so the wrapper never keeps an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }

    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }
}
