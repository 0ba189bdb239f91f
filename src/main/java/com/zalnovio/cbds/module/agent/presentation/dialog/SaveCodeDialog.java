/*
 * Shows a bottom-anchored, full-width dialog with a save button and a close button; save runs the
 * optional callback and then dismisses, close only dismisses.
 */
package com.zalnovio.cbds.module.agent.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperTextView;
import com.zalnovio.cbds.R;

public class SaveCodeDialog extends DialogFragment {
    private SaveCodeCallBack callBack;
    private Dialog dialog;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process death.
     */
    public SaveCodeDialog() {
    }

    /**
     * When the system recreates the dialog the callBack is absent, so the save click then only
     * dismisses.
     */
    public SaveCodeDialog(SaveCodeCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.ShareDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getActivity(), R.layout.save_code_dialog, null);
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
        dialog.setContentView(view);
        // Outside taps do not close the dialog; the buttons, and the back key, which this setting
        // leaves active, still do.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Pins the window to the bottom edge at full width and dims what lies behind it to half;
        // the dim only shows because FLAG_DIM_BEHIND is added below.
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        lp.dimAmount = 0.5f;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        SuperTextView saveText = view.findViewById(R.id.save_text);
        TextView closeView = view.findViewById(R.id.close);
        getArguments();


        saveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callBack != null) {
                    callBack.oncallback();
                }
                // Dismisses only after the callback returns, so the callback runs while the dialog
                // is still attached.
                dismiss();
            }
        });

        closeView.setOnClickListener(v -> dismiss());
        return dialog;
    }

    public interface SaveCodeCallBack {
        void oncallback();
    }
}
