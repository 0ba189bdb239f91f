package com.zalnovio.libs.third.sharelib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Third-party login. Plain stand-in: the share/login host SDK (Umeng) is not part of this build,
 * so every login reports an error ("unsupported") to the listener and never logs anyone in.
 */
public class ThirdPartyApi {

    /**
     * Action code reported with login results.
     */
    public static final int ACTION_AUTH = 0;

    public static void login(Activity activity, String plate, AuthListener listener) {
        listener.onStart(plate);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(plate, ACTION_AUTH,
                new UnsupportedOperationException("third-party login is not available: " + plate)));
    }

    public interface AuthListener {
        void onStart(String plate);

        void onComplete(String plate, int action, ThirdPartyLoginInfo info);

        void onError(String plate, int action, Throwable t);

        void onCancel(String plate, int action);
    }
}
