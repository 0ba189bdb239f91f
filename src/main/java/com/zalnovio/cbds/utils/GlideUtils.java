/*
 * Loads an image from a URL string, resource id or Bitmap into an ImageView through Glide, with
 * each public entry point fixing its own mix of placeholder, error image, crop, corner rounding
 * and cross-fade. Every loader first asks isActivityDestroy whether the Context is null or is an
 * Activity that is finishing or destroyed, and also returns early on a null view, so in those
 * cases no request starts and the view keeps what it shows. clear empties Glide's memory cache on
 * the calling thread and its disk cache on a new thread.
 */
package com.zalnovio.cbds.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.zalnovio.cbds.R;

/**
 * Holds no state; every method is static and builds a fresh Glide request on each call.
 */
public class GlideUtils {

    /**
     * 圆角图像
     */
    public static void defaultRounded(Context context, ImageView imageView, String url) {
        // Centre-crops, rounds the corners with a radius of 7, shows the default placeholder while
        // loading and the error image on failure.
        baseLoadImg(context, imageView, url);
    }


    /**
     * 圆角图像
     */
    public static void defaultBanner(Context context, ImageView imageView, String url) {
        // Same crop and placeholder handling as defaultRounded, but with a corner radius of 8 and
        // no transition set.
        baseLoadImg2(context, imageView, url);
    }

    public static void defaultBanner(Context context, ImageView imageView, int resId) {
        baseLoadImg2(context, imageView, resId);
    }

    /**
     * No crop or rounding, so the image keeps the view's own scale handling; fades in over 500 ms.
     */
    public static void defaultBanner2(Context context, ImageView imageView, String url) {
        baseLoadImg3(context, imageView, url);
    }


    /**
     * 默认
     */
    public static void defaultComm(Context context, ImageView imageView, String url) {
        // The three defaultComm overloads differ only in source type; all share the same
        // placeholder, error image and 500 ms cross-fade.
        baseLoadImg4(context, imageView, url);
    }

    public static void defaultComm(Context context, ImageView imageView, Bitmap bitmap) {
        baseLoadImg4(context, imageView, bitmap);
    }

    public static void defaultComm(Context context, ImageView imageView, int resId) {
        baseLoadImg4(context, imageView, resId);
    }


    /**
     * 图像操作
     */
    private static void baseLoadImg(Context context, final ImageView imageView, String url) {
        // Checked before Glide.with so that no request is bound to a finishing or destroyed
        // Activity.
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        // Glide's RequestOptions setters change this instance and return it, so the second apply
        // carries both the error image and the transform.
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url)
                .skipMemoryCache(false)
                .transition(new DrawableTransitionOptions().crossFade(500))
                .dontAnimate()
                .placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .apply(options.transform(
                        new CenterCrop(),
                        new RoundedCorners(7)))
                .into(imageView);
    }

    private static void baseLoadImg2(Context context, final ImageView imageView, String url) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .apply(options.transform(
                        new CenterCrop(),
                        new RoundedCorners(8)))
                .into(imageView);
    }

    /**
     * Identical to the String overload except that it loads an Android resource id.
     */
    private static void baseLoadImg2(Context context, final ImageView imageView, int url) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .apply(options.transform(
                        new CenterCrop(),
                        new RoundedCorners(8)))
                .into(imageView);
    }

    /**
     * Plain load with the default placeholder, the error image and a 500 ms fade, and no
     * transform.
     */
    private static void baseLoadImg3(Context context, final ImageView imageView, String url) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(imageView);
    }


    private static void baseLoadImg4(Context context, final ImageView imageView, int url) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(imageView);
    }

    private static void baseLoadImg4(Context context, final ImageView imageView, String url) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(imageView);
    }

    private static void baseLoadImg4(Context context, final ImageView imageView, Bitmap url) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context).load(url).placeholder(R.mipmap.ic_default)
                .apply(options.error(R.mipmap.ic_error))
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(imageView);
    }

    /**
     * Reuses the view's current drawable as the placeholder so the previous image stays visible
     * until the new one fades in; the caller's resource is shown on failure.
     */
    private static void baseLoadImg4(Context context, final ImageView imageView, String url, int placeHolder) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        Glide.with(context)
                .load(url)
                .placeholder(imageView.getDrawable())
                .transition(new DrawableTransitionOptions().crossFade(500))
                .apply(options.error(placeHolder))
                .into(imageView);
    }


    /**
     * 加载圆形图像，默认头像
     */
    public static void defaultCircular(Context context, ImageView imageView, String url) {
        // On failure the view shows the default user image; no placeholder is set for the loading
        // phase.
        circular(context, imageView, url, R.mipmap.ic_default_user);
    }

    /**
     * 加载圆形图像，默认头像
     */
    public static void defaultCircular(Context context, ImageView imageView, int url) {
        circular(context, imageView, url, R.mipmap.ic_default_user);
    }

    /**
     * 加载图像，无占位图
     */
    public static void noDefault(Context context, ImageView imageView, String url) {
        // Same destroyed-Activity and null-view guards as the other loaders.
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        // No placeholder and no error image, only the 500 ms cross-fade.
        Glide.with(context).load(url)
                .transition(new DrawableTransitionOptions().crossFade(500))
                .into(imageView);
    }


    /**
     * 圆形图像操作
     */
    public static void circular(Context context, ImageView imageView, String url, int error) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        // circleCrop clips the result to a circle; the error resource passed in is shown if the
        // load fails.
        Glide.with(context).load(url)
                .apply(options.dontAnimate().centerCrop())
                .apply(options.error(error))
                .apply(options.skipMemoryCache(false))
                .circleCrop()
                .into(imageView);
    }

    /**
     * 圆形图像操作
     */
    public static void circular(Context context, ImageView imageView, int url, int error) {
        if (isActivityDestroy(context)) return;
        if (imageView == null) return;
        RequestOptions options = new RequestOptions();
        // Same request as the String overload, loading a resource id instead.
        Glide.with(context).load(url)
                .apply(options.dontAnimate().centerCrop())
                .apply(options.error(error))
                .apply(options.skipMemoryCache(false))
                .circleCrop()
                .into(imageView);
    }


    /**
     * 清除图片缓存
     */
    public static void clear(Context context) {
        // With a null context neither cache is touched.
        if (context != null) {
            // Glide's clearMemory must run on the main thread, so this method is expected to be
            // called from it.
            Glide.get(context).clearMemory();
            //清理磁盘缓存需要在子线程中执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Disk clearing does file I/O, so it runs on a new thread; the caller gets no
                    // signal when it finishes.
                    Glide.get(context).clearDiskCache();
                }
            }).start();
        }
    }


    /**
     * 如果Activity销毁，则返回true，
     * false，其他情况。
     * 检查Activity是否已经销毁
     */
    public static boolean isActivityDestroy(Context con) {
        // A null context counts as destroyed, so every loader treats it as "do nothing".
        if (null == con) return true;
        if (con instanceof Activity) {
            Activity activity = (Activity) con;
            return activity.isFinishing() || activity.isDestroyed();
        }

        // Contexts that are not Activities, such as an Application context, always count as alive.
        return false;
    }

}
