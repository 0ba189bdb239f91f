/*
 * Base activity that requests location, phone-state and storage permissions through RxPermissions
 * and records each answer in map, keyed by permission name. The stored values are 1 for granted, 2
 * for denied but still askable, and 3 for a location permission denied for good.
 * requestMapPermission starts a new request whenever any recorded answer is not 1. The request's
 * callback fills the map, calls readPhoneStateSuccess on a phone-state grant, and for permanent
 * denials shows a settings dialog. A separate cancelable ProgressDialog is offered through
 * showDialog and dismissDialog, which share one field.
 */
package com.zalnovio.libs.common.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.util.Log;

import com.zalnovio.libs.R;
import com.zalnovio.libs.util.MyPermissionUtils;
import com.zalnovio.libs.widgets.dialog.CommonDialog;
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class CBBaseActivity extends CustomAdaptActivity {
    private final String TAG = "CBBaseActivity";

    /**
     * Starts empty, so requestMapPermission returns true until the request callback has stored
     * answers.
     */
    private Map<String, Integer> map = new HashMap<>();

    /**
     * These constants name the literal 1, 2 and 3 that the callback writes into map.
     */
    public final int GRANTED = 1;//权限授予
    public final int NEVERASKAGAIN = 2;//禁止询问按钮
    public final int DENIED = 3;//拒绝权限

    /**
     * Returns true only when every recorded non-null answer is 1. At the first other value it
     * starts a fresh request and returns false at once, without waiting for that request's result.
     */
    public boolean requestMapPermission() {
        for (String key : map.keySet()) {
            Integer value = map.get(key);
            if (value != null)
                if (value != 1) {
                    rxPermission();
                    return false;
                }
        }
        return true;
    }

    protected void rxPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so accept runs once for each of the
        // four.
        rxPermission
                .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        String msg;
                        if (permission.granted) {
                            msg = " is granted.";
                            // Overwrites any earlier answer for this name, so a later grant
                            // replaces a stored 2 or 3.
                            map.put(permission.name, 1);
                            if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                readPhoneStateSuccess();
                            }
                            Log.d(TAG, permission.name + msg);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            msg = " is denied. More info should be provided.";
                            // Value 2 means denied, but the system will still show the prompt on
                            // the next request.
                            map.put(permission.name, 2);
                            Log.d(TAG, permission.name + msg);
                        } else {
                            // Denied permission with ask never again
                            // Need to go to the settings
                            msg = " is denied.";
                            Log.d(TAG, permission.name + msg);
                            String tips_;
                            // Only location denials are stored as 3 and also hide the loading
                            // indicator. Other permanent denials leave their map entry unchanged,
                            // so a name that was never answered stays absent.
                            if (permission.name.equals(Manifest.permission.ACCESS_FINE_LOCATION) || permission.name.equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                tips_ = "在设置-应用-彩缤生活-权限中开启位置信息权限，以正常使用位置定位功能！";
                                map.put(permission.name, 3);
                                dismissLoading();
                            } else if (permission.name.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                tips_ = "在设置-应用-彩缤生活-权限中开启存储权限，以正常使用位置定位功能！";
                            } else if (permission.name.equals(Manifest.permission.READ_PHONE_STATE)) {
                                tips_ = "在设置-应用-彩缤生活-权限中开启手机-电话权限，以正常使用位置定位功能！";
                            } else {
                                tips_ = "在设置-应用-彩缤生活-权限中开启手机-设备信息权限，以正常使用位置定位功能！";
                            }
                            // When several permanent denials arrive in one request, each one calls
                            // this, but the first dialog blocks later ones while it stays
                            // attached, so only its message is seen.
                            showPermissionDialog(tips_);
                        }
                    }
                });
    }

    /**
     * Hook run each time the phone-state permission is reported granted. It is empty here, for
     * subclasses to override.
     */
    protected void readPhoneStateSuccess() {

    }

    private CommonDialog tipDialog;

    protected void showPermissionDialog(String title) {
        // A new dialog is built only when none exists or the last one has left its fragment manager.
        if (null != tipDialog && tipDialog.getFragmentManager() != null) return;
        tipDialog = new CommonDialog();
        tipDialog.show(getSupportFragmentManager()).setTitleTipsVisibility(true).setTvCancelVisibility(true).setTvOkTextColor(R.color.colorPrimary)
                .setTitle("权限申请").setTitleTips(title).setOnClickListener(new CommonDialog.IOnClickListener() {
            @Override
            public void cancelClick(CommonDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void confirmClick(CommonDialog dialog) {
                // If opening the permission settings screen throws, the code falls back to
                // MyPermissionUtils.goIntentSetting. Dismiss is skipped on that path, so the
                // dialog stays open.
                try {
                    LogUtil.i("onResult");
                    MyPermissionUtils.toPermissionSetting(CBBaseActivity.this);
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    MyPermissionUtils.goIntentSetting(CBBaseActivity.this);
                }
            }
        });
    }

    private ProgressDialog dialog;

    /**
     * Each call stores the new dialog in the shared field, replacing any earlier reference, so
     * dismissDialog acts only on the latest one.
     */
    protected void showDialog(String msg) {
        dialog = ProgressDialog.show(this, "", msg);
        dialog.setCancelable(true);
        dialog.show();
    }

    protected void showDialog() {
        dialog = ProgressDialog.show(this, "", "正在加载数据");
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * The null check and the reset let this run more than once, or before any showDialog, without
     * effect.
     */
    protected void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
