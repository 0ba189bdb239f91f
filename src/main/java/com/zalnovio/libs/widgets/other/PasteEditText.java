/*
 * An EditText that runs a callback after the context menu's paste or paste-as-plain-text action.
 */
package com.zalnovio.libs.widgets.other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that reports when the user pastes into it from the context menu.
 */
public class PasteEditText extends AppCompatEditText {

    private OnPasteCallback onPasteCallback;

    public PasteEditText(Context context) {
        super(context);
    }

    public PasteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        this.onPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // super runs first, so the pasted text is already in the field when onPaste fires.
        boolean handled = super.onTextContextMenuItem(id);
        // Pastes that bypass the context menu do not pass through here.
        if ((id == android.R.id.paste || id == android.R.id.pasteAsPlainText) && onPasteCallback != null) {
            onPasteCallback.onPaste();
        }
        // super's result is returned unchanged; the callback fires for a paste id whatever that
        // result is.
        return handled;
    }

    public interface OnPasteCallback {
        void onPaste();
    }
}
