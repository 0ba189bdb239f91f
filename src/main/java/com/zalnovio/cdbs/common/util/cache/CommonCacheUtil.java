package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.SPUtils;

/**
 * Store for per-user common data such as the search history; UserCacheUtil.logOut clears it.
 */
public class CommonCacheUtil {
    static final String SPNAME_COMMON = "SPNAME_COMMON";

    public static void clearCache() {
        SPUtils.getInstance(SPNAME_COMMON).clear(true);
    }
}
