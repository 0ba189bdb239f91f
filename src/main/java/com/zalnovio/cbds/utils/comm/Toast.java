/*
 * Shows a short Android toast through the application context while holding back repeats: a
 * message that differs from the last one shows at once, but the same text only shows again once
 * more than DURATION has passed since it was last displayed.
 */
package com.zalnovio.cbds.utils.comm;

import com.zalnovio.cbds.app.CBApp;

/**
 * @Description 自定义Toast，不能多次弹出
 */
public class Toast {
    private static final long DURATION = 2000;   //  弹出间隔 毫秒

    private static long timeMillis;
    private static String oldMes = "";

    /**
     * 控制 toast不能多次弹出
     * @param message   内容
     */
    public static void show(String message) {
        if (!message.equals(oldMes)){
            //  可弹出
            showToast(message);
            timeMillis = System.currentTimeMillis();
        }else{
            if ((System.currentTimeMillis() - timeMillis) > DURATION){
                //  超过了间隔时间，可弹出
                showToast(message);
                timeMillis = System.currentTimeMillis();
            }
        }
        // Recorded even when the toast was held back, so alternating two messages shows every one
        // of them.
        oldMes = message;
    }

    private static void showToast(String message) {
        android.widget.Toast.makeText(CBApp.getContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

}
