/* Stand-in for Baichuan's AlibcFailModeType (com.alibaba.baichuan, not served). */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpH5
}
