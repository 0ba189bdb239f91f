/* Stand-in for iknow's video-trimmer BaseUtils (iknow.android.utils, not served). It only kept
 * the application context for the trimmer, which is not shipped, so there is nothing to keep. */
package iknow.android.utils;

import android.content.Context;

public class BaseUtils {

    private BaseUtils() {
    }

    public static void init(Context context) {
    }
}
