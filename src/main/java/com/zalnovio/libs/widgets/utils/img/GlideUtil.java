package com.zalnovio.libs.widgets.utils.img;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Glide shortcuts for the widgets.
 */
public class GlideUtil {

    private GlideUtil() {
    }

    /**
     * Starts a request for url, decoded at width x height pixels and tied to the lifecycle of the
     * view's host. The caller adds options and calls into().
     */
    public static RequestBuilder<Drawable> load(ImageView view, String url, int width, int height) {
        return Glide.with(view).load(url).override(width, height);
    }
}
