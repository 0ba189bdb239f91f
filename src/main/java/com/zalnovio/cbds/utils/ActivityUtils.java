/*
 * Static Android helpers for finding the Activity that hosts a view, testing a context, comparing
 * the top task's activity with a class, and reading a process name from /proc. The methods share
 * no state. The task and file lookups catch their own failures and return false or null instead.
 */
package com.zalnovio.cbds.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class ActivityUtils {
    /**
     * 查找完整的Activity
     */
    public static Activity findActivity(View view) {
        if (null == view) return null;
        View parent = view;
        // Only the context object itself is tested, so a context that wraps an activity makes the
        // walk move on to the parent.
        while (!(parent.getContext() instanceof Activity)) {
            if (!(parent.getParent() instanceof View)) return null;
            parent = (View) parent.getParent();
        }
        return (Activity) parent.getContext();
    }

    /**
     * 判断view所在的上下文是否是activity
     */
    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }

    /**
     * 判断栈顶的activity是否是对应的类名
     */
    public static boolean isActivityTop(Class cls, Context context) {
        boolean isTop = false;
        try {
            ActivityManager manager = (ActivityManager) context.
                    getSystemService(Context.ACTIVITY_SERVICE);
            // An empty task list or a null service throws here and is caught, leaving the result
            // false.
            ComponentName cn = manager.getRunningTasks(1).get(0).topActivity;
            isTop = cn.getClassName().equals(cls.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTop;


    }
    public static String getProcessName(int pid) {
        String processName = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = reader.readLine();
            // cmdline holds NUL-separated arguments, and trim strips the trailing NULs along with
            // spaces. An empty file makes readLine give null, which is returned as is.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return processName;
    }
}
