/*
 * Single-field bean; the poster link stays null until setReferImgLink is called.
 */
package com.zalnovio.cdbs.domain.bean.response.user;

/**
 * The user's invitation poster.
 */
public class ShareRefer {

    private String referImgLink;

    public String getReferImgLink() {
        return referImgLink;
    }

    public void setReferImgLink(String referImgLink) {
        this.referImgLink = referImgLink;
    }
}
