/* Stand-in for net.soulwolf.widget.ratiolayout.widget.RatioImageView (not served): an ImageView that can size its height from its width by a ratio. */
package net.soulwolf.widget.ratiolayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import net.soulwolf.widget.ratiolayout.RatioDatumMode;

public class RatioImageView extends ImageView {
    private RatioDatumMode datumMode = RatioDatumMode.DATUM_AUTO;
    private float widthRatio;
    private float heightRatio;

    public RatioImageView(Context context) {
        super(context);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** DATUM_WIDTH with 750, 1000 makes the height 4/3 of the width. */
    public void setRatio(RatioDatumMode mode, float widthRatio, float heightRatio) {
        this.datumMode = mode;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (datumMode == RatioDatumMode.DATUM_WIDTH && widthRatio > 0 && heightRatio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, (int) (width * heightRatio / widthRatio));
        }
    }
}
