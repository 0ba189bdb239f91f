/*
 * Stand-in for Umeng analytics' MobclickAgent (a reporting service; the served jar is built for
 * Android's dex tools and fails the JVM's bytecode verifier). Page and event reports go nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
