/*
 * Checks each edit by building the text the field would hold after it, then testing it against a
 * decimal pattern and an upper bound. filterAmount is package-private so the discount filter can
 * reuse it with its own limit.
 */
package com.zalnovio.cbds.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只能输入数字和一个小数点，小数点后最多两位，金额不超过 99999999
 */
public class CashierInputFilter implements InputFilter {

    private static final int POINTER_LENGTH = 2;
    private static final double MAX_VALUE = 99999999;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return filterAmount(source, start, end, dest, dstart, dend, POINTER_LENGTH, MAX_VALUE);
    }

    /**
     * Returns null to accept the edit or "" to reject it.
     */
    static CharSequence filterAmount(CharSequence source, int start, int end, Spanned dest,
                                     int dstart, int dend, int pointerLength, double maxValue) {
        String input = source.subSequence(start, end).toString();
        if (input.isEmpty()) {
            return null;
        }
        // Example: with "12.3" in the field and "4" typed at the end, this gives "12.34", which is
        // accepted; one more digit gives "12.345", which fails the pattern.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        if (!result.matches("\\d*(\\.\\d{0," + pointerLength + "})?")) {
            return "";
        }
        // A lone "." passes the pattern but would not parse as a number, so it is accepted here
        // before parsing.
        if (result.equals(".")) {
            return null;
        }
        try {
            if (Double.parseDouble(result) > maxValue) {
                return "";
            }
        } catch (NumberFormatException e) {
            return "";
        }
        return null;
    }
}
