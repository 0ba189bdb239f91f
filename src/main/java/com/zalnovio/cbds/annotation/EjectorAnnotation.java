/*
 * Applies an activity's class annotations: LayoutResId sets its content view and
 * StatusBarTextColor picks the status bar style. The holder class creates one shared instance
 * lazily on the first get() call, and initAnnotation applies the layout before the status bar.
 */
package com.zalnovio.cbds.annotation;

import android.app.Activity;
import android.content.Context;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cbds.utils.comm.UtilsStyle;

import java.lang.reflect.Method;

public class EjectorAnnotation {


    private static class getInstance {
        private static EjectorAnnotation annotation = new EjectorAnnotation();
    }

    private EjectorAnnotation() {

    }

    public static EjectorAnnotation get() {
        return getInstance.annotation;
    }

    public void initAnnotation(Context context) {
        initView(context);
        initStatusTextColor(context);
    }

    /**
     * 初始化布局文件
     */
    private void initView(Context context) {
        // Any failure is printed and swallowed, including a context class with no public
        // setContentView(int), which fails even without a layout annotation because the method
        // lookup runs first.
        try {
            Class mContextClass = context.getClass();
            Method mSetContentViewMethod = mContextClass.getMethod("setContentView", int.class);
            LayoutResId layout = (LayoutResId) mContextClass.
                    getAnnotation(LayoutResId.class);
            if (layout != null) {
                mSetContentViewMethod.invoke(context, layout.value());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    private void initStatusTextColor(Context context) {
        if (context == null) {
            return;
        }
        // The context must be an Activity since every branch casts it; value 0 uses light mode, 1
        // a colored bar, any other value leaves the bar unchanged, and a missing annotation gives
        // a white bar.
        StatusBarTextColor mContextClass = context.getClass().
                getAnnotation(StatusBarTextColor.class);
        if (mContextClass != null) {
            if (mContextClass.value() == 0)
                UtilsStyle.statusBarLightMode((Activity) context);
            else if (mContextClass.value() == 1)
                StatusBarUtil.setStatusBarMode((Activity) context, false, R.color.FA5C55);
        } else {
            StatusBarUtil.setStatusBarMode((Activity) context, true, R.color.white);
        }
    }


}
