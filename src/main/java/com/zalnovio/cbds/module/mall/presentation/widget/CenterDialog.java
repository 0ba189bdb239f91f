/*
 * Base for centred pop-up dialogs: subclasses supply a layout id and fill their views in initData,
 * while this class sizes the window to 80% of the screen width, cancels on touches outside it and
 * skips showing over a finishing or destroyed BaseActivity.
 */
package com.zalnovio.cbds.module.mall.presentation.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.blankj.utilcode.util.ScreenUtils;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.mvpbase.activity.BaseActivity;

public abstract class CenterDialog  extends Dialog{


    protected Context context;

    public CenterDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public CenterDialog(Context context) {
        this(context, R.style.dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData so that subclasses can look up their views there.
        setContentView(getLayoutId());
        initData();
        setCanceledOnTouchOutside(true);
        Window dialogWindow =  getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 80% of the screen width, truncated to int; on a screen 1080px wide that
        // gives 864px.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.8f);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes( lp);
    }

    protected abstract void initData();

    protected abstract int getLayoutId();


    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    @Override
    public void show() {
        // Showing a dialog over a finishing or destroyed activity can make Android throw; contexts
        // that are not a BaseActivity get no such check.
        if (context instanceof BaseActivity) {
            boolean destroyed = ((BaseActivity) context).isDestroyed() || ((BaseActivity) context).isFinishing();
            if (destroyed) return;
        }
        super.show();
    }



}
