/*
 * Callback run on dismissal that passes the implementer an untyped Object.
 */
package com.zalnovio.libs.widgets.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
