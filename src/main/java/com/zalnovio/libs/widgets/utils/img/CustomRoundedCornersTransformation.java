/*
 * Center-crops the bitmap to the target size, then paints it through a BitmapShader into a
 * same-size transparent pool bitmap, clipped to a rounded rectangle inset by margin.
 * updateDiskCacheKey, equals and hashCode all depend on radius and margin, so Glide's caches keep
 * results for different settings apart.
 */
package com.zalnovio.libs.widgets.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Crops the picture to fill the target (like centerCrop, which a transform() would otherwise
 * replace) and rounds its corners by radius pixels. margin pixels are left transparent around it.
 */
public class CustomRoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation";

    private final int radius;
    private final int margin;

    public CustomRoundedCornersTransformation(int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping happens here because Glide applies only this transformation, which replaces
        // centerCrop.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha is needed so that the corners and the margin can stay transparent.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader puts source pixels at their own coordinates, so margin trims the picture
        // rather than shrinking it. On a 100 px bitmap with margin 10, pixels 10 to 90 are shown.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        // The canvas is detached from the result before the result is returned.
        canvas.setBitmap(null);
        // The intermediate crop goes back to the pool. When centerCrop returned the input itself,
        // that bitmap is not pooled here.
        if (source != toTransform) {
            pool.put(source);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The comma keeps radius 1 with margin 23 distinct from radius 12 with margin 3.
        messageDigest.update((ID + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CustomRoundedCornersTransformation
                && ((CustomRoundedCornersTransformation) o).radius == radius
                && ((CustomRoundedCornersTransformation) o).margin == margin;
    }

    @Override
    public int hashCode() {
        // Equal radius and margin give equal hashes. For example, radius 8 and margin 2 add 8020
        // to the ID's hash.
        return ID.hashCode() + radius * 1000 + margin * 10;
    }
}
