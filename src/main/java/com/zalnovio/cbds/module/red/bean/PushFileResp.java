package com.zalnovio.cbds.module.red.bean;

/**
 * Result of a file upload: sign echoes the local path that was sent, link is the uploaded file URL.
 */
public class PushFileResp {

    private String link;
    private String sign;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
