/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty
 * LevelListDrawable at once and fills it when GlideHelp delivers the bitmap, then sets the
 * TextView's text again so its layout picks up the new size.
 */
package com.zalnovio.cbds.ui.wedgit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.text.Html;
import android.widget.TextView;

import com.zalnovio.cbds.utils.comm.GlideHelp;

public class MImageGetter implements Html.ImageGetter {
    private Context context;
    private TextView container;
    private final int width;
    private final int height;

    public MImageGetter(TextView textView, Context context, int width, int height) {
        this.context = context;
        this.container = textView;
        this.width = width;
        this.height = height;
    }

    @Override
    public Drawable getDrawable(String source) {

        final LevelListDrawable drawable = new LevelListDrawable();

        new GlideHelp().asBitMap(context, source, new GlideHelp.OnAsBitmap() {
            @Override
            public void asBitmap(Bitmap bitmap) {
                if (bitmap != null) {
                    // 根据图片的宽度和设定的宽度计算缩放比例，高度不小于100
                    float ws = (float) width / bitmap.getWidth();
                    int heights = Math.max((int) (bitmap.getHeight() * ws), 100);
                    BitmapDrawable bd = new BitmapDrawable(bitmap);
                    drawable.addLevel(1, 1, bd);
                    drawable.setBounds(0, 0, width, heights);
                    drawable.setLevel(1);
                    container.invalidate();
                    // Setting the same text again forces a new layout, so the image span takes the
                    // new bounds; invalidate alone only redraws.
                    container.setText(container.getText());
                }
            }
        });
        // Until the callback runs, or when the bitmap is null, the drawable has no level content
        // and empty bounds.
        return drawable;
    }
}
