/* Stand-in for the cc.shinichi PhotoView OnViewTapListener (not served): a tap at (x, y) on the photo. */
package cc.shinichi.library.view.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
