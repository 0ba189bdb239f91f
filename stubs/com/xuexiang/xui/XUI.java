/* Stand-in for com.xuexiang.xui.XUI (not served): the UI kit's entry point. The stand-in widgets need no setup, so both calls do nothing. */
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {
    private XUI() {
    }

    public static void init(Application context) {
    }

    public static void debug(boolean isDebug) {
    }
}
