/*
 * Declares the contract between the statistics presenter and its data-loading model for bills,
 * orders and withdrawal records. Each presenter call takes a mode string plus the query arguments.
 * The matching model call drops the mode and takes a response adapter typed to the reply payload
 * instead: WrapBill, WrapRecord, or a list adapter over WithdrawRecord wrapped in Wrap.
 */
package com.zalnovio.cbds.module.statistics.contact

import com.zalnovio.cbds.base.CacheResponseAdapter
import com.zalnovio.cbds.base.ListCacheResponseAdapter
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.module.statistics.bean.WrapBill
import com.zalnovio.cbds.module.statistics.bean.WrapRecord
import com.zalnovio.cbds.net.bean.RespEntity

interface StatisticsContact {

    /**
     * Views pass BasePresenter.MODE_UPDATE or MODE_MORE as the leading mode argument, which is the
     * only parameter the model-side counterparts lack.
     */
    interface StatisticsPresenter {
        /**
         * 获取账单
         * @param mouth 月份
         * @param category 分类
         * @param currentPage
         * @param pageSize
         */
        fun getBills(mode: String, type: Int, mouth: String, category: String, currentPage: Int, pageSize: Int)

        /**
         * 获取订单
         */
        fun getOrders(
            mode: String, teamType: Int, status: String, source: String,
            csStatus: String, orderNum: String, current: Int, size: Int
        )

        /**
         * 提现记录
         */
        fun getWithdrawalRecord(mode: String, currentPage: Int, pageSize: Int)
    }

    /**
     * Results come back through the response adapter rather than a return value; withdrawal
     * records use the list adapter variant.
     */
    interface StatisticsMode {
        /**
         * 我的账单接口
         */
        fun getBills(type: Int, mouth: String, category: String, currentPage: Int, pageSize: Int, response: CacheResponseAdapter<WrapBill, RespEntity<WrapBill>, String>)

        /**
         * 获取订单
         */
        fun getOrders(
            teamType: Int, status: String, source: String,
            csStatus: String, orderNum: String, current: Int, size: Int, response: CacheResponseAdapter<WrapRecord, RespEntity<WrapRecord>, String>
        )

        /**
         * 提现记录
         */
        fun getWithdrawalRecord(
            currentPage: Int,
            pageSize: Int,
            response: ListCacheResponseAdapter<WithdrawRecord, RespEntity<Wrap<WithdrawRecord>>, String>
        )
    }
}
