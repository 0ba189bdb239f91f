package com.zalnovio.cdbs.domain.bean.response.map;

/**
 * A visitor of a circle owner's home.
 */
public class MainVisitorBean {

    private String headImage;

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }
}
