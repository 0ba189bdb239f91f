package com.zalnovio.libs.widgets.dialog.AnyLayer;

import android.content.Context;
import android.view.View;

/**
 * Entry to layered dialogs: a full-screen layer (with) or a popup anchored to a view (target).
 */
public class AnyLayer {

    public static DialogLayer with(Context context) {
        return new DialogLayer(context, null);
    }

    public static DialogLayer target(View targetView) {
        return new DialogLayer(targetView.getContext(), targetView);
    }
}
