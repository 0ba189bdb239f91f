/*
 * Keeps one push id string in its own preferences file; getPushId returns "" until sePushId stores
 * a value.
 */
package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.SPUtils;

public class PushCacheUtil {
    private static final String SPNAME_PUSH = "SPNAME_PUSH";
    private static final String SPKEY_PUSH_ID = "SPKEY_PUSH_ID";


    public static String getPushId(){

        return SPUtils.getInstance(SPNAME_PUSH).getString(SPKEY_PUSH_ID,"");
    }

    /**
     * Overwrites any previously stored id.
     */
    public static void sePushId(String pushId){
        SPUtils.getInstance(SPNAME_PUSH).put(SPKEY_PUSH_ID,pushId);

    }
}
