package com.zalnovio.cdbs.domain.bean.response.circle;

/**
 * One content part of a post: type "img" or "video", content is the file address.
 */
public class CircleDetail {

    private String type;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
