/*
 * The class keeps one instance, created when the holder class is first loaded on the first get()
 * call. It shows a non-cancelable alert whose confirm button closes the dialog and then sends a
 * back press to the activity.
 */
package com.zalnovio.cbds.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogManager {

    private DialogManager() {
    }

    public static DialogManager get() {
        return getInstance.manager;
    }

    private static class getInstance {
        private static DialogManager manager = new DialogManager();
    }

    public void goodsOutDialog(Activity activity) {
        // The method returns early for null or destroyed activities, so no dialog is attached to a
        // window that no longer exists.
        if (activity == null || activity.isDestroyed()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage("该商品已下架,逛逛别处吧!")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    activity.onBackPressed();
                }).create().show();
    }

}
