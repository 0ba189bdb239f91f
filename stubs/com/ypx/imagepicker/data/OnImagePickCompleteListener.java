/* Stand-in for ImagePicker's OnImagePickCompleteListener (com.ypx.imagepicker, not served). The
 * stand-in picker never picks, so it is never called. */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {

    void onImagePickComplete(ArrayList<ImageItem> items);
}
