/*
 * Plain holder for a red packet's share card, read and written only through its getters and
 * setters; it has no logic and checks nothing, so unset strings stay null.
 */
package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * The share card of a red packet, shown only when enable is true.
 */
public class RedShareBean {

    /**
     * A primitive boolean, so the card reads as hidden when enable is never set.
     */
    private boolean enable;
    private String img;
    private String link;
    private String title;
    private String path;

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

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

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
