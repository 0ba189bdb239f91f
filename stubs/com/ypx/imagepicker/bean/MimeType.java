/* Stand-in for ImagePicker's MimeType (com.ypx.imagepicker, not served): the media types the app
 * shows or filters out, told by the file's extension. */
package com.ypx.imagepicker.bean;

import java.util.EnumSet;
import java.util.Set;

public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP, MP4;

    /** The type of a file by its extension, or null for none of these. */
    public static MimeType of(String path) {
        String name = path.toUpperCase(java.util.Locale.ROOT);
        for (MimeType type : values()) {
            if (name.endsWith("." + type) || (type == JPEG && name.endsWith(".JPG"))) return type;
        }
        return null;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }

    public static Set<MimeType> ofAll() {
        return EnumSet.allOf(MimeType.class);
    }
}
