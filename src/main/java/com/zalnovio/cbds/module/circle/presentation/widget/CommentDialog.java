/*
 * Shows a one-row input bar at the bottom of the screen, built in code: an EditText taking all
 * spare width and a send label beside it. A tap on send trims the text and hands it to the
 * listener only when it is non-empty and a listener is set; the dialog itself stays open. Hint and
 * listener come from the constructor and stay fixed for the fragment's life.
 */
package com.zalnovio.cbds.module.circle.presentation.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnovio.cbds.utils.DialogUtils;

/**
 * Bottom input bar for a comment or a reply: a text field with the given hint and a send button.
 * Send passes the trimmed text to the listener; empty text is not sent. Closing is left to the
 * listener (the callers dismiss the dialog after sending).
 */
public class CommentDialog extends DialogFragment {

    private final String hint;
    private final OnSendListener listener;

    /**
     * The no-argument form leaves hint and listener null, so a dialog made this way shows no hint
     * and its send does nothing.
     */
    public CommentDialog() {
        this(null, null);
    }

    public CommentDialog(String hint, OnSendListener listener) {
        this.hint = hint;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRebuilt(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        // 12 dp converted to pixels at the screen density, used for the row padding and the gap
        // before send.
        int pad = dp(12);

        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        EditText input = new EditText(requireContext());
        input.setHint(hint);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 gives the field whatever width the send label leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView send = new TextView(requireContext());
        send.setText("发送");
        send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        send.setPadding(pad, 0, 0, 0);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            // Text of only spaces trims to empty and is not sent.
            if (!TextUtils.isEmpty(text) && listener != null) {
                listener.onSend(text);
            }
        });
        root.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The title feature has to be requested before setContentView, since Android rejects it
        // once content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background removes the default dialog frame, so only the white
            // row shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Asks for the soft keyboard to show when the dialog opens.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: at density 2.625, dp(12) is 12 × 2.625 = 31.5, plus 0.5
        // gives 32.0, cast to 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnSendListener {
        void onSend(String text);
    }
}
