/*
 * Wraps Glide to show remote images in ImageViews with placeholder and error images, and to fetch
 * bitmaps or drawables synchronously. The view-bound methods keep the last requested url in the
 * view's imageloader_uri tag and skip the request when it already matches, so load, loadHead and
 * getDrawable share that tag on any view they are given. The synchronous getters block on
 * FutureTarget.get and turn ExecutionException or InterruptedException into a null result.
 * getDrawable hands its fetched drawable back to the Drawable overload of load on the view's
 * thread.
 */
package com.zalnovio.libs.widgets.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.libs.widgets.R;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片加载工具类
 */
public class GlideImageLoader {

    /***
     *
     * @param context 上下文
     * @param imageView  需要显示图片的imageView
     * @param url 图片url
     * @param defImageRes  默认加载中图
     * @param errorImageRes 错误图
     */
    public static void load(Context context, ImageView imageView, String url, @DrawableRes int defImageRes, @DrawableRes int errorImageRes) {
        // RESOURCE caches only the decoded, transformed result on disk, and centerCrop fills the
        // view, cutting off whatever overflows.
        RequestOptions options = new RequestOptions();
        options.priority(Priority.NORMAL)
                .placeholder(defImageRes)
                .error(errorImageRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        // The tag is written before the request starts, so repeated calls for the same view and
        // url, such as rebinding an unchanged list row, send no new request until a different url
        // replaces the tag.
        if (!url.equals((String) imageView.getTag(R.id.imageloader_uri))) {
            //对应imageView的TAG
            imageView.setTag(R.id.imageloader_uri, url);
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    public static void loadHead(Context context, ImageView imageView, String url,
                                @DrawableRes int defImageRes, @DrawableRes int errorImageRes, boolean isTran) {
        RequestOptions options = new RequestOptions();
        options.priority(Priority.NORMAL)
                .placeholder(defImageRes)
                .error(errorImageRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // isTran picks a circular crop with no animation; otherwise the image gets 5dp rounded
        // corners and a cross-fade.
        if (isTran) {
            options.circleCrop();
            if (!url.equals((String) imageView.getTag(R.id.imageloader_uri))) {
                imageView.setTag(R.id.imageloader_uri, url);
                Glide.with(context).load(url).apply(options).into(imageView);
            }
        } else {
            // A 5dp radius becomes 10px at density 2, with a margin of 0.
            options.transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5), 0));
            // Unlike the circular branch, TextUtils.equals accepts a null url: with no tag set,
            // null equals null, so the load is skipped.
            if (!TextUtils.equals(url, (String) imageView.getTag(R.id.imageloader_uri))) {
                imageView.setTag(R.id.imageloader_uri, url);
                Glide.with(context).load(url).apply(options).transition(new DrawableTransitionOptions().crossFade()).into(imageView);
            }
        }
    }


    /***
     *
     * @param context 上下文
     * @param imageView  需要显示图片的imageView
     * @param defImageRes  默认加载中图
     * @param errorImageRes 错误图
     */
    public static void load(Context context, ImageView imageView, Drawable drawable, @DrawableRes int defImageRes, @DrawableRes int errorImageRes) {
        RequestOptions options = new RequestOptions();
        options.priority(Priority.NORMAL)
                .placeholder(defImageRes)
                .error(errorImageRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        // This overload neither reads nor writes the url tag, so the drawable always loads into
        // the view.
        Glide.with(context).load(drawable).apply(options).into(imageView);
    }

    /**
     * 同步获取指定尺寸(dp)的图片
     */
    public static Bitmap getBitmap(Context context, String url, int width, int height) {
        // Width and height are given in dp and converted to pixels, e.g. 100×50 at density 3
        // requests 300×150px.
        FutureTarget<Bitmap> futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .submit(ConvertUtils.dp2px(width), ConvertUtils.dp2px(height));
        try {
            // Waits for the decode to finish on the calling thread.
            Bitmap bitmap = futureTarget.get();
            if (bitmap != null) {
                return bitmap;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 获取二维码图片
     */
    public static Bitmap getCodeBitmap(Context context, String url) {

        // Fixed at 40dp square with 6dp rounded corners and no margin, e.g. 80×80px at density 2.
        FutureTarget<Bitmap> futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions()
                        .transform(
                                new RoundedCornersTransformation(ConvertUtils.dp2px(6), 0)))
                .submit(ConvertUtils.dp2px(40), ConvertUtils.dp2px(40));
        try {
            Bitmap bitmap = futureTarget.get();
            if (bitmap != null) {
                return bitmap;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取二维码图片
     */
    public static Bitmap getAgentCodeBitmap(Context context, String url) {

        // Same 40dp size as getCodeBitmap, but cropped to a circle instead of rounded corners.
        FutureTarget<Bitmap> futureTarget = Glide.with(context)
                .asBitmap()
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .submit(ConvertUtils.dp2px(40), ConvertUtils.dp2px(40));
        try {
            Bitmap bitmap = futureTarget.get();
            if (bitmap != null) {
                return bitmap;
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The tag is set before loading, so a url equal to the current tag returns null without
     * fetching. Blocks the caller while fetching, so it is called off the main thread.
     */
    public static Drawable getDrawable(Context context, ImageView imageView, String url, @DrawableRes int defImageRes, @DrawableRes int errorImageRes) {
        RequestOptions options = new RequestOptions();
        options.priority(Priority.NORMAL)
                .placeholder(defImageRes)
                .error(errorImageRes)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop();
        if (!url.equals((String) imageView.getTag(R.id.imageloader_uri))) {
            //对应imageView的TAG
            imageView.setTag(R.id.imageloader_uri, url);
            // Unlike getBitmap, 80×80 here is in raw pixels and not converted from dp.
            FutureTarget<Drawable> futureTarget = Glide.with(context)
                    .asDrawable()
                    .load(url)
                    .apply(options)
                    .submit(80, 80);
            try {
                Drawable drawable = futureTarget.get();
                if (drawable != null) {
                    // The fetched drawable goes through load() so the view shows it with the same
                    // placeholder, error image and crop; load() runs on the view's (main) thread,
                    // while the blocking get() above needs a background thread.
                    imageView.post(() -> GlideImageLoader.load(context, imageView, drawable, defImageRes, errorImageRes));
                }
                // Null comes back both when the tag already matched and when the fetch threw.
                return drawable;
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
