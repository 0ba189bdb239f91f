/*
 * Shows one image URL as a banner-style picture that opens a full-screen preview when tapped.
 * Every constructor chains to the three-argument one, which caches the views, so rows built either
 * way can be bound.
 */
package com.zalnovio.cbds.ui.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.annotation.LayoutResId;
import com.zalnovio.cbds.base.BaseItemView;
import com.zalnovio.cbds.utils.GlideUtils;

@LayoutResId(R.layout.view_image)
public class ItemImageView extends BaseItemView<String> {
    private TextView tvSupportName;
    private ImageView ivImage;

    public ItemImageView(Context context) {
        this(context, null);
    }

    public ItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs after super, which must already have inflated itemView for the lookups to find
        // anything.
        initFindView();
    }

    private void initFindView() {
        tvSupportName = itemView.findViewById(R.id.tvSupportName);
        ivImage = itemView.findViewById(R.id.ivImage);
    }

    @Override
    protected void bindData(final String item, final int position) {
        GlideUtils.defaultBanner(getContext(), ivImage, item);
        // The preview gets only this one image, so index 0 is always the image itself;
        // drag-to-close is on, the original is always loaded, the zoom lasts 300 ms and the
        // download button is hidden.
        ivImage.setOnClickListener(v -> ImagePreview.getInstance()
                .setContext(getContext())
                .setIndex(0)
                .setImage(item)
                .setEnableDragClose(true)
                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                .setZoomTransitionDuration(300)
                .setShowDownButton(false)
                .start());
    }
}
