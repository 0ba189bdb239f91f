/*
 * No-argument callback run when the selected time changes.
 */
package com.zalnovio.libs.widgets.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
