/*
 * Loads each image URL through Glide twice. The first request goes into a custom target that only
 * reads the decoded image's size and sets the RatioImageView's aspect ratio from it. The second
 * request draws the image into the view with full disk caching. A view tag, keyed by the view's
 * own id, records which URL the row is currently bound to, so a size callback that arrives late
 * for a recycled row is ignored. The width and height fields are shared by every row and are
 * overwritten on each callback.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;
import net.soulwolf.widget.ratiolayout.widget.RatioImageView;

public class GoodDetailItemPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int width;
    private int height;

    public GoodDetailItemPicAdapter() {
        super(R.layout.good_item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RatioImageView imageView = helper.getView(R.id.good_item_iv_pic);
        // The tag is set before either request starts, so the check in the size callback always
        // compares against the most recent binding of this view.
        imageView.setTag(R.id.good_item_iv_pic, item);

        Glide.with(mContext)
                .load(item)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The comparison is by reference, so it passes only when the view still
                        // holds the same String object passed to this convert call.
                        if (imageView.getTag(R.id.good_item_iv_pic) != item) {
                            return;
                        }
                        width = resource.getMinimumWidth();
                        height = resource.getMinimumHeight();
                        // For a 750 by 1000 drawable, 750 and 1000 are passed with width as the
                        // datum, so the view keeps that proportion relative to its width. A zero
                        // dimension falls back to adjustViewBounds with no fixed ratio.
                        if (width != 0 && height != 0) {
                            imageView.setAdjustViewBounds(false);
                            imageView.setRatio(RatioDatumMode.DATUM_WIDTH, width, height);
                        } else {
                            imageView.setAdjustViewBounds(true);
                            imageView.setRatio(RatioDatumMode.DATUM_AUTO, 0, 0);
                        }
                    }
                });

        // The first request only measures and never displays anything, so this second request is
        // what puts the picture on screen.
        Glide.with(mContext)
                .load(item)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transition(new DrawableTransitionOptions().crossFade())
                .into(imageView);
    }
}
