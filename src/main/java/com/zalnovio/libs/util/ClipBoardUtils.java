/*
 * Copies and reads plain text on the system clipboard through the application context from
 * Utils.getApp.
 */
package com.zalnovio.libs.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Plain-text clipboard.
 */
public class ClipBoardUtils {

    private static ClipboardManager manager() {
        return (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static void copyText(CharSequence text) {
        // "text" is only the clip's label; the copied value is the given text.
        manager().setPrimaryClip(ClipData.newPlainText("text", text));
    }

    /**
     * The clipboard's first item as text, or null when it is empty.
     */
    public static CharSequence getText() {
        ClipData clip = manager().getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText also yields text for a URI or intent item, not only for a plain-text one.
        return clip.getItemAt(0).coerceToText(Utils.getApp());
    }
}
