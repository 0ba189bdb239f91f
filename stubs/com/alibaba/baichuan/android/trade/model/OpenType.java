/* Stand-in for Baichuan's OpenType (com.alibaba.baichuan, not served). */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native
}
