/*
 * Callback that receives the action code of a tapped row.
 */
package com.zalnovio.libs.widgets.usercenteritem;

public interface OnUserItemActionListener {
    void onAction(int action);
}
