/*
 * Shows a given bitmap in a popup built from pop_qrcode, with a close button that dismisses it. It
 * uses the base popup's default scale animation both to show and to dismiss. The constructor
 * stores the bitmap, binds the views against the content view and then calls initView, which needs
 * both.
 */
package com.zalnovio.cbds.module.me.presentation.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovio.cbds.R;

import razerdp.basepopup.BasePopupWindow;

public class QrcodePop extends BasePopupWindow {

    private Bitmap bitmap;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(com.zalnovio.libs.R.id.tv_title)
    TextView tvTitle;

    public QrcodePop( Context context,Bitmap bitmap) {
        super(context);
        // Assigned before initView runs, because initView puts this bitmap into ivImage.
        this.bitmap=bitmap;
        ButterKnife.bind(this,getContentView());
        initView();
    }

    private void initView() {
        ivClose.setOnClickListener(v-> dismiss());
        ivImage.setImageBitmap(bitmap);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_qrcode);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return getDefaultScaleAnimation(true);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return getDefaultScaleAnimation(false);
    }
}
