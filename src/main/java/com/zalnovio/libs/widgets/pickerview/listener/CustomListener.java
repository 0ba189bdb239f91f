/*
 * Callback that receives a View for the implementer to set up its custom layout.
 */
package com.zalnovio.libs.widgets.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
