/*
 * Records which publish flow is current as an int under a single key. saveRedType stores 1,
 * saveCircleType stores 2, and getType returns 0 when neither has been saved.
 */
package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.SPUtils;

/**
 * PublishshCacheUtil相关描述:区分是发布红包还是发布拼脸
 */
public class PublishshCacheUtil {
    private static final String SPNAME_PUBLISH = "SPNAME_PUBLISH";

    public static void saveRedType(){
        SPUtils.getInstance(SPNAME_PUBLISH).put(SPNAME_PUBLISH,1);
    }
    public static void saveCircleType(){
        SPUtils.getInstance(SPNAME_PUBLISH).put(SPNAME_PUBLISH,2);
    }
    /**
     * The last save wins, because both save methods write the same key.
     */
    public static int getType(){
       return SPUtils.getInstance(SPNAME_PUBLISH).getInt(SPNAME_PUBLISH,0);
    }
}
