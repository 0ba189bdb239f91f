package com.zalnovio.cdbs.domain.bean.response.merchant;

/**
 * A shop privilege shown on the shop opening page: icon resource, title and description.
 */
public class MechantPriBean {

    private int image;
    private String title;
    private String content;

    public MechantPriBean(int image, String title, String content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
