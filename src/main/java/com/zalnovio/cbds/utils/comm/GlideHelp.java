/*
 * Loads an image address into a Bitmap with Glide and hands it to an OnAsBitmap callback. The
 * anonymous CustomTarget receives Glide's result and forwards success or failure to that one
 * callback.
 */
package com.zalnovio.cbds.utils.comm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * 用 Glide 把图片地址加载成 Bitmap
 */
public class GlideHelp {

    public interface OnAsBitmap {
        void asBitmap(Bitmap bitmap);
    }

    /**
     * The callback runs on the main thread with the loaded bitmap, or with null when loading fails.
     */
    public void asBitMap(Context context, String url, final OnAsBitmap onAsBitmap) {
        // Glide.with(context) ties the request to that context's lifecycle, and the no-argument
        // CustomTarget asks for the image at its original size.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                onAsBitmap.asBitmap(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                onAsBitmap.asBitmap(null);
            }

            // The target holds nothing, so there is nothing to release when Glide clears it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
