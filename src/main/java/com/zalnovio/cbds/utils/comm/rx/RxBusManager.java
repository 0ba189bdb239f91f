/*
 * Pairs a subscribe method and a post method for each app event on RxBus. The A methods register
 * for an event type, switch to the main thread and return the Disposable, which the caller keeps
 * and disposes to stop receiving. The B methods post a new event instance. Because RxBus delivers
 * only to current subscribers, the A subscription must exist before its B post, or the event is
 * lost.
 */
package com.zalnovio.cbds.utils.comm.rx;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.zalnovio.cbds.base.BasePresenter;
import com.zalnovio.cbds.manager.GaodeApiManager;
import com.zalnovio.cbds.module.pay.view.PayFinishActivity;
import com.zalnovio.cbds.module.red.bean.PushFileResp;
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * RxBus 的各业务事件：xxxA 订阅，xxxB 发送
 */
public class RxBusManager {

    /**
     * 微信支付成功
     */
    private static class PayEvent {
    }

    /**
     * 店员列表需要刷新
     */
    private static class ClerkEvent {
    }

    /**
     * 定位点已更改
     */
    private static class PointEvent {
    }

    /**
     * 文件上传状态：-1 开始，1 成功，2 失败
     */
    public static class ProcessEvent {
        /**
         * status and the resp reference are final, so a posted event's fields cannot be reassigned
         * under its receivers.
         */
        public final int status;
        public final PushFileResp resp;

        /**
         * The constructor is package-private, so code outside this package sends the event through
         * processB.
         */
        ProcessEvent(int status, PushFileResp resp) {
            this.status = status;
            this.resp = resp;
        }
    }

    private RxBusManager() {
    }

    public static RxBusManager get() {
        return getInstance.manager;
    }

    private static class getInstance {
        private static final RxBusManager manager = new RxBusManager();
    }

    /**
     * On a pay success closes the pay dialog, opens the pay finish page and closes the activity.
     */
    public Disposable payA(final AlertDialog payDialog, final Activity activity) {
        // The error consumer prints the stack trace, and any error ends this subscription.
        return RxBus.get().register(PayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    if (payDialog != null && payDialog.isShowing()) {
                        payDialog.dismiss();
                    }
                    // The finish page is started while this activity is still alive, and only then
                    // is the activity closed.
                    activity.startActivity(new Intent(activity, PayFinishActivity.class));
                    activity.finish();
                }, Throwable::printStackTrace);
    }

    public void payB() {
        // A fresh event is made for each post; PayEvent carries no data, so only its type matters.
        RxBus.get().post(new PayEvent());
    }

    /**
     * On a clerk change reloads the first page of the clerk list of the given status.
     */
    public Disposable updateClerkA(final UserPresenterImpl presenter, final String status) {
        return RxBus.get().register(ClerkEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // A null presenter makes the event a no-op instead of a crash.
                    if (presenter != null) {
                        presenter.clerkList(BasePresenter.MODE_UPDATE, status, 1, 10);
                    }
                }, Throwable::printStackTrace);
    }

    public void updateClerkB() {
        RxBus.get().post(new ClerkEvent());
    }

    /**
     * 上传状态
     */
    public void processB(int status, PushFileResp resp) {
        RxBus.get().post(new ProcessEvent(status, resp));
    }

    /**
     * On a location change shows the reverse-geocoded city of the app's location in the label.
     */
    public Disposable updatePointA(final TextView tvLocation, final Context context) {
        return RxBus.get().register(PointEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> new GaodeApiManager().getSearch(context, regeocodeResult -> {
                    if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                            && regeocodeResult.getRegeocodeAddress().getCity() != null) {
                        tvLocation.setText(regeocodeResult.getRegeocodeAddress().getCity());
                    }
                }), Throwable::printStackTrace);
    }

    public void updatePointB() {
        RxBus.get().post(new PointEvent());
    }
}
