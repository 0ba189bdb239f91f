/*
 * Static helpers for the map screen. A shared SoundPool plays one notification sound, and
 * initSound must run before playSound because both rely on the static soundPool and soundID
 * fields. customizeMarkerIcon builds a marker image by inflating a detached marker layout and
 * loading a remote picture into it with Glide. It then snapshots the view through
 * convertViewToBitmap and hands the bitmap back through OnMarkerIconLoadListener. The other
 * helpers start or stop an icon rotation, show dialogs that send the user to location or
 * permission settings, and configure an AMap instance with the my-location style built here.
 */
package com.zalnovio.cbds.module.map.presentation.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.DensityUtil;
import com.zalnovio.libs.util.MyPermissionUtils;
import com.zalnovio.libs.widgets.dialog.TextDialog;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

import java.util.Objects;

public class MapFragmentUtils {

    /**
     * Each call replaces the static pool, allowing up to 5 simultaneous streams on the ring
     * stream. load returns the sample id that playSound uses, and the sample loads in the
     * background, so a play made before loading finishes may be silent.
     */
    public static void initSound(Context context) {
        soundPool = new SoundPool(5, AudioManager.STREAM_RING, 0);
        soundID = soundPool.load(context, R.raw.cash_received, 1);
    }

    /**
     * Plays at full left and right volume with priority 0, no loop (0) and normal rate (1).
     * soundPool is null until initSound has run, so that call must come first.
     */
    public static void playSound() {
        soundPool.play(soundID, 1, 1, 0, 0, 1);
    }

    /**
     * Static, so one pool and one sample id are shared by every caller in the process.
     */
    private static SoundPool soundPool;
    private static int soundID;

    /**
     * Loads the rotate animation resource and runs it on the given icon until endAnim clears it.
     */
    public static void starRotateAnim(Context context, ImageView ivIcon) {
        //旋转动画 :
        Animation rotateAnim =
                AnimationUtils.loadAnimation(context, R.anim.anim_rotate);
        // Keeps the icon at the animation's final transform after it ends instead of snapping
        // back.
        rotateAnim.setFillAfter(true);
        //立即执行动画：
        ivIcon.startAnimation(rotateAnim);
    }

    /**
     * A null view is ignored, so this can be called before the icon has been bound.
     */
    public static void endAnim(ImageView ivCircleIcon) {
        if (ivCircleIcon != null) {
            ivCircleIcon.clearAnimation();
        }
    }

    /**
     * Receives the rendered marker bitmap. It is called only from Glide's ready callback, so a
     * failed image load never reaches it.
     */
    public interface OnMarkerIconLoadListener {
        void markerIconLoadingFinished(Bitmap iconBitmap);
    }

    /**
     * 用户自定义marker
     */
    public static void customizeMarkerIcon(final Context context, String url, final int type,
                                           final OnMarkerIconLoadListener listener) {

        // Inflated with a null parent, so the view is never attached to a window and has to be
        // measured and laid out by hand in convertViewToBitmap.
        final View markerView = LayoutInflater.from(context).inflate(R.layout.common_marker_view, null);
        final CircleImageView markerImage = (CircleImageView)
                markerView.findViewById(R.id.marker_image);
        final RelativeLayout rlBGCView = (RelativeLayout)
                markerView.findViewById(R.id.rlBGCView);
        // Type 2 uses the ic_user_map background and moves the avatar 5 dp down through a top
        // margin. Every other type uses ic_user_map2 and keeps the image's existing layout params.
        if (type == 2) {
            rlBGCView.setBackgroundResource(R.mipmap.ic_user_map);
            // Copying the current params keeps the image's width and height while only the top
            // margin changes.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(markerImage.getLayoutParams());
            layoutParams.setMargins(0, DensityUtil.dip2px(context, 5), 0, 0);
            markerImage.setLayoutParams(layoutParams);
        } else {
            rlBGCView.setBackgroundResource(R.mipmap.ic_user_map2);
        }
        // Requests a thumbnail at 0.2 of full size alongside the full image and caches both the
        // source and transformed data on disk. Thumbnail results go to the same target, so the
        // listener can fire first with the small image and then again with the full one.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .thumbnail(0.2f)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    // Draws the loaded bitmap into the circular image, then renders the whole
                    // marker view, background included, to a bitmap for the listener.
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        markerImage.setImageBitmap(resource);
                        Bitmap icon = convertViewToBitmap(markerView);
                        listener.markerIconLoadingFinished(icon);
                    }
                });

    }

    /**
     * Non-cancelable dialog whose confirm button opens the system location-source settings,
     * falling back to the general settings screen.
     */
    public static void isLocServiceEnableDialog(final Context context) {
        TextDialog.with(context)
                .title("手机未开启位置服务")
                .message("请在 设置-位置信息\n(将位置服务打开)")
                .cancelable(false)
                .onYes(new TextDialog.OnEditDialogClickListener() {
                    @Override
                    public void onEditDialog(String text) {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // NEW_TASK lets the intent start even when context is not an Activity.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            Objects.requireNonNull(context).startActivity(i);
                        } catch (ActivityNotFoundException ex) {
                            i.setAction(Settings.ACTION_SETTINGS);
                            try {
                                Objects.requireNonNull(context).startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
    }

    /**
     * Non-cancelable dialog whose confirm button opens the app's permission settings; if that call
     * throws, goIntentSetting is used instead.
     */
    public static void isRxPermissionsDialog(final Context context) {
        TextDialog.with(context)
                .title("友情提醒")
                .message("立刻前往设置\n将定位权限赐给我吧")
                .cancelable(false)
                .onYes(new TextDialog.OnEditDialogClickListener() {
                    @Override
                    public void onEditDialog(String text) {
                        try {
                            MyPermissionUtils.toPermissionSetting(context);
                        } catch (Exception e) {
                            e.printStackTrace();
                            MyPermissionUtils.goIntentSetting(context);
                        }
                    }
                }).show();
    }

    /**
     * @param view 需要截的VIew
     * @return view转换成bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED with size 0 lets the view report its own preferred size, since a detached
        // view has no parent to size it.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        // Lays the view out at its measured size from the origin. Without this it keeps zero
        // bounds and the drawing cache has nothing to draw.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }


    /**
     * Style applied by setUpMap: custom location icon, translucent blue accuracy circle, 5000 ms
     * location interval and LOCATE mode.
     */
    public static MyLocationStyle getLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mylocation));
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(Color.argb(38, 0, 144, 255));//设置定位蓝点精度圆圈的填充颜色的方法。
        // (int)(0.15 * 255) truncates 38.25 to 38, the same alpha as the fill colour.
        myLocationStyle.strokeColor(Color.argb((int) (0.15 * 255), 0, 144, 255));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.interval(5000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);  //定位一次，且将视角移动到地图中心点。
        return myLocationStyle;
    }

    /**
     * Same icon, interval and circle colours as getLocationStyle (fill and stroke both at alpha
     * 38), but SHOW mode instead of LOCATE.
     */
    public static MyLocationStyle getLocationStyle2() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.mylocation));
        myLocationStyle.interval(5000);
        myLocationStyle.radiusFillColor(Color.argb(38, 0, 144, 255));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.strokeColor(Color.argb(38, 0, 144, 255));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);  //只定位一次。
        return myLocationStyle;
    }

    /**
     * Turns on the location layer with getLocationStyle, uses the normal map type and sets an
     * initial zoom of 15.5. It allows zoom and pan gestures but not rotate or tilt, keeps the zoom
     * buttons, hides the built-in locate button and passes marker taps to the caller's listener.
     */
    public static void setUpMap(AMap mAMap, AMap.OnMarkerClickListener markerClickListener) {
        mAMap.setMyLocationStyle(getLocationStyle());
        mAMap.setMyLocationEnabled(true);
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15.5f));
        UiSettings uiSettings = mAMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(true);
        uiSettings.setScrollGesturesEnabled(true);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);
        uiSettings.setZoomControlsEnabled(true);
        // Pinch zoom scales around the map centre rather than around the gesture's focal point.
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setMyLocationButtonEnabled(false);
        mAMap.setOnMarkerClickListener(markerClickListener);
    }
}
