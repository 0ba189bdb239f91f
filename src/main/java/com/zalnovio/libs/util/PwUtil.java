package com.zalnovio.libs.util;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Picture helpers for video posts.
 */
public class PwUtil {

    private PwUtil() {
    }

    /**
     * Shows the frame of the video at url nearest to frameTimeMicros (microseconds; 0 is the first
     * frame) in imageView, cropped to fill it.
     */
    public static void loadVideoScreenshot(Context context, String url, ImageView imageView, long frameTimeMicros) {
        RequestOptions options = RequestOptions.frameOf(frameTimeMicros)
                .set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST)
                .centerCrop();
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
