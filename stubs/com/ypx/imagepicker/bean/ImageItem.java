/* Stand-in for ImagePicker's ImageItem (com.ypx.imagepicker, not served): one picked image or
 * video. The app also builds these itself to hold uploaded files. */
package com.ypx.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Video length in milliseconds. */
    public long duration;

    private String id;
    public String path;
    private boolean video;
    private boolean select;
    private boolean add2Cart;

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The location to load or upload: the stand-in keeps no separate uri, so this is the path. */
    public String getVideoImageUri() {
        return path;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Set by the picker on freshly picked items. */
    public boolean isAdd2Cart() {
        return add2Cart;
    }

    public void setAdd2Cart(boolean add2Cart) {
        this.add2Cart = add2Cart;
    }
}
