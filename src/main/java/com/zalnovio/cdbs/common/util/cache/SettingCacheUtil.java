package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.SPUtils;

/**
 * App settings. The update tip flag is non-zero while an app update is offered.
 */
public class SettingCacheUtil {
    private static final String SPNAME_SETTING = "SPNAME_SETTING";
    private static final String SPKEY_UPDATE_TIP = "SPKEY_UPDATE_TIP";

    public static int getUpdateTip() {
        return SPUtils.getInstance(SPNAME_SETTING).getInt(SPKEY_UPDATE_TIP, 0);
    }

    public static void setUpdateTip(int updateTip) {
        SPUtils.getInstance(SPNAME_SETTING).put(SPKEY_UPDATE_TIP, updateTip);
    }
}
