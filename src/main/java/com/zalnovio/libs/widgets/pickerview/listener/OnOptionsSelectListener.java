/*
 * Callback that receives three option indices and a View when a selection is made.
 */
package com.zalnovio.libs.widgets.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3, View v);
}
