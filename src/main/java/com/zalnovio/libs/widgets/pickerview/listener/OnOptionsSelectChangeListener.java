/*
 * Callback that receives three option indices when the selection changes.
 */
package com.zalnovio.libs.widgets.pickerview.listener;

public interface OnOptionsSelectChangeListener {
   void onOptionsSelectChanged(int options1, int option2, int options3);
}
