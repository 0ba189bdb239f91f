/*
 * Discount field filter that delegates to CashierInputFilter.filterAmount with two decimals and a
 * ceiling of 10, so "10" passes and "10.01" is rejected.
 */
package com.zalnovio.cbds.utils.inputfilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 折扣输入：只能输入数字和一个小数点，小数点后最多两位，不超过 10（折）
 */
public class CashierInputFilter2 implements InputFilter {

    private static final int POINTER_LENGTH = 2;
    private static final double MAX_VALUE = 10;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return CashierInputFilter.filterAmount(source, start, end, dest, dstart, dend, POINTER_LENGTH, MAX_VALUE);
    }
}
