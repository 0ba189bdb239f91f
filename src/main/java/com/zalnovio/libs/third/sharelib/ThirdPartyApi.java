package com.zalnovio.libs.third.sharelib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Third-party login. Plain stand-in: the share/login host SDK (Umeng) is not part of this build.
 * The account signed in on this device's app for a plate is named by the setting cbds.&lt;plate&gt;
 * ("openId,nickname", e.g. -Dcbds.weixin=...); the app hands on that account. Without the setting
 * the login reports an error ("unsupported") to the listener and never logs anyone in.
 */
public class ThirdPartyApi {

    /**
     * Action code reported with login results.
     */
    public static final int ACTION_AUTH = 0;

    public static void login(Activity activity, String plate, AuthListener listener) {
        listener.onStart(plate);
        String account = System.getProperty("cbds." + plate);
        if (account == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(plate, ACTION_AUTH,
                    new UnsupportedOperationException("third-party login is not available: " + plate)));
            return;
        }
        String[] parts = account.split(",", 2);
        ThirdPartyLoginInfo info = new ThirdPartyLoginInfo();
        info.setOpenId(parts[0]);
        info.setName(parts.length > 1 ? parts[1] : parts[0]);
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(plate, ACTION_AUTH, info));
    }

    public interface AuthListener {
        void onStart(String plate);

        void onComplete(String plate, int action, ThirdPartyLoginInfo info);

        void onError(String plate, int action, Throwable t);

        void onCancel(String plate, int action);
    }
}
