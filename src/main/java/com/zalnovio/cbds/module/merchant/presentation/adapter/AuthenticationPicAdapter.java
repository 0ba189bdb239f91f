/*
 * Shows a list of image URLs, each loaded twice with Glide: once into a SimpleTarget only to read
 * the image's size and set the RatioImageView's aspect ratio, and once into the view itself with
 * rounded corners and full disk caching. The URL is stored as a view tag so the size callback can
 * ignore results for a view that has since been rebound to another item. Tapping an image opens a
 * full-screen ImagePreview of the whole list, starting at the tapped position.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;
import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class AuthenticationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Each size callback writes these, so they hold the size of the last image to finish loading,
     * not a per-item value.
     */
    private int width;
    private int height;


    public AuthenticationPicAdapter() {
        super(R.layout.good_item_pic);
        // This registration, together with adding the image as a clickable child in convert, sends
        // taps to onItemChildClick.
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.addOnClickListener(R.id.good_item_iv_pic);
        RatioImageView imageView = helper.getView(R.id.good_item_iv_pic);
        // Stores this row's URL under the image id so the async size callback can check that the
        // view still shows the same item.
        imageView.setTag(R.id.good_item_iv_pic, item);
        // 获取原图宽高
        Glide.with(mContext)
                .load(item)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The check compares by reference against the captured item string. A
                        // mismatch means the holder was reused, so the old image's size is
                        // discarded.
                        if (imageView.getTag(R.id.good_item_iv_pic) != item) {
                            return;
                        }
                        width = resource.getMinimumWidth();
                        height = resource.getMinimumHeight();
                        // A drawable with no intrinsic size cannot give a ratio, so the view falls
                        // back to auto mode with adjusted bounds.
                        if (width == 0 || height == 0) {
                            imageView.setAdjustViewBounds(true);
                            imageView.setRatio(RatioDatumMode.DATUM_AUTO, 0, 0);
                        } else {
                            // 不能设置ImageView的自适应边界，否则ImageView宽高不变，变成压缩图片
                            imageView.setAdjustViewBounds(false);
                            // 以宽为基准，设置View宽高比例
                            imageView.setRatio(RatioDatumMode.DATUM_WIDTH, width, height);
                        }
                    }
                });

        Glide.with(mContext)
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(new DrawableTransitionOptions().crossFade())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(5)))
                .into(imageView);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes getData(), so the preview opens on the same URL that was tapped.
        ImagePreview.getInstance()
                .setContext(mContext)
                // <--索引，从0开始-->
                .setIndex(position)
                // <--设置列表数据-->
                .setImageList(getData())
                // <--启用拖拽关闭-->
                .setEnableDragClose(true)
                // <--跳转动画持续时间-->
                .setZoomTransitionDuration(300)
                // <--不显示默认下载按钮-->
                .setShowDownButton(false)
                // <--开始预览-->
                .start();
    }
}
