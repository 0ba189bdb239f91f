/* Stand-in for the springview AcFunFooter (not served): the picture revealed below the content while it is pulled up. */
package com.liaoinstan.springview.acfunheader;

import android.content.Context;
import android.widget.ImageView;

public class AcFunFooter extends ImageView {
    public AcFunFooter(Context context, int imageRes) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
        setImageResource(imageRes);
    }
}
