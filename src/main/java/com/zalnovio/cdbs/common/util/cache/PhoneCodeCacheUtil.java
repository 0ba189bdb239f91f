package com.zalnovio.cdbs.common.util.cache;

import com.blankj.utilcode.util.SPUtils;

/**
 * SMS code resend lockout and the last phone number, kept across screens and restarts.
 */
public class PhoneCodeCacheUtil {
    private static final String SPNAME_PHONE_CODE = "SPNAME_PHONE_CODE";
    private static final String SPKEY_CODE_FREEZE_TIME = "SPKEY_CODE_FREEZE_TIME";
    private static final String SPKEY_LAST_PHONE = "SPKEY_LAST_PHONE";

    /**
     * Starts the lockout now.
     */
    public static void resetCodeFreezeTime() {
        SPUtils.getInstance(SPNAME_PHONE_CODE).put(SPKEY_CODE_FREEZE_TIME, System.currentTimeMillis());
    }

    /**
     * Whole seconds since resetCodeFreezeTime, or 0 when no lockout is stored.
     */
    public static int getCodeFreezeSecond() {
        long start = SPUtils.getInstance(SPNAME_PHONE_CODE).getLong(SPKEY_CODE_FREEZE_TIME, 0);
        if (start <= 0) {
            return 0;
        }
        return (int) Math.max(0, (System.currentTimeMillis() - start) / 1000);
    }

    public static void clearCodeFreeze() {
        SPUtils.getInstance(SPNAME_PHONE_CODE).remove(SPKEY_CODE_FREEZE_TIME);
    }

    public static void clearLastPhone() {
        SPUtils.getInstance(SPNAME_PHONE_CODE).remove(SPKEY_LAST_PHONE);
    }
}
