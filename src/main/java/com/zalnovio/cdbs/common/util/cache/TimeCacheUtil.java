/*
 * Keeps a millisecond timestamp and an expire date as longs in the SPNAME_TIME preferences store;
 * seTime stamps the current clock and delayTime measures the time elapsed since that stamp.
 */
package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;

public class TimeCacheUtil {
    private static final String SPNAME_TIME = "SPNAME_TIME";
    private static final String SPKEY_TIME_ID = "SPKEY_TIME_ID";
    private static final String SPKEY_EXPIRE_DATE = "SPKEY_EXPIRE_DATE";

    public static long getTime() {
        return SPUtils.getInstance(SPNAME_TIME).getLong(SPKEY_TIME_ID, 0);
    }

    public static void seTime() {
        SPUtils.getInstance(SPNAME_TIME).put(SPKEY_TIME_ID, System.currentTimeMillis());
    }

    public static boolean delayTime(int delaySeconds) {
        long currentTimeMillis = System.currentTimeMillis();
        long cacheTime = getTime();
        LogUtils.i("AuthgetLoginToken  currentTimeMillis:" + currentTimeMillis);
        LogUtils.i("AuthgetLoginToken  cacheTime:" + cacheTime);
        // An unset stamp reads as 0, which makes this true; with delaySeconds 60 and a stamp 30000
        // ms old, 30000 > 60000 gives false.
        return (currentTimeMillis - cacheTime) > (delaySeconds * 1000);
    }

    public static void setExpireDate(long expireDate) {
        SPUtils.getInstance(SPNAME_TIME).put(SPKEY_EXPIRE_DATE, expireDate);
    }

    public static long getExpireDate() {
        return SPUtils.getInstance(SPNAME_TIME).getLong(SPKEY_EXPIRE_DATE);
    }
}
