/*
 * Holds an official notice as the server sends it: title, cover image, publish date and link, all
 * plain strings.
 */
package com.zalnovio.cdbs.domain.bean.response.message;

/**
 * An official notice.
 */
public class MessageNoticeBean {

    private String title;
    private String coverImage;
    /**
     * Kept as text; nothing here parses or formats it.
     */
    private String pubdate;
    /**
     * Only stored; opening it is the caller's job.
     */
    private String link;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPubdate() {
        return pubdate;
    }

    public void setPubdate(String pubdate) {
        this.pubdate = pubdate;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
