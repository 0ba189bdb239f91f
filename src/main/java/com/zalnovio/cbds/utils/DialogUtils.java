/*
 * Six helpers each create one dialog fragment, pack the caller's values into a Bundle under string
 * keys, and pass it with the activity's support fragment manager to the dialog's own show method.
 * The shop-select dialog takes no values, and the menu dialog takes its values through its
 * constructor. A further static method lets a dialog close itself when it is recreated from saved
 * state.
 */
package com.zalnovio.cbds.utils;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zalnovio.cbds.module.leader.presentation.dialog.ExpireDateDialog;
import com.zalnovio.cbds.module.leader.presentation.dialog.LeaderPayDialog;
import com.zalnovio.cbds.module.leader.presentation.dialog.ShopSelectDialog;
import com.zalnovio.cbds.module.merchant.presentation.dialog.PayDialog;
import com.zalnovio.cbds.module.scan.presentation.dialog.CodePayDialog;
import com.zalnovio.cbds.module.shop.presentation.dialog.MenuDialog;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantPriceResponse;
import com.zalnovio.cdbs.domain.bean.response.merchant.PayResponse;
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.cdbs.mvpbase.activity.BaseActivity;

/**
 * Each show helper builds its dialog and shows it only while the activity is not finishing;
 * otherwise it dismisses the unshown dialog. The dialog is returned either way and is never null.
 */
public class DialogUtils {

    public static CodePayDialog showCodePayDialog(BaseActivity activity, PayResponse bean, ScanQrBean scanQrBean) {
        CodePayDialog dialog = new CodePayDialog();
        if (!activity.isFinishing()) {
            Bundle bundle = new Bundle();
            // The dialog can only find these values under the same key strings, so a key renamed
            // here must also be renamed where it is read.
            bundle.putParcelable("paydate", bean);
            bundle.putParcelable("scanQrBean", scanQrBean);
            // Shown on the activity's own fragment manager, so the dialog belongs to that
            // activity.
            dialog.show(activity.getSupportFragmentManager(), bundle);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    /**
     * 商户码包
     */
    public static PayDialog showQrCode(AppCompatActivity activity, MerchantPriceResponse.PriceBean data, int type, UserInfo userInfo) {
        PayDialog dialog = new PayDialog();
        if (!activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", data);
            // The caller's type goes in unchanged as status, next to the price bean and user info,
            // each under its own key.
            bundle.putInt("status", type);
            bundle.putParcelable("userInfo", userInfo);
            dialog.show(activity.getSupportFragmentManager(), bundle);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    /**
     * 掌柜购码
     */
    public static LeaderPayDialog showLeaderPayDialog(BaseActivity activity, PayResponse response, int type) {
        LeaderPayDialog dialog = new LeaderPayDialog();
        if (!activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("bean", response);
            bundle.putInt("status", type);
            dialog.show(activity.getSupportFragmentManager(), bundle);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    /**
     * 商户选择
     */
    public static ShopSelectDialog showShopSelectDialog(BaseActivity activity) {
        ShopSelectDialog dialog = new ShopSelectDialog();
        if (!activity.isFinishing()) {
            // No Bundle is passed here, so the dialog starts without arguments.
            dialog.show(activity.getSupportFragmentManager());
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    /**
     * 商户排序
     */
    public static MenuDialog showMenu(BaseActivity activity, int sort, MenuDialog.SelectCallBack callBack) {
        // sort and callBack live only in this instance, not in fragment arguments, so they are not
        // kept in saved state if the system recreates the fragment.
        MenuDialog dialog = new MenuDialog(sort, callBack);
        if (!activity.isFinishing()) {
            dialog.show(activity.getSupportFragmentManager());
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    /**
     * 到期日期
     */
    public static ExpireDateDialog showExpireDate(BaseActivity activity, long expireDate) {
        ExpireDateDialog dialog = new ExpireDateDialog();
        if (!activity.isFinishing()) {
            Bundle bundle = new Bundle();
            bundle.putLong("date", expireDate);
            dialog.show(activity.getSupportFragmentManager(), bundle);
        } else {
            dialog.dismiss();
        }
        return dialog;
    }

    /**
     * For a dialog's onCreate: rebuilt by the system after a rotation or a process restore,
     * through its empty constructor, the dialog has lost what its caller handed in, so it closes
     * instead of showing.
     */
    public static void closeIfRebuilt(DialogFragment dialog, Bundle savedInstanceState) {
        // savedInstanceState is null on a first creation and non-null only when the fragment is
        // being restored.
        if (savedInstanceState != null) {
            // With showsDialog off, the fragment builds no dialog window, so the dismiss that
            // follows just removes the fragment.
            dialog.setShowsDialog(false);
            dialog.dismiss();
        }
    }
}
