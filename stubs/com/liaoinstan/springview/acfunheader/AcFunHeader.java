/* Stand-in for the springview AcFunHeader (not served): the picture revealed above the content while it is pulled down. */
package com.liaoinstan.springview.acfunheader;

import android.content.Context;
import android.widget.ImageView;

public class AcFunHeader extends ImageView {
    public AcFunHeader(Context context, int imageRes) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(imageRes);
    }
}
