/*
 * Groups the two share targets for a post or circle: a WeChat article card and a mini program page
 * path. The outer class only holds the two nested parts. WechatPublicNumber adds a summary, a
 * links string and a Media wrapper whose own link field is separate from the card's links.
 */
package com.zalnovio.cdbs.domain.bean.response.circle;

/**
 * What sharing a post or circle sends: the WeChat article card and the mini program page.
 */
public class CircleForward {

    private WechatPublicNumber wechatPublicNumber;
    private WechatApplet wechatApplet;

    public WechatPublicNumber getWechatPublicNumber() {
        return wechatPublicNumber;
    }

    public void setWechatPublicNumber(WechatPublicNumber wechatPublicNumber) {
        this.wechatPublicNumber = wechatPublicNumber;
    }

    public WechatApplet getWechatApplet() {
        return wechatApplet;
    }

    public void setWechatApplet(WechatApplet wechatApplet) {
        this.wechatApplet = wechatApplet;
    }

    public static class WechatPublicNumber {

        private String summary;
        /**
         * links and media.link are separate fields, and each must be read from its own place.
         */
        private String links;
        private Media media;

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getLinks() {
            return links;
        }

        public void setLinks(String links) {
            this.links = links;
        }

        public Media getMedia() {
            return media;
        }

        public void setMedia(Media media) {
            this.media = media;
        }
    }

    /**
     * Media holds a single link, so reading it through getMedia().getLink() needs a null check on
     * media first.
     */
    public static class Media {

        private String link;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }

    public static class WechatApplet {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
