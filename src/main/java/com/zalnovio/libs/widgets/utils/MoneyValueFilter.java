package com.zalnovio.libs.widgets.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Keeps an amount field a valid money value: digits, at most one point, at most two decimals and
 * no leading zeros ("0.5" and "12.34" pass; "012", "1.234" and "1..2" are refused). Deleting is
 * never blocked.
 */
public class MoneyValueFilter implements InputFilter {

    private static final Pattern MONEY = Pattern.compile("(0|[1-9]\\d*)?(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // null keeps the input as typed, "" drops it.
        return MONEY.matcher(result).matches() ? null : "";
    }
}
