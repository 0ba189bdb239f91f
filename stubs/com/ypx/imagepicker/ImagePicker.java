/* Stand-in for ImagePicker (com.ypx.imagepicker, not served). There is no gallery, camera or
 * preview screen on the JVM: the gallery is the files of the setting cbds.gallery (see
 * MultiPickerBuilder), a photo taken is the image file named by the setting cbds.camera, and the
 * preview opens nothing. */
package com.ypx.imagepicker;

import android.app.Activity;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.List;

public class ImagePicker {

    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder();
    }

    public static void preview(Activity activity, IPickerPresenter presenter, List<?> list, int position,
                               OnImagePickCompleteListener listener) {
    }

    public static void takePhoto(Activity activity, String savePath, OnImagePickCompleteListener listener) {
        MultiPickerBuilder.hand(listener, MultiPickerBuilder.picked(System.getProperty("cbds.camera"), MimeType.ofImage(), 1));
    }
}
