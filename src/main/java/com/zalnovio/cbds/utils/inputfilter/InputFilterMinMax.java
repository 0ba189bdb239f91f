/*
 * Accepts an edit only when the resulting text parses as an int inside the inclusive bounds;
 * clearing the field is always allowed.
 */
package com.zalnovio.cbds.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 整数输入范围 [min, max]：输入后的数值超出范围时拒绝这次输入
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public InputFilterMinMax(String min, String max) {
        // Bounds that are not numbers throw NumberFormatException here, at construction.
        this(Integer.parseInt(min), Integer.parseInt(max));
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        try {
            int value = Integer.parseInt(result);
            // With bounds 1 and 100, typing "0" after "10" gives 100 and passes; another "0" gives
            // 1000 and is rejected.
            if (value >= min && value <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
            // Not a whole number: rejected below.
        }
        return "";
    }
}
