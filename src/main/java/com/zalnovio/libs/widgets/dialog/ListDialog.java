package com.zalnovio.libs.widgets.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder for a single-choice list dialog: a title, the items with the current one checked, and
 * a cancel button unless noBtn() is called. Choosing an item reports it and closes the dialog.
 */
public class ListDialog {

    private final Context context;
    private CharSequence title;
    private String[] datas = new String[0];
    private int currSelectPos = -1;
    private boolean cancelable = true;
    private boolean showNoBtn = true;
    private OnItemSelectedListener listener;

    private ListDialog(Context context) {
        this.context = context;
    }

    public static ListDialog with(Context context) {
        return new ListDialog(context);
    }

    public ListDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public ListDialog datas(String... datas) {
        this.datas = datas == null ? new String[0] : datas;
        return this;
    }

    /**
     * The item shown as checked; -1 checks none.
     */
    public ListDialog currSelectPos(int currSelectPos) {
        this.currSelectPos = currSelectPos;
        return this;
    }

    /**
     * Whether outside touches and the back key close the dialog.
     */
    public ListDialog cancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * Hides the cancel button.
     */
    public ListDialog noBtn() {
        this.showNoBtn = false;
        return this;
    }

    public ListDialog listener(OnItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setCancelable(cancelable)
                .setSingleChoiceItems(datas, currSelectPos, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onSelect(datas[which], which);
                    }
                });
        if (showNoBtn) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
    }

    public interface OnItemSelectedListener {
        void onSelect(String item, int position);
    }
}
