/*
 * Shows a bottom-anchored, full-width dialog with two choices and a close button, and reports the
 * tapped choice to a SelectCallBack as 1 or 2. onCreateDialog builds the Dialog itself, setting
 * its style, animation, gravity, width and dimming. Choosing an option does not dismiss the
 * dialog; only close does, so the callback's owner decides when to dismiss it.
 */
package com.zalnovio.cbds.module.merchant.presentation.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.DialogUtils;

public class SelectDialog extends DialogFragment {
    private Dialog dialog;
    /**
     * Null when the no-argument constructor is used, in which case the choice listeners do
     * nothing.
     */
    private SelectCallBack callBack;

    public SelectDialog() {
    }

    public SelectDialog(SelectCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogUtils.closeIfRebuilt(this, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.ShareDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = View.inflate(getActivity(), R.layout.select_dialog, null);
        // 设置弹出菜单动画特效
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.windowAnimations = R.style.dialogAnim;

        // 设置对话框布局
        dialog.setContentView(contentView);
        // Outside taps do not close the dialog.
        dialog.setCanceledOnTouchOutside(false);

        // 获取对话框窗口
        Window window = dialog.getWindow();

        // 让对话框显示在底部
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.alpha = 1.0f;
        // With FLAG_DIM_BEHIND added below, the content behind the dialog is darkened by half.
        lp.dimAmount = 0.5f;

        // 让对话框宽度占满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        TextView text1 = contentView.findViewById(R.id.text1);
        TextView text2 = contentView.findViewById(R.id.text2);
        TextView close = contentView.findViewById(R.id.close);
        getArguments();
        text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.oncallback(1);
                }
            }
        });

        text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.oncallback(2);
                }
            }
        });
        close.setOnClickListener(v -> dismiss());
        return dialog;
    }

    /**
     * Receives 1 when text1 is tapped and 2 when text2 is tapped.
     */
    public interface SelectCallBack {
        void oncallback(int type);
    }

}
