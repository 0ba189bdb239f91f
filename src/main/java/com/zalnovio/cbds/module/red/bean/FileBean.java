package com.zalnovio.cbds.module.red.bean;

import com.ypx.imagepicker.bean.ImageItem;

/**
 * One tile of a picture/video picker grid. type is 0 picture, 1 video, -1 the "add" tile; status is the upload
 * state (0 uploading, 1 uploaded, -1 neither, as a new tile starts). id is the local path or the URL of the file,
 * isNetPic marks a file already on the server.
 */
public class FileBean {

    private String id;
    private String path;
    private int type;
    private int status = -1;
    private ImageItem imageItem;
    private boolean isNetPic;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ImageItem getImageItem() {
        return imageItem;
    }

    public void setImageItem(ImageItem imageItem) {
        this.imageItem = imageItem;
    }

    public boolean isNetPic() {
        return isNetPic;
    }

    public void setNetPic(boolean isNetPic) {
        this.isNetPic = isNetPic;
    }
}
