package com.zalnovio.libs.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder for the "add media" choice of the circle publish screen: shoot with the camera or pick
 * from the album. Choosing closes the dialog and calls the matching listener method; cancel only
 * closes it.
 */
public class CircleDialog {

    private static final String[] ITEMS = {"拍摄", "从相册选择"};

    private final Context context;
    private OnCircleDialogClickListener listener;

    private CircleDialog(Context context) {
        this.context = context;
    }

    public static CircleDialog with(Context context) {
        return new CircleDialog(context);
    }

    public CircleDialog onCircleListen(OnCircleDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setItems(ITEMS, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener == null) {
                        return;
                    }
                    if (which == 0) {
                        listener.onCamera();
                    } else {
                        listener.onAlbum();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public interface OnCircleDialogClickListener {
        void onCamera();

        void onAlbum();
    }
}
