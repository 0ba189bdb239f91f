/*
 * Base activity that runs a fixed lifecycle around a subclass's init and receives network results
 * for the page. onCreate registers the page with NetManager under its class name, runs the
 * annotation pass and then calls init. onDestroy reverses this: it unregisters the page, clears
 * the Rx subscriptions and dismisses the loading dialog. Every result callback first calls
 * stopLoading, which hides the dialog and any refresh indicator given to setRefreshView. It then
 * moves the InconstantView given to initBody from loading to its empty or no-connection state.
 * Helpers dial a number, copy text and format timestamps.
 */
package com.zalnovio.cbds.base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.EjectorAnnotation;
import com.zalnovio.cbds.manager.NetManager;
import com.zalnovio.cbds.net.config.HttpConstant;
import com.zalnovio.cbds.utils.comm.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 基础 Activity（旧模块）
 * 布局由类上的 @LayoutResId 指定，状态栏由 @StatusBarTextColor 指定；子类在 init 中初始化。
 * 页面存活期间在 NetManager 中登记，网络请求以类名为 actName。
 */
public abstract class BaseActivity extends AppCompatActivity implements IBaseNetResp, IBaseDialogEntity {

    /**
     * Holds the Rx subscriptions added through addDisposable; onDestroy clears them so none keep
     * running after the page is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built on the first showDialog call and reused afterwards; loadingText is the message line
     * inside it.
     */
    private Dialog loadingDialog;
    private TextView loadingText;
    private SwipeRefreshLayout refreshLayout;
    /**
     * The state view given to initBody. While it is null, empty and failed responses only stop the
     * loading indicators.
     */
    private InconstantView body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page is registered before init, so any request the subclass starts in init is made
        // while the page is marked alive. onDestroy marks it destroyed under the same class name.
        NetManager.get().markPageAlive(getClass().getName());
        EjectorAnnotation.get().initAnnotation(this);
        // init runs last, after the registration and the annotation pass.
        init(savedInstanceState);
    }

    protected abstract void init(Bundle savedInstanceState);

    @Override
    protected void onDestroy() {
        // The page is unregistered first, then its subscriptions are cleared and a showing dialog
        // is dismissed while the window still exists.
        NetManager.get().markPageDestroy(getClass().getName());
        disposables.clear();
        dismissDialog();
        super.onDestroy();
    }

    /**
     * Disposed when the page is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Sets the shared toolbar title; the toolbar back icon closes the page.
     */
    protected void setBaseTitle(String title) {
        // Both views are optional; on a layout without the toolbar this call does nothing.
        TextView tvTitle = findViewById(R.id.tvToolbarTitle);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = findViewById(R.id.ivInfoBack);
        if (back != null) {
            back.setOnClickListener(v -> onBackPressed());
        }
    }

    /**
     * The shared toolbar title, or null when the layout has none.
     */
    protected String getBaseTitle() {
        TextView tvTitle = findViewById(R.id.tvToolbarTitle);
        return tvTitle == null ? null : tvTitle.getText().toString();
    }

    /**
     * Gives the view the default content (when it has none), empty, no-connection and loading
     * layouts and shows loading.
     */
    protected void initBody(InconstantView inconstantView) {
        if (inconstantView != null) {
            // A content view that the layout already supplied is kept (InconstantView takes a
            // single XML child as its content); only a body without one gets the default content
            // layout.
            if (inconstantView.getContent() == null) {
                inconstantView.addContent(R.layout.view_default_content);
            }
            inconstantView.addEmptyState(R.layout.view_default_empty_state);
            inconstantView.addNoConnect(R.layout.view_default_no_connect);
            inconstantView.addLoading(R.layout.view_comm_progress);
            // The body starts in LOADING, the only state from which the empty and failed callbacks
            // switch it. A body that already shows content stays on it when a later page comes
            // back empty or fails.
            inconstantView.setBodyTransform(InconstantView.Type.LOADING);
            body = inconstantView;
        }
    }

    /**
     * The refresh indicator is stopped whenever a response or failure arrives.
     */
    protected void setRefreshView(SwipeRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    @Override
    public void showDialog() {
        showDialog(null);
    }

    public void showDialog(String msg) {
        // A finishing activity shows no dialog.
        if (isFinishing()) {
            return;
        }
        // The first call builds a centred vertical layout with a spinner above a white text line,
        // on a transparent window. Later calls only change the text.
        if (loadingDialog == null) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setGravity(Gravity.CENTER);
            layout.addView(new ProgressBar(this));
            loadingText = new TextView(this);
            loadingText.setTextColor(Color.WHITE);
            layout.addView(loadingText);
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(layout);
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // A null or empty message hides the text line, so showDialog() shows only the spinner.
        loadingText.setText(msg);
        loadingText.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // A call made while the dialog is showing only updates its text.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void stopLoading() {
        dismissDialog();
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(String flag, String msg, boolean isCache, Object obj) {
        // Data handling is left to overriding subclasses; an override that does not reach this
        // keeps the dialog and the refresh indicator up.
        stopLoading();
    }

    /**
     * An empty first page turns a still-loading body into its empty state.
     */
    @Override
    public void onEmptyStatusResponse() {
        stopLoading();
        if (body != null && body.getBodyTransform() == InconstantView.Type.LOADING) {
            body.setBodyTransform(InconstantView.Type.EMPTY_STATE);
        }
    }

    @Override
    public void onEmptyStatusResponse(String flag, String desc) {
        // The flag and the description are ignored; the handling is the same as the no-argument
        // form.
        onEmptyStatusResponse();
    }

    /**
     * Shows the message; a failed connection turns a still-loading body into its no-connection
     * state.
     */
    @Override
    public void onFailed(int code, String msg) {
        stopLoading();
        // Only a connection failure switches the body. For any other code the body keeps its
        // current state and only the message is shown.
        if (code == HttpConstant.FAILED_CONNECT && body != null
                && body.getBodyTransform() == InconstantView.Type.LOADING) {
            body.setBodyTransform(InconstantView.Type.NO_CONNECT);
        }
        if (!TextUtils.isEmpty(msg)) {
            Toast.show(msg);
        }
    }

    /**
     * 拨打电话（打开拨号界面）
     */
    protected void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still presses call, so
        // no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 复制到剪贴板并提示
     */
    protected void copyText(String text, String tip) {
        // When the clipboard service is null, nothing is copied and no tip is shown. An empty tip
        // still copies the text.
        ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            if (!TextUtils.isEmpty(tip)) {
                Toast.show(tip);
            }
        }
    }

    /**
     * 秒级时间戳转日期字符串
     */
    protected String timeStamp2Date(String seconds, String format) {
        // Null or empty input gives "". Non-numeric input throws NumberFormatException from
        // Long.parseLong.
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Seconds are turned into milliseconds, so "86400" becomes 86400000 ms, one day after the
        // epoch. The result uses the device's default time zone.
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * yyyy-MM-dd
     */
    protected String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * 毫秒时间戳转 yyyy-MM-dd
     */
    protected String getTime(long timeMillis) {
        // Takes milliseconds as they are, unlike timeStamp2Date, which multiplies seconds by 1000.
        return getTime(new Date(timeMillis));
    }

    /**
     * yyyy-MM
     */
    protected String getTime2(Date date) {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(date);
    }
}
