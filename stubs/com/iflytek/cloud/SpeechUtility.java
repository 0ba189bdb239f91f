/* Stand-in for the iFlytek speech SDK's SpeechUtility (com.iflytek.cloud, not served). No speech
 * engine is available, so there is nothing to create. */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private SpeechUtility() {
    }

    public static void createUtility(Context context, String params) {
    }
}
