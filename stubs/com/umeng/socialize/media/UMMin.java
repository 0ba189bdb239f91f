/* Stand-in for UMeng Share's UMMin (com.umeng.socialize, not served): a WeChat mini-program card,
 * with a fallback web url, the page path and the mini program's original id. */
package com.umeng.socialize.media;

public class UMMin extends BaseMediaObject {

    private final String url;
    private String path;
    private String userName;

    public UMMin(String url) {
        this.url = url;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
