/* Stand-in for bravobit's FFmpeg-Android (nl.bravobit.ffmpeg, not served). No ffmpeg binary is
 * shipped, so it is never supported. */
package nl.bravobit.ffmpeg;

import android.content.Context;

public class FFmpeg {

    private static final FFmpeg INSTANCE = new FFmpeg();

    private FFmpeg() {
    }

    public static FFmpeg getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupported() {
        return false;
    }
}
