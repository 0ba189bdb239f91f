/*
 * Presenter that runs statistics, bill, order, shop and broker requests through StatisticsModeImpl
 * and turns each response into a callback on the IBaseNetResp view. Cached requests use
 * CacheResponseAdapter or ListCacheResponseAdapter. For these, onRequesting can hand the view a
 * stored copy flagged true, and onSuccess stores the fresh data with setCache before handing it
 * over flagged false. Uncached requests use NCacheModelResponseAdapter, and only those calls pass
 * their returned subscription to addDisposable. Failures reach view.onFailed with 1 when the
 * presenter rejects a received response and 2 when the adapter's own onFailed fires.
 */
package com.zalnovio.cbds.module.statistics.presenter

import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.CacheResponseAdapter
import com.zalnovio.cbds.base.IBaseNetResp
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
import com.zalnovio.cbds.module.statistics.bean.SalesmanWrap
import com.zalnovio.cbds.module.statistics.bean.ShopListRequest
import com.zalnovio.cbds.module.statistics.bean.ShopListResp
import com.zalnovio.cbds.module.statistics.bean.TeamCenter
import com.zalnovio.cbds.module.statistics.bean.WithdrawRecord
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.module.statistics.bean.WrapBill
import com.zalnovio.cbds.module.statistics.bean.WrapRecord
import com.zalnovio.cbds.module.statistics.contact.StatisticsContact
import com.zalnovio.cbds.module.statistics.mode.StatisticsModeImpl
import com.zalnovio.cbds.net.bean.RespEntity

import io.reactivex.disposables.Disposable

/**
 * Takes the view twice, once for BasePresenter and once for its own field. actName goes to the
 * model before any request can be made.
 */
class StatisticsPresenterImpl(view: IBaseNetResp, actName: String) :
    BasePresenter<IBaseNetResp>(view), StatisticsContact.StatisticsPresenter {


    /**
     * This private field shadows the constructor parameter. Every `view` inside the anonymous
     * adapters below resolves to it, so all results go to the same view that BasePresenter was
     * given.
     */
    private var view = view

    /**
     * One model instance per presenter, so every request made by this presenter shares the same
     * actName.
     */
    var mode: StatisticsModeImpl = StatisticsModeImpl()

    init {
        // Runs at construction, so the model already carries actName when the first request method
        // is called.
        mode.actName = actName
    }


    /**
     * Paged bill request. The view receives only the inner list of the first group in
     * WrapBill.list. The first argument to view.onSuccess is a fixed tag string, and viewMode is
     * passed through unchanged. No value is returned, and the subscription given to onRequesting
     * goes only to super.
     */
    override fun getBills(viewMode: String, type: Int, mouth: String, category: String, currentPage: Int, pageSize: Int) {
        mode.getBills(
            type,
            mouth,
            category,
            currentPage,
            pageSize,
            object : CacheResponseAdapter<WrapBill, RespEntity<WrapBill>, String>() {
                // Relays the adapter's own empty signal straight to the view.
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    view.onEmptyStatusResponse()
                }

                // Stored data is shown before the network answer arrives, but only when isCache()
                // is true and the stored WrapBill has at least one group.
                override fun onRequesting(disposable: Disposable?, cache: WrapBill) {
                    super.onRequesting(disposable, cache)
                    // Only group 0 is displayed. For example, a cached WrapBill with three groups
                    // shows just the items of list[0]; groups 1 and 2 stay in the cache but reach
                    // no view.
                    if (isCache() && cache.list.size > 0) {
                        if (cache.list.get(0) as WrapBill.ListBeanX != null)
                            view.onSuccess(
                                "caibin/user/bill/list",
                                viewMode,
                                true,
                                cache.list.get(0).list
                            )
                    }
                }

                // Handles the network answer after super.onSuccess has run.
                override fun onSuccess(
                    key: String,
                    respEntity: RespEntity<WrapBill>
                ) {
                    super.onSuccess(key, respEntity)
                    // A non-zero code skips caching entirely and reports onFailed(1, msg). Any
                    // earlier cached display is left as it was.
                    if (respEntity.code == 0) {
                        if (respEntity.data != null) {
                            // The whole WrapBill is stored under the adapter's key, including any
                            // groups past the first. This happens even when the list is empty, so
                            // an empty result replaces an older cached one.
                            setCache(key, respEntity.data)
                            // Mirrors the cache path. With two groups in the response, only the
                            // first group's items go to the view, flagged false.
                            if (respEntity.data.list.size > 0) {
                                if (respEntity.data.list.get(0) as WrapBill.ListBeanX != null)
                                    view.onSuccess(
                                        "caibin/user/bill/list", viewMode,
                                        false,
                                        respEntity.data.list.get(0).list
                                    )
                            } else {
                                // An empty group list always reports empty, whatever viewMode is.
                                view.onEmptyStatusResponse()
                            }
                        } else if (viewMode == MODE_UPDATE) {
                            // A code-0 response with null data reports empty only when viewMode
                            // equals MODE_UPDATE. In any other mode, the view gets no callback at
                            // all for this response.
                            view.onEmptyStatusResponse()
                        }
                    } else {
                        view.onFailed(1, respEntity.msg)
                    }
                }

                // Network or adapter failure. super runs first, then the view gets code 2 with the
                // adapter's message, which may be null.
                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    view.onFailed(2, s)
                }
            }
        )
    }

    /**
     * Paged order query with filter strings forwarded to the model in the same order. Results are
     * delivered as WrapRecord.records under their own tag.
     */
    override fun getOrders(
        viewMode: String,
        teamType: Int,
        status: String,
        source: String,
        csStatus: String,
        orderNum: String,
        current: Int,
        size: Int
    ) {
        mode.getOrders(
            teamType,
            status,
            source,
            csStatus,
            orderNum,
            current,
            size,
            object : CacheResponseAdapter<WrapRecord, RespEntity<WrapRecord>, String>() {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    view.onEmptyStatusResponse()
                }

                // Unlike getBills, the cached records are forwarded whenever isCache() is true,
                // even if the list is empty.
                override fun onRequesting(disposable: Disposable?, cache: WrapRecord) {
                    super.onRequesting(disposable, cache)
                    if (isCache()) {
                        view.onSuccess(
                            "api/all/order/list", viewMode,
                            true,
                            cache.records
                        )
                    }
                }

                // Code 0 with data is cached before the emptiness check, so an empty page still
                // overwrites the stored WrapRecord.
                override fun onSuccess(key: String, respEntity: RespEntity<WrapRecord>) {
                    super.onSuccess(key, respEntity)
                    if (respEntity.code == 0) {
                        if (respEntity.data != null) {
                            setCache(key, respEntity.data)
                            // Non-empty records go to the view flagged false.
                            if (respEntity.data.records.size > 0) {
                                view.onSuccess(
                                    "api/all/order/list", viewMode,
                                    false,
                                    respEntity.data.records
                                )
                            } else if (viewMode == MODE_UPDATE) {
                                // Empty records report empty only when viewMode equals
                                // MODE_UPDATE. In other modes, for example when loading a further
                                // page, the view receives nothing for this response.
                                view.onEmptyStatusResponse()
                            }
                        } else {
                            // Null data under code 0 always reports empty here. This is the
                            // reverse of getBills, where empty data was unconditional and null
                            // data depended on the mode.
                            view.onEmptyStatusResponse()
                        }
                    } else {
                        // A server-side rejection reaches the view as code 1 with the response
                        // message.
                        view.onFailed(1, respEntity.msg)
                    }
                }

                // Transport or adapter failure, reported as code 2.
                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    view.onFailed(2, s)
                }
            }
        )
    }

    /**
     * Paged withdrawal history. It uses the list-caching adapter, so both the cache and the view
     * deal in List<WithdrawRecord> rather than the Wrap around it.
     */
    override fun getWithdrawalRecord(viewMode: String, currentPage: Int, pageSize: Int) {
        mode.getWithdrawalRecord(currentPage, pageSize, object : ListCacheResponseAdapter<WithdrawRecord, RespEntity<Wrap<WithdrawRecord>>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            // Cached rows are shown only when isCache() is true and at least one row is stored.
            override fun onRequesting(disposable: Disposable?, cache: List<WithdrawRecord>) {
                super.onRequesting(disposable, cache)
                if (isCache() && cache.size > 0) {
                    view.onSuccess(
                        "caibin/withdrawal/record", viewMode,
                        true,
                        cache
                    )
                }
            }

            override fun onSuccess(
                key: String,
                respEntity: RespEntity<Wrap<WithdrawRecord>>
            ) {
                super.onSuccess(key, respEntity)
                if (respEntity.code == 0) {
                    if (respEntity.data != null) {
                        // Only data.list is stored, not the Wrap, because this adapter's cache
                        // type is the element list. Empty lists are stored too.
                        setCache(key, respEntity.data.list)
                        if (respEntity.data.list.size > 0) {
                            // Non-empty fresh rows are delivered flagged false with the caller's
                            // viewMode.
                            view.onSuccess(
                                "caibin/withdrawal/record", viewMode,
                                false,
                                respEntity.data.list
                            )
                        } else if (viewMode == MODE_UPDATE) {
                            // Same rule as getOrders: an empty page reports empty only in
                            // MODE_UPDATE mode; otherwise nothing reaches the view.
                            view.onEmptyStatusResponse()
                        }
                    } else {
                        view.onEmptyStatusResponse()
                    }
                } else {
                    view.onFailed(1, respEntity.msg)
                }
            }

            override fun onFailed(s: String?) {
                super.onFailed(s)
                view.onFailed(2, s)
            }
        })
    }

    /**
     * Single-object summary with no paging and no view mode from the caller; every callback uses
     * MODE_UPDATE.
     */
    fun teamCentreStatistics() {
        mode.teamCentreStatistics(object : CacheResponseAdapter<TeamCenter, RespEntity<TeamCenter>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            // Does not consult isCache(). Whatever TeamCenter the adapter passes is forwarded to
            // the view flagged true.
            override fun onRequesting(disposable: Disposable?, cache: TeamCenter) {
                super.onRequesting(disposable, cache)
                view.onSuccess(
                    "caibin/mine/broker/teamCentre/statistics", MODE_UPDATE,
                    true,
                    cache
                )
            }

            // Code 0 with data is cached and shown; code 0 with null data reports empty; any other
            // code reports failure 1.
            override fun onSuccess(key: String, respEntity: RespEntity<TeamCenter>) {
                super.onSuccess(key, respEntity)
                if (respEntity.code == 0) {
                    if (respEntity.data != null) {
                        setCache(key, respEntity.data)
                        view.onSuccess(
                            "caibin/mine/broker/teamCentre/statistics", MODE_UPDATE,
                            false,
                            respEntity.data
                        )
                    } else {
                        view.onEmptyStatusResponse()
                    }
                } else {
                    view.onFailed(1, respEntity.msg)
                }
            }

            // Adapter failure, reported as code 2.
            override fun onFailed(s: String?) {
                super.onFailed(s)
                view.onFailed(2, s)
            }
        })
    }

    /**
     * Paged shop list filtered by ShopListRequest. circleList and trialCircleList below repeat
     * this exact flow with a different model call and tag.
     */
    fun shopList(
        viewMode: String,
        shopListRequest: ShopListRequest,
        currentPage: Int,
        pageSize: Int
    ) {
        mode.shopList(shopListRequest, currentPage, pageSize, object : ListCacheResponseAdapter<ShopListResp, RespEntity<Wrap<ShopListResp>>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            // Forwards the cached list flagged true without checking isCache() or its size, so an
            // empty stored list reaches the view as a success.
            override fun onRequesting(disposable: Disposable?, cache: List<ShopListResp>) {
                super.onRequesting(disposable, cache)
                view.onSuccess(
                    "caibin/mine/broker/shop/list", viewMode,
                    true,
                    cache
                )
            }

            override fun onSuccess(
                key: String,
                respEntity: RespEntity<Wrap<ShopListResp>>
            ) {
                super.onSuccess(key, respEntity)
                if (respEntity.code == 0) {
                    // Both the Wrap and its list must be non-null. An empty but non-null list
                    // still counts as success and is cached and delivered.
                    if (respEntity.data != null && respEntity.data.list != null) {
                        setCache(key, respEntity.data.list)
                        view.onSuccess(
                            "caibin/mine/broker/shop/list", viewMode,
                            false,
                            respEntity.data.list
                        )
                    } else {
                        // A missing payload under code 0 is reported as failure 1, not as empty.
                        // The message is whatever the response carried with code 0.
                        view.onFailed(1, respEntity.msg)
                    }
                } else {
                    view.onFailed(1, respEntity.msg)
                }
            }

            // Adapter failure, reported as code 2.
            override fun onFailed(s: String?) {
                super.onFailed(s)
                view.onFailed(2, s)
            }
        })
    }

    /**
     * Same flow as shopList, with a circle list request and its own tag. Null data or list under
     * code 0 gives onFailed(1, msg).
     */
    fun circleList(
        viewMode: String,
        shopListRequest: ShopListRequest,
        currentPage: Int,
        pageSize: Int
    ) {
        // Cached rows are forwarded unconditionally in onRequesting, as in shopList.
        mode.circleList(shopListRequest, currentPage, pageSize, object : ListCacheResponseAdapter<ShopListResp, RespEntity<Wrap<ShopListResp>>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            override fun onRequesting(disposable: Disposable?, cache: List<ShopListResp>) {
                super.onRequesting(disposable, cache)
                view.onSuccess(
                    "caibin/mine/broker/circle/list", viewMode,
                    true,
                    cache
                )
            }

            override fun onSuccess(
                key: String,
                respEntity: RespEntity<Wrap<ShopListResp>>
            ) {
                super.onSuccess(key, respEntity)
                if (respEntity.code == 0) {
                    // Both null checks are needed before setCache, which stores only the list.
                    if (respEntity.data != null && respEntity.data.list != null) {
                        setCache(key, respEntity.data.list)
                        view.onSuccess(
                            "caibin/mine/broker/circle/list", viewMode,
                            false,
                            respEntity.data.list
                        )
                    } else {
                        view.onFailed(1, respEntity.msg)
                    }
                } else {
                    view.onFailed(1, respEntity.msg)
                }
            }

            override fun onFailed(s: String?) {
                super.onFailed(s)
                view.onFailed(2, s)
            }
        })
    }

    /**
     * Third copy of the shopList flow, backed by mode.trialCircleList with a trial circle tag.
     */
    fun trialCircleList(
        viewMode: String,
        shopListRequest: ShopListRequest,
        currentPage: Int,
        pageSize: Int
    ) {
        mode.trialCircleList(
            shopListRequest,
            currentPage,
            pageSize,
            object : ListCacheResponseAdapter<ShopListResp, RespEntity<Wrap<ShopListResp>>, String>() {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    view.onEmptyStatusResponse()
                }

                // No isCache() or size check here either, so any cached list reaches the view
                // flagged true.
                override fun onRequesting(disposable: Disposable?, cache: List<ShopListResp>) {
                    super.onRequesting(disposable, cache)
                    view.onSuccess(
                        "caibin/mine/broker/trialCircle/list", viewMode,
                        true,
                        cache
                    )
                }

                override fun onSuccess(
                    key: String,
                    respEntity: RespEntity<Wrap<ShopListResp>>
                ) {
                    super.onSuccess(key, respEntity)
                    if (respEntity.code == 0) {
                        // A non-null list, even an empty one, is cached and delivered. A null Wrap
                        // or list becomes failure 1.
                        if (respEntity.data != null && respEntity.data.list != null) {
                            setCache(key, respEntity.data.list)
                            view.onSuccess(
                                "caibin/mine/broker/trialCircle/list", viewMode,
                                false,
                                respEntity.data.list
                            )
                        } else {
                            view.onFailed(1, respEntity.msg)
                        }
                    } else {
                        view.onFailed(1, respEntity.msg)
                    }
                }

                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    view.onFailed(2, s)
                }
            })
    }

    /**
     * Earnings summary for the given filter, delivered as a single EarBean with MODE_UPDATE.
     */
    fun earningsReport(shopListRequest: ShopListRequest) {
        mode.earningsReport(
            shopListRequest,
            object : CacheResponseAdapter<EarBean, RespEntity<EarBean>, String>() {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    view.onEmptyStatusResponse()
                }

                // The cached EarBean is forwarded unconditionally, flagged true.
                override fun onRequesting(disposable: Disposable?, cache: EarBean) {
                    super.onRequesting(disposable, cache)
                    view.onSuccess(
                        "caibin/mine/broker/earnings/report", MODE_UPDATE,
                        true,
                        cache
                    )
                }

                override fun onSuccess(key: String, respEntity: RespEntity<EarBean>) {
                    super.onSuccess(key, respEntity)
                    if (respEntity.code == 0) {
                        // Unlike teamCentreStatistics, null data under code 0 is treated as
                        // failure 1 rather than as empty.
                        if (respEntity.data != null) {
                            setCache(key, respEntity.data)
                            view.onSuccess(
                                "caibin/mine/broker/earnings/report", MODE_UPDATE,
                                false,
                                respEntity.data
                            )
                        } else {
                            view.onFailed(1, respEntity.msg)
                        }
                    } else {
                        view.onFailed(1, respEntity.msg)
                    }
                }

                // Adapter failure, reported as code 2.
                override fun onFailed(s: String?) {
                    super.onFailed(s)
                    view.onFailed(2, s)
                }
            })
    }

    /**
     * Uncached request. Its subscription is passed to addDisposable, like the calls below.
     */
    fun salesmanList() {
        // Nothing is cached, so the view sees only the fresh result flagged false. A null result
        // is dropped by the ?.let below and produces no callback.
        addDisposable(mode.salesmanList(object : NCacheModelResponseAdapter<RespEntity<Wrap<List<SalesmanItem>>>, String>() {
            override fun onSuccess(result: RespEntity<Wrap<List<SalesmanItem>>>?) {
                super.onSuccess(result)
                result?.let {
                    // The view always receives a list for code 0, possibly empty. It never
                    // receives onEmptyStatusResponse from this method.
                    if (it.code == 0) {
                        val list: MutableList<SalesmanWrap> = ArrayList()
                        // A null data from a code-0 response yields an empty list.
                        if (it.data != null && it.data.list.size > 0) {
                            // Each inner list with at least one member whose uuid is non-null
                            // adds one SalesmanWrap. Inner lists with no such member are dropped.
                            it.data.list.forEach { items ->
                                if (items.any { item -> item.uuid != null }) {
                                    // The whole inner list is wrapped, including members with a
                                    // null uuid. For example, [[a(null)], [b(5), c(null)]] gives
                                    // one SalesmanWrap holding [b, c].
                                    list.add(SalesmanWrap(items))
                                }
                            }
                        }

                        // Delivers the filtered wrappers flagged false with MODE_UPDATE, even when
                        // the list is empty.
                        view.onSuccess(
                            "caibin/mine/broker/business/user/list", MODE_UPDATE,
                            false,
                            list
                        )
                    } else {
                        view.onFailed(1, it.msg)
                    }
                }
            }

            // Adapter failure, reported as code 2, the same as in the cached methods.
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Fetches one salesman's detail by id. For code 0, it.data goes to the view as is, null
     * included.
     */
    fun salesmanStatistics(id: Long) {
        addDisposable(mode.salesmanStatistics(id,
            object : NCacheModelResponseAdapter<RespEntity<SalesmanDetail>, String>() {
                override fun onSuccess(result: RespEntity<SalesmanDetail>?) {
                    super.onSuccess(result)
                    // A null result ends here silently; neither onSuccess nor onFailed reaches the
                    // view.
                    result?.let {
                        if (it.code == 0) {
                            view.onSuccess(
                                "caibin/mine/broker/business/user/statistics", MODE_UPDATE,
                                false,
                                it.data
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }


    /**
     * Deletes a salesman by id. For code 0, the view gets the String payload, which may be null,
     * under the delete tag.
     */
    fun deleteUser(id: Long) {
        addDisposable(mode.deleteUser(id,
            object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
                override fun onSuccess(result: RespEntity<String>?) {
                    super.onSuccess(result)
                    // Only code 0 counts as success; any other code reports failure 1 with the
                    // server message.
                    result?.let {
                        if (it.code == 0) {
                            view.onSuccess(
                                "caibin/mine/broker/business/delete/user", MODE_UPDATE,
                                false,
                                it.data
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }


    /**
     * Requests the salesman invite QR data. brokerQrCode follows the same shape and payload type
     * but uses a different model call and tag.
     */
    fun saleManQrCode() {
        addDisposable(mode.saleManQrCode(object : NCacheModelResponseAdapter<RespEntity<SalesmanCode>, String>() {
            override fun onSuccess(result: RespEntity<SalesmanCode>?) {
                super.onSuccess(result)
                result?.let {
                    // code 0 forwards it.data unchanged, with no null check, flagged false.
                    if (it.code == 0) {
                        view.onSuccess(
                            "caibin/mine/broker/broker/invite/saleMan/qrcode", MODE_UPDATE,
                            false,
                            it.data
                        )
                    } else {
                        view.onFailed(1, it.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Paged salesman applications for an account. The caller's modeType is forwarded as the view
     * mode instead of MODE_UPDATE.
     */
    fun salesmanApply(
        modeType: String,
        account: String,
        currentPage: Int,
        pageSize: Int
    ) {
        addDisposable(mode.salesmanApply(account,
            currentPage,
            pageSize,
            object : NCacheModelResponseAdapter<RespEntity<Wrap<SalesmanListItem>>, String>() {
                override fun onSuccess(result: RespEntity<Wrap<SalesmanListItem>>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 0) {
                            // Delivers it.data.list directly. There is no separate empty callback,
                            // so an empty page arrives as a successful empty list.
                            view.onSuccess(
                                "caibin/mine/broker/broker/salesman/apply", modeType,
                                false,
                                it.data.list
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }

    /**
     * Submits an audit decision. A code-0 reply passes the String payload through.
     */
    fun salesmanAudit(salesmanAuditRequest: SalesmanAuditRequest) {
        addDisposable(mode.salesmanAudit(salesmanAuditRequest,
            object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
                override fun onSuccess(result: RespEntity<String>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 0) {
                            // The view gets the audit tag with MODE_UPDATE, so it can tell this
                            // success apart from the other requests sharing the view.
                            view.onSuccess(
                                "caibin/mine/broker/broker/salesman/audit", MODE_UPDATE,
                                false,
                                it.data
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }

    /**
     * Broker recommendation QR data. It has the same callback shape as saleManQrCode but a
     * separate tag, so the view can route the two.
     */
    fun brokerQrCode() {
        addDisposable(mode.brokerQrCode(object : NCacheModelResponseAdapter<RespEntity<SalesmanCode>, String>() {
            override fun onSuccess(result: RespEntity<SalesmanCode>?) {
                super.onSuccess(result)
                result?.let {
                    if (it.code == 0) {
                        view.onSuccess(
                            "caibin/mine/broker/recommend/broker/qrcode", MODE_UPDATE,
                            false,
                            it.data
                        )
                    } else {
                        view.onFailed(1, it.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Loads PayPartner data. code 0 forwards it.data; any other code gives failure 1.
     */
    fun recomeInfo() {
        addDisposable(mode.recomeInfo(object : NCacheModelResponseAdapter<RespEntity<PayPartner>, String>() {
            override fun onSuccess(result: RespEntity<PayPartner>?) {
                super.onSuccess(result)
                result?.let {
                    if (it.code == 0) {
                        view.onSuccess(
                            "caibin/mine/broker/recome/info", MODE_UPDATE,
                            false,
                            it.data
                        )
                    } else {
                        view.onFailed(1, it.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Sends the payment request and, on code 0, hands the CouponBuy payload to the view under the
     * pay tag.
     */
    fun brokerPay(payPartnerReq: PayPartnerReq) {
        addDisposable(mode.brokerPay(payPartnerReq,
            object : NCacheModelResponseAdapter<RespEntity<CouponBuy>, String>() {
                override fun onSuccess(result: RespEntity<CouponBuy>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 0) {
                            // A payment result that did not succeed has a non-zero code and goes
                            // to onFailed(1, msg); nothing here retries.
                            view.onSuccess(
                                "caibin/mine/broker/pay", MODE_UPDATE,
                                false,
                                it.data
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }

    /**
     * Count query filtered by a ShopListRequest despite the parameter's name. The AmtInfo payload
     * is forwarded on code 0.
     */
    fun inviteCount(payPartnerReq: ShopListRequest) {
        addDisposable(mode.inviteCount(payPartnerReq,
            object : NCacheModelResponseAdapter<RespEntity<AmtInfo>, String>() {
                override fun onSuccess(result: RespEntity<AmtInfo>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 0) {
                            view.onSuccess(
                                "caibin/mine/broker/invite/count", MODE_UPDATE,
                                false,
                                it.data
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }

    /**
     * Paged invite list. The caller's sMode is passed through as the view mode, as in
     * salesmanApply.
     */
    fun inviteList(
        sMode: String,
        payPartnerReq: ShopListRequest,
        currentPage: Int,
        pageSize: Int
    ) {
        addDisposable(mode.inviteList(payPartnerReq,
            currentPage,
            pageSize,
            object : NCacheModelResponseAdapter<RespEntity<Wrap<AmtInfoList>>, String>() {
                override fun onSuccess(result: RespEntity<Wrap<AmtInfoList>>?) {
                    super.onSuccess(result)
                    result?.let {
                        if (it.code == 0) {
                            // Only the rows in it.data.list reach the view; the rest of the Wrap
                            // is not passed on.
                            view.onSuccess(
                                "caibin/mine/broker/invite/list", sMode,
                                false,
                                it.data.list
                            )
                        } else {
                            view.onFailed(1, it.msg)
                        }
                    }
                }

                // Adapter failure, reported as code 2, the same code every method in this class
                // uses for this case.
                override fun onFailed(exception: String?) {
                    super.onFailed(exception)
                    view.onFailed(2, exception)
                }
            }))
    }


}
