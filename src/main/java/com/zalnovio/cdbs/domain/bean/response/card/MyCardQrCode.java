package com.zalnovio.cdbs.domain.bean.response.card;

/**
 * Verification QR content of a coupon.
 */
public class MyCardQrCode {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
