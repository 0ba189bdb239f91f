/* Stand-in for the JPush client SDK's JPushInterface (cn.jpush.android.api, not served). No push
 * service runs, so the device never gets a registration id. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Not registered: always "". */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
