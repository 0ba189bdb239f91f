// With CACHE a List, onRequesting(CACHE) and onRequesting(List<CACHE>) share one JVM method, which serves both.
@file:Suppress("ACCIDENTAL_OVERRIDE")

package com.zalnovio.cbds.module.statistics.mode

import com.zalnovio.cbds.base.BaseModel
import com.zalnovio.cbds.base.CacheResponseAdapter
import com.zalnovio.cbds.base.ListCacheResponseAdapter
import com.zalnovio.cbds.base.NCacheModelResponseAdapter
import com.zalnovio.cbds.module.pay.bean.CouponBuy
import com.zalnovio.cbds.module.statistics.bean.AmtInfo
import com.zalnovio.cbds.module.statistics.bean.AmtInfoList
import com.zalnovio.cbds.module.statistics.bean.EarBean
import com.zalnovio.cbds.module.statistics.bean.PayPartner
import com.zalnovio.cbds.module.statistics.bean.PayPartnerReq
import com.zalnovio.cbds.module.statistics.bean.SalesmanAuditRequest
import com.zalnovio.cbds.module.statistics.bean.SalesmanCode
import com.zalnovio.cbds.module.statistics.bean.SalesmanDetail
import com.zalnovio.cbds.module.statistics.bean.SalesmanItem
import com.zalnovio.cbds.module.statistics.bean.SalesmanListItem
import com.zalnovio.cbds.module.statistics.bean.ShopListRequest
import com.zalnovio.cbds.module.statistics.bean.ShopListResp
import com.zalnovio.cbds.module.statistics.bean.TeamCenter
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.module.statistics.bean.WrapBill
import com.zalnovio.cbds.module.statistics.bean.WrapRecord
import com.zalnovio.cbds.module.statistics.contact.StatisticsContact
import com.zalnovio.cbds.net.Api
import com.zalnovio.cbds.net.HttpManager
import com.zalnovio.cbds.net.bean.RespEntity
import com.zalnovio.cbds.net.config.ThreadHelp
import com.zalnovio.cbds.net.config.XObserverAdapter

import io.reactivex.disposables.Disposable

/**
 * Gives the statistics screens their network calls; each method turns its arguments into an Api
 * request through HttpManager and sends the outcome to the caller's response adapter. The first
 * group of methods builds a cache key from a path and a parameter map and subscribes an
 * XObserverAdapter made with that key. The later group returns the RxJava Disposable and calls the
 * adapter straight from subscribe lambdas, without a cache key.
 */
class StatisticsModeImpl : BaseModel(), StatisticsContact.StatisticsMode {


    /**
     * Requests one page of bills for a given mouth and passes every XObserverAdapter callback on
     * to response; type and category are received but are not passed into the key map or the
     * request.
     */
    override fun getBills(type: Int, mouth: String, category: String, currentPage: Int, pageSize: Int, response: CacheResponseAdapter<WrapBill, RespEntity<WrapBill>, String>) {

        // The key map holds mouth, currentPage and pageSize as strings, so mouth "M", currentPage
        // 2 and pageSize 20 give {mouth=M, currentPage=2, pageSize=20}; pages differing in any of
        // these get different keys.
        val map = hashMapOf(Pair("mouth", mouth)).also {
            it["currentPage"] = currentPage.toString()
            it["pageSize"] = pageSize.toString()
        }
        // The key is made before the request and is passed to the observer's constructor, so it
        // must reflect the same arguments that go into getBillList.
        val key = getCacheKeyGet("caibin/user/bill/list", map)
        // The chain sets the activity name, obtains the Api service from get with true, builds the
        // bill call, applies ThreadHelp.toMain and subscribes the keyed observer; nothing is
        // returned, so callers cannot dispose this request themselves.
        HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .getBillList(mouth, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<WrapBill, RespEntity<WrapBill>>(key) {

                // Each override calls super first, so the base observer's handling runs before the
                // caller's adapter is told.
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                // requestingEntity is a WrapBill as typed on the observer, and it is handed on
                // unchanged together with the disposable.
                override fun onRequesting(disposable: Disposable, requestingEntity: WrapBill) {
                    super.onRequesting(disposable, requestingEntity)
                    response.onRequesting(disposable, requestingEntity)
                }

                // The key passed back here is the one the observer was built with, which lets the
                // adapter match the result to this page and month.
                override fun onSuccess(key: String, entity: RespEntity<WrapBill>) {
                    super.onSuccess(key, entity)
                    response.onSuccess(key, entity)
                }

                // Only the message is forwarded, not the Throwable; Kotlin's Throwable.message is
                // nullable, so the adapter can receive null when the error has no message.
                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    response.onFailed(throwable.message)
                }
            })
    }

    /**
     * Fetches a page of order records filtered by team type, status, source, csStatus and order
     * number, with the same forwarding pattern as getBills.
     */
    override fun getOrders(
        teamType: Int,
        status: String,
        source: String,
        csStatus: String,
        orderNum: String,
        current: Int,
        size: Int,
        response: CacheResponseAdapter<WrapRecord, RespEntity<WrapRecord>, String>
    ) {

        // All seven request arguments go into the key map; current and size are the paging values,
        // so teamType 1, current 3 and size 10 add "1", "3" and "10" alongside the four filter
        // strings.
        val map = hashMapOf(Pair("teamType", teamType.toString())).also {
            it["status"] = status
            it["source"] = source
            it["csStatus"] = csStatus
            it["orderNum"] = orderNum
            it["current"] = current.toString()
            it["size"] = size.toString()
        }

        // Every field in the map changes the key, so orders for different filters or pages are
        // kept apart by their parameters.
        val key = getCacheKeyGet("caibin/user/bill/list", map)
        // Unlike the other calls, get is given an extra "JD" argument before the true flag when
        // obtaining the Api service.
        HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, "JD", true)
            .getOrderList(teamType, status, source, csStatus, orderNum, current, size)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<WrapRecord, RespEntity<WrapRecord>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                // requestingEntity has the observer's first type parameter, WrapRecord, the same
                // wrapper type that the response adapter takes.
                override fun onRequesting(
                    disposable: Disposable,
                    requestingEntity: WrapRecord
                ) {
                    super.onRequesting(disposable, requestingEntity)
                    response.onRequesting(disposable, requestingEntity)
                }

                override fun onSuccess(key: String, entity: RespEntity<WrapRecord>) {
                    super.onSuccess(key, entity)
                    response.onSuccess(key, entity)
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    response.onFailed(throwable.message)
                }
            })
    }

    /**
     * Loads withdrawal records page by page; the response adapter is the list form, whose
     * onRequesting gets a List<WithdrawRecord> and not the Wrap that the request returns.
     */
    override fun getWithdrawalRecord(currentPage: Int, pageSize: Int, response: ListCacheResponseAdapter<WithdrawRecord, RespEntity<Wrap<WithdrawRecord>>, String>) {

        // The key depends only on currentPage and pageSize, so page 1 with size 20 and page 2 with
        // size 20 produce distinct keys.
        val map = hashMapOf(Pair("currentPage", currentPage.toString())).also {
            it["pageSize"] = pageSize.toString()
        }
        val key = getCacheKeyGet("caibin/withdrawal/record", map)
        // The observer's first type argument is List<WithdrawRecord>, while the server result
        // stays typed as RespEntity<Wrap<WithdrawRecord>>; the list type is what reaches
        // onRequesting.
        HttpManager.request().setActName(actName).get(Api::class.java, true).getWithdrawalRecord(currentPage, pageSize).compose(ThreadHelp.toMain()).subscribe(object : XObserverAdapter<List<WithdrawRecord>, RespEntity<Wrap<WithdrawRecord>>>(key) {

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                response.onEmptyStatusResponse()
            }

            // This override is the single JVM method that stands for both the plain and the list
            // onRequesting of the adapter, so requestingEntity comes here as the List itself.
            override fun onRequesting(disposable: Disposable, requestingEntity: List<WithdrawRecord>) {
                super.onRequesting(disposable, requestingEntity)
                response.onRequesting(disposable, requestingEntity)
            }

            override fun onSuccess(key: String, entity: RespEntity<Wrap<WithdrawRecord>>) {
                super.onSuccess(key, entity)
                response.onSuccess(key, entity)
            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                response.onFailed(throwable.message)
            }
        })
    }

    /**
     * 战队中心
     */
    fun teamCentreStatistics(response: CacheResponseAdapter<TeamCenter, RespEntity<TeamCenter>, String>) {

        // The map is empty because the statistics call takes no arguments, so the key depends only
        // on the path.
        val map = HashMap<String, String>()
        // getCacheKeyPost is used here, matching the post request below, rather than
        // getCacheKeyGet as in the GET-based methods above.
        val key = getCacheKeyPost("caibin/mine/broker/teamCentre/statistics", map)
        HttpManager.request().setActName(actName).post(Api::class.java, true).teamCentreStatistics().compose(ThreadHelp.toMain()).subscribe(object : XObserverAdapter<TeamCenter, RespEntity<TeamCenter>>(key) {

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                response.onEmptyStatusResponse()
            }

            override fun onRequesting(disposable: Disposable, requestingEntity: TeamCenter) {
                super.onRequesting(disposable, requestingEntity)
                response.onRequesting(disposable, requestingEntity)
            }

            override fun onSuccess(key: String, entity: RespEntity<TeamCenter>) {
                super.onSuccess(key, entity)
                response.onSuccess(key, entity)
            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                response.onFailed(throwable.message)
            }
        })
    }

    /**
     * 经纪人管理
     */
    fun shopList(
        shopListRequest: ShopListRequest,
        currentPage: Int, pageSize: Int,
        response: ListCacheResponseAdapter<ShopListResp, RespEntity<Wrap<ShopListResp>>, String>
    ) {

        // Only paging goes into the key; the filters inside shopListRequest are not part of it, so
        // two requests with different filters but the same page and size yield the same key.
        val map = hashMapOf(Pair("currentPage", currentPage.toString())).also {
            it["pageSize"] = pageSize.toString()
        }
        // The path string keeps this list's keys apart from the circle and trial circle lists,
        // which use the same paging map.
        val key = getCacheKeyPost("caibin/mine/broker/shop/list", map)
        // shopListRequest is sent as part of the shopList call itself, together with currentPage
        // and pageSize.
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .shopList(shopListRequest, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<List<ShopListResp>, RespEntity<Wrap<ShopListResp>>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                // As with the withdrawal list, requestingEntity is a List<ShopListResp> because
                // the adapter is the list-based one.
                override fun onRequesting(disposable: Disposable, requestingEntity: List<ShopListResp>) {
                    super.onRequesting(disposable, requestingEntity)
                    response.onRequesting(disposable, requestingEntity)
                }

                override fun onSuccess(key: String, entity: RespEntity<Wrap<ShopListResp>>) {
                    super.onSuccess(key, entity)
                    response.onSuccess(key, entity)
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    response.onFailed(throwable.message)
                }
            })
    }

    /**
     * 居间人管理
     */
    fun circleList(
        shopListRequest: ShopListRequest,
        currentPage: Int, pageSize: Int,
        response: ListCacheResponseAdapter<ShopListResp, RespEntity<Wrap<ShopListResp>>, String>
    ) {
        // Same key layout as shopList: currentPage and pageSize only, with shopListRequest
        // excluded from the key.
        val map = hashMapOf(Pair("currentPage", currentPage.toString())).also {
            it["pageSize"] = pageSize.toString()
        }
        // Differs from shopList only in this path and in calling circleList on the Api, so the two
        // lists never share a key.
        val key = getCacheKeyPost("caibin/mine/broker/circle/list", map)
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .circleList(shopListRequest, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<List<ShopListResp>, RespEntity<Wrap<ShopListResp>>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(
                    disposable: Disposable,
                    requestingEntity: List<ShopListResp>
                ) {
                    super.onRequesting(disposable, requestingEntity)
                    response.onRequesting(disposable, requestingEntity)
                }

                override fun onSuccess(key: String, entity: RespEntity<Wrap<ShopListResp>>) {
                    super.onSuccess(key, entity)
                    response.onSuccess(key, entity)
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    response.onFailed(throwable.message)
                }
            })
    }

    /**
     * 试用居间人
     */
    fun trialCircleList(
        shopListRequest: ShopListRequest,
        currentPage: Int, pageSize: Int,
        response: ListCacheResponseAdapter<ShopListResp, RespEntity<Wrap<ShopListResp>>, String>
    ) {
        // The trial circle list again keys on paging alone; for page 1 and size 10 the map is
        // {currentPage=1, pageSize=10}.
        val map = hashMapOf(Pair("currentPage", currentPage.toString())).also {
            it["pageSize"] = pageSize.toString()
        }
        // This distinct path is all that separates these keys from the shop and circle list keys
        // for the same page.
        val key = getCacheKeyPost("caibin/mine/broker/trialCircle/list", map)
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .trialCircleList(shopListRequest, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<List<ShopListResp>, RespEntity<Wrap<ShopListResp>>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(
                    disposable: Disposable,
                    requestingEntity: List<ShopListResp>
                ) {
                    super.onRequesting(disposable, requestingEntity)
                    response.onRequesting(disposable, requestingEntity)
                }

                override fun onSuccess(key: String, entity: RespEntity<Wrap<ShopListResp>>) {
                    super.onSuccess(key, entity)
                    response.onSuccess(key, entity)
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    response.onFailed(throwable.message)
                }
            })
    }

    /**
     * 收益报表
     */
    fun earningsReport(
        shopListRequest: ShopListRequest,
        response: CacheResponseAdapter<EarBean, RespEntity<EarBean>, String>
    ) {
        // The key map is empty even though shopListRequest goes into the request, so every
        // earnings report built from this method gets the same key whatever filter is passed.
        val map = HashMap<String, String>()
        val key = getCacheKeyPost("caibin/mine/broker/earnings/report", map)
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .earningsReport(shopListRequest)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<EarBean, RespEntity<EarBean>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(disposable: Disposable, requestingEntity: EarBean) {
                    super.onRequesting(disposable, requestingEntity)
                    response.onRequesting(disposable, requestingEntity)
                }

                override fun onSuccess(key: String, entity: RespEntity<EarBean>) {
                    super.onSuccess(key, entity)
                    response.onSuccess(key, entity)
                }

                override fun onFailed(throwable: Throwable) {
                    super.onFailed(throwable)
                    response.onFailed(throwable.message)
                }
            })
    }

    /**
     * 我的客户
     */
    fun salesmanList(response: NCacheModelResponseAdapter<RespEntity<Wrap<List<SalesmanItem>>>, String>): Disposable {
      // Page 1 and size 10 are fixed here, so callers always get the first ten items; isNet(false)
      // is set in place of the activity name, and the returned Disposable lets the caller cancel
      // delivery.
      return HttpManager.request()
            .isNet(false)
            .get(Api::class.java, true)
            .salesmanList(1, 10)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 我的客户-详情
     */
    fun salesmanStatistics(
        id: Long,
        response: NCacheModelResponseAdapter<RespEntity<SalesmanDetail>, String>
    ): Disposable {
        // Fetches detail for the single id given; no caching or key is involved, only the direct
        // success and failure lambdas.
        return HttpManager.request()
            .isNet(false)
            .get(Api::class.java, true)
            .salesmanStatistics(id)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 删除用户
     */
    fun deleteUser(
        userIds: Long,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        // Despite removing data, this goes through a GET request with userIds as its only
        // argument, and the caller gets a Disposable to dispose if the screen closes first.
        return HttpManager.request()
            .isNet(false)
            .get(Api::class.java, true)
            .deleteUser(userIds)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }


    /**
     * 获取分销商二维码
     */
    fun saleManQrCode(response: NCacheModelResponseAdapter<RespEntity<SalesmanCode>, String>): Disposable {
        // Unlike the neighbouring methods this sets actName instead of isNet(false) before the GET
        // request.
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .saleManQrCode()
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 审核中用户列表
     */
    fun salesmanApply(
        account: String,
        currentPage: Int,
        pageSize: Int,
        response: NCacheModelResponseAdapter<RespEntity<Wrap<SalesmanListItem>>, String>
    ): Disposable {
        // account, currentPage and pageSize are passed straight to salesmanApply; the response
        // wraps a Wrap of SalesmanListItem so paging details arrive with the items.
        return HttpManager.request()
            .isNet(false)
            .get(Api::class.java, true)
            .salesmanApply(account, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 通过/拒绝分销商审核
     */
    fun salesmanAudit(
        salesmanAuditRequest: SalesmanAuditRequest,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        // The audit request body is sent by POST with isNet(false); the result is only a
        // RespEntity<String>, passed as is to onSuccess.
        return HttpManager.request()
            .isNet(false)
            .post(Api::class.java, true)
            .salesmanAudit(salesmanAuditRequest)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }


    /**
     * 获取经纪人二维码
     */
    fun brokerQrCode(response: NCacheModelResponseAdapter<RespEntity<SalesmanCode>, String>): Disposable {
        // Mirrors saleManQrCode but uses a POST call and the broker endpoint, returning the same
        // SalesmanCode type.
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .brokerQrCode()
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 升级合伙人信息
     */
    fun recomeInfo(response: NCacheModelResponseAdapter<RespEntity<PayPartner>, String>): Disposable {
        // Takes no arguments and posts with the activity name set, delivering PayPartner data to
        // the adapter.
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .recomeInfo()
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 经纪人升级支付
     */
    fun brokerPay(
        payPartnerReq: PayPartnerReq,
        response: NCacheModelResponseAdapter<RespEntity<CouponBuy>, String>
    ): Disposable {
        // Posts payPartnerReq and returns a CouponBuy inside the RespEntity; as with every
        // direct-subscribe method, nothing is cached and failures give only the message.
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .brokerPay(payPartnerReq)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 获取邀请列表统计
     */
    fun inviteCount(
        shopListRequest: ShopListRequest,
        response: NCacheModelResponseAdapter<RespEntity<AmtInfo>, String>
    ): Disposable {
        // The summary for the invite list is requested with the same ShopListRequest type the list
        // methods use, and is returned as AmtInfo.
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .inviteCount(shopListRequest)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }

    /**
     * 获取邀请列表
     */
    fun inviteList(
        shopListRequest: ShopListRequest,
        currentPage: Int,
        pageSize: Int,
        response: NCacheModelResponseAdapter<RespEntity<Wrap<AmtInfoList>>, String>
    ): Disposable {
        // Pages through invites with shopListRequest plus currentPage and pageSize, and returns
        // the Disposable so the caller can stop a page load that is no longer needed.
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .inviteList(shopListRequest, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe({ response.onSuccess(it) }, { response.onFailed(it.message) })
    }



}
