package com.zalnovio.cdbs.domain.bean.response.qr;

/**
 * A payment or invitation QR code: its content, the logo drawn in its middle and its type
 * ("shop" for a shop's pay code).
 */
public class CodeQrBean {

    private String type;
    private String content;
    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
