/*
 * Registers the app's default notification channel and looks up the system NotificationManager
 * through the application context. The channel is created only on Android O and later, where
 * channels exist.
 */
package com.zalnovio.cbds.utils.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.zalnovio.cbds.app.CBApp;

public class NotificationKit {
    public static final String CHANNEL_ID_SYS = "default";
    public static final String CHANNEL_LABEL_SYS = "系统消息";

    /**
     * Posts to CHANNEL_ID_SYS on O and later depend on this channel already being registered.
     */
    public static void initNotificationChannelSys() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID_SYS, CHANNEL_LABEL_SYS, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            // Private visibility hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            channel.setLightColor(Color.argb(255, 157, 220, 75));
            channel.setShowBadge(true);
            getManager().createNotificationChannel(channel);
        }
    }

    public static NotificationManager getManager() {
        return (NotificationManager) CBApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
