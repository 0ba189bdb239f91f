/* Stand-in for ImagePicker (com.ypx.imagepicker, not served). There is no gallery, camera or
 * preview screen on the JVM: every entry point opens nothing and never calls back. */
package com.ypx.imagepicker;

import android.app.Activity;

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
    }
}
