/*
 * Fragment base that receives presenter results, tied to the fragment's view lifecycle.
 * BaseFragment runs baseInit once, and it hands off to baseNetInit. setBody prepares an
 * InconstantView in its loading state and setRefreshView stores a refresh indicator. Each result
 * callback stops both indicators through stopLoading, then moves a still-loading body to its empty
 * or no-connection state. onDestroyView clears the Rx subscriptions and dismisses the loading
 * dialog.
 */
package com.zalnovio.cbds.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;

import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.net.config.HttpConstant;
import com.zalnovio.cbds.utils.comm.Toast;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 带网络请求的基础 Fragment（旧模块）
 * 作为 presenter 的 view 接收结果；收到结果或失败时关闭加载框并结束下拉刷新。
 */
public abstract class BaseNetFragment extends BaseFragment implements IBaseNetResp, IBaseRefreshEntity, IBaseDialogEntity {

    /**
     * Cleared in onDestroyView rather than onDestroy, so subscriptions end with the view even
     * while the fragment instance stays alive.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built on the hosting activity at the first showDialog call; it holds only a spinner, with no
     * message line.
     */
    private Dialog loadingDialog;
    /**
     * Stopped whenever a response or failure arrives.
     */
    protected SwipeRefreshLayout refreshView;
    /**
     * The list body whose state follows empty and failed responses.
     */
    protected InconstantView body;

    @Override
    protected void baseInit() {
        baseNetInit();
    }

    protected abstract void baseNetInit();

    @Override
    public void onDestroyView() {
        // Cleared before super, while the view and the dialog's window still exist.
        disposables.clear();
        dismissDialog();
        super.onDestroyView();
    }

    /**
     * Disposed when the fragment's view is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    /**
     * Gives the view the default content (when it has none), empty, no-connection and loading
     * layouts and shows loading.
     */
    @Override
    public void setBody(InconstantView bodyView) {
        if (bodyView != null) {
            if (bodyView.getContent() == null) {
                bodyView.addContent(R.layout.view_default_content);
            }
            bodyView.addEmptyState(R.layout.view_default_empty_state);
            bodyView.addNoConnect(R.layout.view_default_no_connect);
            bodyView.addLoading(R.layout.view_comm_progress);
            // The body starts in LOADING, the only state the empty and failed callbacks switch
            // from.
            bodyView.setBodyTransform(InconstantView.Type.LOADING);
            body = bodyView;
        }
    }

    @Override
    public void setRefreshView(SwipeRefreshLayout refreshLayout) {
        this.refreshView = refreshLayout;
    }

    @Override
    public void showDialog() {
        // No dialog is shown while the fragment is detached or its activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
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
        if (refreshView != null) {
            refreshView.setRefreshing(false);
        }
    }

    @Override
    public void onSuccess(String flag, String msg, boolean isCache, Object obj) {
        stopLoading();
    }

    /**
     * An empty first page turns a still-loading body into its empty state.
     */
    @Override
    public void onEmptyStatusResponse() {
        stopLoading();
        // A body already showing content or another state keeps it.
        if (body != null && body.getBodyTransform() == InconstantView.Type.LOADING) {
            body.setBodyTransform(InconstantView.Type.EMPTY_STATE);
        }
    }

    @Override
    public void onEmptyStatusResponse(String flag, String desc) {
        onEmptyStatusResponse();
    }

    /**
     * Shows the message; a failed connection turns a still-loading body into its no-connection
     * state.
     */
    @Override
    public void onFailed(int code, String msg) {
        stopLoading();
        // Only a connection failure changes the body; other codes leave it as it is.
        if (code == HttpConstant.FAILED_CONNECT && body != null
                && body.getBodyTransform() == InconstantView.Type.LOADING) {
            body.setBodyTransform(InconstantView.Type.NO_CONNECT);
        }
        // A detached fragment shows no toast; a null or empty message shows none either.
        if (!TextUtils.isEmpty(msg) && isAdded()) {
            Toast.show(msg);
        }
    }
}
