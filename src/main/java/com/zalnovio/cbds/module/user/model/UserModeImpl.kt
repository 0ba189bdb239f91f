// With CACHE a List, onRequesting(CACHE) and onRequesting(List<CACHE>) share one JVM method, which serves both.
@file:Suppress("ACCIDENTAL_OVERRIDE")

package com.zalnovio.cbds.module.user.model

import com.zalnovio.cbds.base.BaseModel
import com.zalnovio.cbds.base.CacheResponseAdapter
import com.zalnovio.cbds.base.ListCacheResponseAdapter
import com.zalnovio.cbds.base.NCacheModelResponseAdapter
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.module.store.bean.AddVipCardList2
import com.zalnovio.cbds.module.user.bean.AddVipCardList
import com.zalnovio.cbds.module.user.bean.ApplyShopRequest
import com.zalnovio.cbds.module.user.bean.CircleDetails
import com.zalnovio.cbds.module.user.bean.CircleEarnings
import com.zalnovio.cbds.module.user.bean.Clerk
import com.zalnovio.cbds.module.user.bean.ClerkDetailed
import com.zalnovio.cbds.module.user.bean.Commission
import com.zalnovio.cbds.module.user.bean.EditVipCardReq
import com.zalnovio.cbds.module.user.bean.MeAllVipCard
import com.zalnovio.cbds.module.user.bean.MeInfo
import com.zalnovio.cbds.module.user.bean.MemberDetail
import com.zalnovio.cbds.module.user.bean.OpenShopRequest
import com.zalnovio.cbds.module.user.bean.SelTic
import com.zalnovio.cbds.module.user.bean.ShopManagerResponse
import com.zalnovio.cbds.module.user.bean.ToolBuyRequest
import com.zalnovio.cbds.module.user.bean.ToolBuyResponse
import com.zalnovio.cbds.module.user.bean.ToolPrice
import com.zalnovio.cbds.module.user.bean.VipCard
import com.zalnovio.cbds.module.user.bean.VipCardList3Req
import com.zalnovio.cbds.module.user.bean.VipUserInfo
import com.zalnovio.cbds.module.user.contact.UserContact
import com.zalnovio.cbds.net.Api
import com.zalnovio.cbds.net.HttpManager
import com.zalnovio.cbds.net.bean.RespEntity
import com.zalnovio.cbds.net.config.ThreadHelp
import com.zalnovio.cbds.net.config.XObserverAdapter
import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean
import io.reactivex.disposables.Disposable

/**
 * Wraps the user module's Api endpoints in callback adapters, and each method builds one
 * HttpManager request chain, applies ThreadHelp.toMain() and subscribes. Two patterns run through
 * it. Cache-keyed methods compute a key with getCacheKeyGet from a path string and a parameter
 * map, subscribe an XObserverAdapter built with that key, and forward its four callbacks to a
 * CacheResponseAdapter or ListCacheResponseAdapter after calling super. Plain methods subscribe
 * two lambdas and return the Disposable, forwarding only success and failure to an
 * NCacheModelResponseAdapter. The class holds no fields of its own, so its methods can be called
 * in any order, and actName from BaseModel is set on most chains.
 */
class UserModeImpl : BaseModel(), UserContact.UserMode {
    /**
     * Builds a key from the info path plus uuID, then fetches user info through the cached path.
     * Since the method returns nothing, the only Disposable the caller ever sees is the one handed
     * to onRequesting.
     */
    override fun getUserInfo(
        uuID: String,
        response: CacheResponseAdapter<MeInfo, RespEntity<MeInfo>, String>
    ) {
        // The map holds only the key inputs, while the request receives uuID directly. If
        // parameters change, the map and the getUserInfo call must be kept in step or the key will
        // stop matching the request.
        val map = HashMap<String, String>()
        map["uuID"] = uuID
        // The key is computed before the request and is passed only to the XObserverAdapter
        // constructor.
        val key = getCacheKeyGet("caibin/mine/index/info", map)

        HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .getUserInfo(uuID)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<MeInfo, RespEntity<MeInfo>>(key) {
                // Each override calls super first, so XObserverAdapter's own handling finishes
                // before the caller's adapter is told. Dropping a super call would skip that base
                // handling while still notifying the caller.
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                // The second argument has the adapter's first type parameter, MeInfo, and it is
                // passed to the caller unchanged together with the Disposable.
                override fun onRequesting(d: Disposable, cache: MeInfo) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                // Forwards the whole RespEntity rather than its payload, so status checks and
                // unwrapping stay with the caller.
                override fun onSuccess(key: String, listRespEntity: RespEntity<MeInfo>) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                // Only the message crosses over, and the Throwable itself is dropped. message is
                // nullable, for example for an exception built without one, so response.onFailed
                // receives a nullable String.
                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })
    }

    /**
     * Sends the open-shop request with no key and returns the subscription, so the caller owns
     * cancellation. Success delivers the raw RespEntity<String>, and failure delivers only the
     * nullable message.
     */
    override fun openShop(
        request: OpenShopRequest,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        // The chain order matters: setActName and get build the service, openShop creates the
        // call, and compose must come before subscribe so the transformer wraps the stream the
        // lambdas observe.
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .openShop(request)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Same shape as openShop, with ApplyShopRequest passed to Api.applyShop. Nothing is keyed or
     * cached here.
     */
    override fun applyShop(
        request: ApplyShopRequest,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .applyShop(request)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Fetches shop management data through the cached path.
     */
    override fun managerShop(response: CacheResponseAdapter<ShopManagerResponse, RespEntity<ShopManagerResponse>, String>) {

        val url = "caibin/shop/optimize/shopManger"
        val map = HashMap<String, String>()
        // The map is left empty, so the path string is the only key input, and every call shares
        // that same input.
        val key = getCacheKeyGet(url, map)

        HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .managerShop()
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<ShopManagerResponse, RespEntity<ShopManagerResponse>>(key) {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: ShopManagerResponse) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(key: String, listRespEntity: RespEntity<ShopManagerResponse>) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })

    }

    /**
     * Loads tool prices with no key. The returned Disposable is the only handle for cancelling the
     * request.
     */
    override fun toolPrice(response: NCacheModelResponseAdapter<RespEntity<ToolPrice>, String>): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .toolPrice()
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Submits toolBuyRequest through Api.toolBuy. The result is typed ToolBuyResponse, which is
     * distinct from the request type, and errors reach the caller as a nullable message.
     */
    override fun toolBuy(
        toolBuyRequest: ToolBuyRequest,
        response: NCacheModelResponseAdapter<RespEntity<ToolBuyResponse>, String>
    ): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .toolBuy(toolBuyRequest)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Unlike the plain methods above it, this one builds the service with post before calling
     * clerkAdd with id and status.
     */
    override fun clerkAdd(
        id: String, status: String,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .clerkAdd(id, status)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Loads one page of clerks. The observer's first type is List<Clerk>, which reaches
     * onRequesting, while onSuccess receives the paged Wrap<Clerk> response.
     */
    fun clerkList(
        status: String,
        currentPage: Int,
        pageSize: Int,
        response: ListCacheResponseAdapter<Clerk, RespEntity<Wrap<Clerk>>, String>
    ) {
        // The path feeds only the key, and the request goes through Api.clerkList with the same
        // three values.
        val url = "caibin/shop/clerk/list"
        val params = java.util.HashMap<String, String>()
        params["status"] = status
        // Numbers are stored as strings: currentPage 2 and pageSize 20 become "2" and "20".
        // Together with status, this gives each page its own key input.
        params["currentPage"] = currentPage.toString()
        params["pageSize"] = pageSize.toString()
        val key = getCacheKeyGet(url, params)

        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .clerkList(status, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<List<Clerk>, RespEntity<Wrap<Clerk>>>(key) {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                // Receives a plain List<Clerk> rather than the Wrap, and hands it to the
                // ListCacheResponseAdapter as is.
                override fun onRequesting(d: Disposable, cache: List<Clerk>) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                // The response is still the full paged wrapper, so the list shape seen in
                // onRequesting and the shape seen here differ.
                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<Wrap<Clerk>>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })
    }

    /**
     * Fetches one clerk's details through the cached path, with id as the only parameter.
     */
    fun clerkDetailed(
        id: String,
        response: CacheResponseAdapter<ClerkDetailed, RespEntity<ClerkDetailed>, String>
    ) {
        // The {id} placeholder stays literal in the path string, and the id travels in the map
        // instead. For id "7", the key inputs are the template plus the entry id=7.
        val url = "caibin/shop/clerk/details/{id}"
        val params = java.util.HashMap<String, String>()
        params["id"] = id
        // The key is ready before the chain starts, so the observer is constructed with it up
        // front.
        val key = getCacheKeyGet(url, params)
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .clerkDetails(id)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<ClerkDetailed, RespEntity<ClerkDetailed>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: ClerkDetailed) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<ClerkDetailed>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })
    }

    /**
     * Changes a clerk's status with id and status through a get-built service and returns the
     * Disposable. No key is built.
     */
    fun clerkOperation(
        id: String,
        status: String,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .clerkOperation(id, status)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Deletes a clerk by id with the same unkeyed shape, and the caller must keep the returned
     * Disposable to cancel it.
     */
    fun clerkDelete(
        id: String,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .clerkDelete(id)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Fetches user statistics, which arrive as UserStatisticsBean from the domain package.
     */
    fun getUserStatistics(
        response: CacheResponseAdapter<UserStatisticsBean, RespEntity<UserStatisticsBean>, String>
    ) {
        val url = "caibin/shop/coupon/statistics"
        val map = HashMap<String, String>()
        // The map is empty, so, as in managerShop, the path alone is the key input.
        val key = getCacheKeyGet(url, map)
        HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .getUserStatistics()
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<UserStatisticsBean, RespEntity<UserStatisticsBean>>(key) {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: UserStatisticsBean) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(key: String, listRespEntity: RespEntity<UserStatisticsBean>) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })
    }

    /**
     * Pages through Commission items. The observer's cached type is List<Commission>, while
     * onSuccess receives Wrap<Commission>.
     */
    fun getUserTodo(
        currentPage: Int,
        pageSize: Int,
        response: ListCacheResponseAdapter<Commission, RespEntity<Wrap<Commission>>, String>
    ) {
        // The same path string as getUserStatistics is used here, together with currentPage and
        // pageSize, to form the key input. The request itself is made by Api.getUserTodo.
        val url = "caibin/shop/coupon/statistics"
        val map = HashMap<String, String>()
        map["currentPage"] = currentPage.toString()
        map["pageSize"] = pageSize.toString()
        // For currentPage 1 and pageSize 10, the map passed in holds "1" and "10" beside the path.
        val key = getCacheKeyGet(url, map)
        HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .getUserTodo(currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<List<Commission>, RespEntity<Wrap<Commission>>>(key) {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: List<Commission>) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<Wrap<Commission>>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })

    }

    fun setUserTodo(
        todoId: Long, businessStatus: Int,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {
        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .setUserTodo(todoId, businessStatus)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })

    }

    /**
     * Loads circle details through the cached path on a post-built service.
     */
    fun circleDetail(
        response: CacheResponseAdapter<CircleDetails, RespEntity<CircleDetails>, String>
    ) {

        val url = "caibin/mine/circle/detail"
        val map = HashMap<String, String>()
        // The empty map leaves the path as the sole key input.
        val key = getCacheKeyGet(url, map)
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .circleDetail()
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<CircleDetails, RespEntity<CircleDetails>>(key) {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: CircleDetails) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<CircleDetails>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })

    }

    /**
     * Loads circle earnings for one category. The category goes both into the key map and into the
     * request.
     */
    fun countCategory(
        category: String,
        response: CacheResponseAdapter<CircleEarnings, RespEntity<CircleEarnings>, String>
    ) {
        // As with clerkDetailed, {category} stays literal in the path. For category "A", the map
        // holds category=A.
        val url = "caibin/mine/circle/count/{category}"
        val map = HashMap<String, String>()
        map["category"] = category
        val key = getCacheKeyGet(url, map)
        // Unlike most methods here, this chain calls isNet(false) and never calls setActName.
        HttpManager.request()
            .isNet(false)
            .post(Api::class.java, true)
            .circleCountCategory(category)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<CircleEarnings, RespEntity<CircleEarnings>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: CircleEarnings) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<CircleEarnings>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })

    }

    /**
     * Same flow as circleDetail, but against Api.brokerDetail and its own path. Both return
     * CircleDetails, so one adapter type serves either.
     */
    fun brokerDetail(
        response: CacheResponseAdapter<CircleDetails, RespEntity<CircleDetails>, String>
    ) {
        val url = "caibin/mine/broker/detail"
        val map = HashMap<String, String>()
        val key = getCacheKeyGet(url, map)
        HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .brokerDetail()
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<CircleDetails, RespEntity<CircleDetails>>(key) {
                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: CircleDetails) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<CircleDetails>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })

    }

    /**
     * Broker counterpart of countCategory, taking a category and returning CircleEarnings.
     */
    fun brokerCountCategory(
        category: String,
        response: CacheResponseAdapter<CircleEarnings, RespEntity<CircleEarnings>, String>
    ) {
        val url = "caibin/mine/broker/count/{category}"
        val map = HashMap<String, String>()
        map["category"] = category
        val key = getCacheKeyGet(url, map)
        // It is also built with isNet(false) and no act name, matching countCategory rather than
        // the other methods.
        HttpManager.request()
            .isNet(false)
            .post(Api::class.java, true)
            .brokerCountCategory(category)
            .compose(ThreadHelp.toMain())
            .subscribe(object : XObserverAdapter<CircleEarnings, RespEntity<CircleEarnings>>(key) {

                override fun onEmptyStatusResponse() {
                    super.onEmptyStatusResponse()
                    response.onEmptyStatusResponse()
                }

                override fun onRequesting(d: Disposable, cache: CircleEarnings) {
                    super.onRequesting(d, cache)
                    response.onRequesting(d, cache)
                }

                override fun onSuccess(
                    key: String,
                    listRespEntity: RespEntity<CircleEarnings>
                ) {
                    super.onSuccess(key, listRespEntity)
                    response.onSuccess(key, listRespEntity)
                }

                override fun onFailed(e: Throwable) {
                    super.onFailed(e)
                    response.onFailed(e.message)
                }
            })

    }


    /**
     * Fetches the vip card list as a raw RespEntity<String>, leaving any reading of that string to
     * the caller.
     */
    fun vipCardList(
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .vipCardList()
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Fetches member detail typed as AddVipCardList with no parameters, unkeyed, and hands back
     * the Disposable.
     */
    fun memberDetail(
        response: NCacheModelResponseAdapter<RespEntity<AddVipCardList>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .memberDetail()
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Looks up a member card by cardId. The result type AddVipCardList2 comes from the store
     * module rather than the user module.
     */
    fun cartShopMemberCard(
        cardId: String,
        response: NCacheModelResponseAdapter<RespEntity<AddVipCardList2>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .cartShopMemberCard(cardId)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Passes both the request object and cardId to Api.receiveMemberCard on a get-built service,
     * and only a RespEntity<String> comes back.
     */
    fun receiveMemberCard(
        vipCardList3Req: VipCardList3Req,
        cardId: String,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .receiveMemberCard(vipCardList3Req, cardId)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Returns one page of cards as the whole Wrap<VipCard>, so the caller can read the paging
     * fields. Unlike clerkList and getUserTodo, it builds no key.
     */
    fun mineMemberCardList(
        currentPage: Int,
        pageSize: Int,
        response: NCacheModelResponseAdapter<RespEntity<Wrap<VipCard>>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .mineMemberCardList(currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Pages a gift list for one card and type. All four arguments reach Api.memberCardGiftList
     * unchanged, and the result arrives as Wrap<MeAllVipCard>.
     */
    fun memberCardGiftList(
        cardId: String,
        type: String,
        currentPage: Int,
        pageSize: Int,
        response: NCacheModelResponseAdapter<RespEntity<Wrap<MeAllVipCard>>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .memberCardGiftList(cardId, type, currentPage, pageSize)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Fetches VipUserInfo with no parameters and no key.
     */
    fun memberUserDetail(
        response: NCacheModelResponseAdapter<RespEntity<VipUserInfo>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .memberUserDetail()
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Posts the EditVipCardReq body to Api.vipCardAddOrEdit and returns the Disposable. The only
     * result is a RespEntity<String>.
     */
    fun vipCardAddOrEdit(
        editVipCardReq: EditVipCardReq,
        response: NCacheModelResponseAdapter<RespEntity<String>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .post(Api::class.java, true)
            .vipCardAddOrEdit(editVipCardReq)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Fetches the gift selection as SelTic, unkeyed, with failures reduced to their message.
     */
    fun selectGiftList(
        response: NCacheModelResponseAdapter<RespEntity<SelTic>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .selectGiftList()
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

    /**
     * Takes a shopId and returns MemberDetail, unlike memberDetail above, which takes nothing and
     * returns AddVipCardList.
     */
    fun memberDetailByUser(
        shopId: String,
        response: NCacheModelResponseAdapter<RespEntity<MemberDetail>, String>
    ): Disposable {

        return HttpManager.request()
            .setActName(actName)
            .get(Api::class.java, true)
            .memberDetailByUser(shopId)
            .compose(ThreadHelp.toMain())
            .subscribe({ listRespEntity -> response.onSuccess(listRespEntity) },
                { e -> response.onFailed(e.message) })
    }

}
