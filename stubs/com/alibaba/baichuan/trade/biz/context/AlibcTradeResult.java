/* Stand-in for Baichuan's AlibcTradeResult (com.alibaba.baichuan, not served): the paid and failed
 * order ids of a trade. The stand-in never completes a trade, so none is created. */
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcTradeResult {

    public PayResult payResult;

    public static class PayResult {
        public List<String> paySuccessOrders;
        public List<String> payFailedOrders;
    }
}
