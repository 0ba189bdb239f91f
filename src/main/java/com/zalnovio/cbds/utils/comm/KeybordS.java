package com.zalnovio.cbds.utils.comm;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘
 */
public class KeybordS {

    private KeybordS() {
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Whether the soft keyboard covers part of the window: the visible frame is shorter than the
     * root view by more than a third of the screen.
     */
    public static boolean isSoftInputShow(Activity activity) {
        View root = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int screenHeight = root.getRootView().getHeight();
        return screenHeight - frame.bottom > screenHeight / 3;
    }
}
