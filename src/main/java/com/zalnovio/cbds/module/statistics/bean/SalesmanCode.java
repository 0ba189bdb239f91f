package com.zalnovio.cbds.module.statistics.bean;

/**
 * Invitation QR code; content is the text to encode.
 */
public class SalesmanCode {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
