/*
 * Formats an amount with exactly two decimals, rounding half up, and appends an optional suffix.
 */
package com.zalnovio.cbds.utils.comm;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示：保留两位小数（四舍五入）
 */
public class BillUtil {

    private BillUtil() {
    }

    public static String Tof2(double value) {
        return Tof2(value, "");
    }

    /**
     * For example Tof2(12.5, "元") gives "12.50元".
     */
    public static String Tof2(double value, String suffix) {
        // Going through Double.toString rounds the printed decimal, so 2.675 becomes 2.68, not the
        // 2.67 its binary value gives.
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString()
                + (suffix == null ? "" : suffix);
    }

    public static String Tof2(float value, String suffix) {
        // Float.toString keeps 1.1f as 1.1 rather than 1.100000023841858.
        return Tof2(Double.parseDouble(Float.toString(value)), suffix);
    }
}
