/* Stand-in for lib_zxing's ZXingLibrary (com.uuzuche.lib_zxing, not served). It only sized the
 * scanner screen from the display; the stand-in has no scanner, so there is nothing to set up. */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
