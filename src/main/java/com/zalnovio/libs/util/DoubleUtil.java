package com.zalnovio.libs.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts as display text.
 */
public class DoubleUtil {

    private DoubleUtil() {
    }

    /**
     * Always two decimals, rounded half up: 12.5 gives "12.50", 0.199 gives "0.20".
     */
    public static String format(double value) {
        return toDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * At most two decimals, without trailing zeros: 12.50 gives "12.5", 20.0 gives "20".
     */
    public static String getString(double value) {
        BigDecimal decimal = toDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // stripTrailingZeros turns 0.00 into 0 with a negative scale on older JDKs; plain text
        // avoids "0E-2" and "2E+1".
        return decimal.signum() == 0 ? "0" : decimal.toPlainString();
    }

    /**
     * Goes through the shortest decimal text of the double, so 0.1 stays 0.1 instead of
     * 0.1000000000000000055….
     */
    private static BigDecimal toDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        return new BigDecimal(Double.toString(value));
    }
}
