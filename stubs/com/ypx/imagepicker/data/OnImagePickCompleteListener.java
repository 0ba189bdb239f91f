/* Stand-in for ImagePicker's OnImagePickCompleteListener (com.ypx.imagepicker, not served): the
 * files the stand-in picker hands on. */
package com.ypx.imagepicker.data;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;

public interface OnImagePickCompleteListener {

    void onImagePickComplete(ArrayList<ImageItem> items);
}
