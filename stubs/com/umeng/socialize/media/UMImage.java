/* Stand-in for UMeng Share's UMImage (com.umeng.socialize, not served): an image to share, given
 * as a url or file path, a drawable resource or a bitmap. */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {

    public UMImage(Context context, String urlOrPath) {
    }

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
