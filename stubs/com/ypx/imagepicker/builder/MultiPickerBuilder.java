/* Stand-in for ImagePicker's MultiPickerBuilder (com.ypx.imagepicker, not served). There is no
 * gallery screen on the JVM: the device's gallery is the files named by the setting cbds.gallery
 * (comma-separated paths). pick() hands on those of the shown types, up to the maximum count;
 * crop() hands on the first image uncropped. Without the setting nothing is picked. */
package com.ypx.imagepicker.builder;

import android.app.Activity;

import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import android.os.Handler;
import android.os.Looper;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class MultiPickerBuilder {

    private Set<MimeType> types = MimeType.ofAll();
    private int maxCount = 9;

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        types = EnumSet.copyOf(mimeTypes);
        return this;
    }

    public MultiPickerBuilder filterMimeTypes(MimeType... mimeTypes) {
        for (MimeType type : mimeTypes) types.remove(type);
        return this;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(List<?> lastList) {
        return this;
    }

    public MultiPickerBuilder setShieldList(List<?> shieldList) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean singlePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean singleType) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setCropRatio(int x, int y) {
        return this;
    }

    public MultiPickerBuilder cropSaveInDCIM(boolean saveInDCIM) {
        return this;
    }

    public MultiPickerBuilder cropRectMinMargin(int margin) {
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        hand(listener, picked(System.getProperty("cbds.gallery"), types, maxCount));
    }

    public void crop(Activity activity, OnImagePickCompleteListener listener) {
        types.retainAll(MimeType.ofImage());
        hand(listener, picked(System.getProperty("cbds.gallery"), types, 1));
    }

    /** The files of the setting that are of the given types, at most max of them. */
    public static ArrayList<ImageItem> picked(String setting, Set<MimeType> types, int max) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : setting == null ? new String[0] : setting.split(",")) {
            MimeType type = MimeType.of(path);
            if (items.size() == max || type == null || !types.contains(type)) continue;
            ImageItem item = new ImageItem();
            item.setPath(path);
            item.setVideo(type == MimeType.MP4);
            item.setAdd2Cart(true);
            items.add(item);
        }
        return items;
    }

    /** Calls back on the main thread, as after the picker screen, when something was picked. */
    public static void hand(OnImagePickCompleteListener listener, ArrayList<ImageItem> items) {
        if (!items.isEmpty()) new Handler(Looper.getMainLooper()).post(() -> listener.onImagePickComplete(items));
    }
}
