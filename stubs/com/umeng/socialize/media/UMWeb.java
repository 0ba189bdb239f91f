/* Stand-in for UMeng Share's UMWeb (com.umeng.socialize, not served): a web link card. */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {

    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
