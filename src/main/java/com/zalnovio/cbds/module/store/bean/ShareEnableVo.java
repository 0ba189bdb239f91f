/*
 * Holds the four parts of a share card as plain strings, each set and read back without checks.
 * Link and path are separate fields, so a caller chooses which one fits the target.
 */
package com.zalnovio.cbds.module.store.bean;

/**
 * Share card of a coupon or goods: link, title, image and the mini-program path.
 */
public class ShareEnableVo {

    private String link;
    private String title;
    private String img;
    private String path;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
