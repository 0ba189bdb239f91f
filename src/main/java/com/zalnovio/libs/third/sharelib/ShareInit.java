package com.zalnovio.libs.third.sharelib;

import android.content.Context;

/**
 * Share SDK setup. Plain stand-in: the Umeng share SDK is not part of this build, so there is
 * nothing to initialise; sharing and third-party login report themselves unavailable.
 */
public class ShareInit {

    public static void init(Context context, String channel) {
    }
}
