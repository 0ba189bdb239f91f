/* Stand-in for Baichuan's AlibcTaokeParams (com.alibaba.baichuan, not served): the affiliate ids
 * (pid, unionId, subPid) of a trade. The stand-in opens no trade, so they are not kept. */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String pid, String unionId, String subPid) {
    }
}
