/*
 * Bridges user, shop, clerk, to-do, circle, broker and member-card requests from a view to
 * UserModeImpl, and turns each model callback into a call on the IBaseNetResp view. Each public
 * method starts one model request and passes an anonymous adapter whose callbacks read the
 * response's code, data and msg. On success the adapter calls view.onSuccess with a fixed
 * path-like tag, a mode, a flag that is true for cached data and false for fresh data, and the
 * payload; otherwise it calls view.onFailed with a small integer code. Methods built on
 * CacheResponseAdapter or ListCacheResponseAdapter first hand a cached value to the view in
 * onRequesting, and after a zero-code response store the new data with setCache before delivering
 * it. Methods built on NCacheModelResponseAdapter skip the cache and deliver only the network
 * result, and the view tells results apart by tag alone.
 */
package com.zalnovio.cbds.module.user.presenter

import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.CacheResponseAdapter
import com.zalnovio.cbds.base.IBaseNetResp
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
import com.zalnovio.cbds.module.user.bean.ItemTicket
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
import com.zalnovio.cbds.module.user.model.UserModeImpl
import com.zalnovio.cbds.net.bean.RespEntity
import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean

import io.reactivex.disposables.Disposable

/**
 * Presenter for the user screens. It keeps its own view property and reads it when a callback
 * fires, so a view assigned later receives every result that arrives after the assignment.
 */
class UserPresenterImpl(var view: IBaseNetResp, actName: String) : BasePresenter<IBaseNetResp>(view), UserContact.UserPresenter {
    /**
     * One model per presenter. This initializer must stay above the init block, because Kotlin
     * runs property initializers and init blocks in source order, and setActName would otherwise
     * run against an uninitialized property.
     */
    var userMode: UserModeImpl = UserModeImpl()

    /**
     * Passes the screen name given to the constructor on to the model before any request method
     * can run.
     */
    init {
        this.userMode.setActName(actName)
    }

    /**
     * Cached single-object request: the cached MeInfo may reach the view first with flag true, and
     * fresh data follows with flag false.
     */
    override fun getUserInfo(uuID: String) {
        // The model call's return value is not passed to addDisposable here; the Disposable only
        // reaches the adapter through onRequesting.
        userMode.getUserInfo(uuID, object : CacheResponseAdapter<MeInfo, RespEntity<MeInfo>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            // Unlike the other cached methods, this one forwards the cache only when the adapter's
            // isCache is set, so a request without a stored value shows nothing until the network
            // answers.
            override fun onRequesting(disposable: Disposable?, cache: MeInfo) {
                super.onRequesting(disposable, cache)
                if (isCache) {
                    this@UserPresenterImpl.view.onSuccess("caibin/mine/index/info", MODE_UPDATE, true, cache)
                }
            }

            // Code 0 with null data delivers nothing and stores nothing, so the view keeps
            // whatever the cache step showed.
            override fun onSuccess(key: String, respEntity: RespEntity<MeInfo>) {
                super.onSuccess(key, respEntity)
                if (respEntity.code == 0) {
                    if (respEntity.data != null) {
                        // The store call is qualified with the presenter, so it always uses the
                        // presenter's setCache. The unqualified calls in later methods resolve to
                        // the adapter's own setCache first if CacheResponseAdapter declares one.
                        this@UserPresenterImpl.setCache(key, respEntity.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/mine/index/info", MODE_UPDATE, true, respEntity.data)
                    }
                } else {
                    // Failure code 1 means the server answered with a non-zero code; msg carries
                    // the server's text.
                    this@UserPresenterImpl.view.onFailed(1, respEntity.msg)
                }

            }

            // Failure code 2 marks a request that failed before a response could be read, for
            // example a transport error, so the view can tell it apart from a server rejection.
            override fun onFailed(s: String?) {
                super.onFailed(s)
                this@UserPresenterImpl.view.onFailed(2, s)
            }


        })
    }

    /**
     * Uncached write request. The model's return value is handed to addDisposable, so the
     * presenter keeps hold of this request.
     */
    override fun openShop(request: OpenShopRequest) {
        addDisposable(userMode.openShop(request, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                // A null result produces no callback at all here, unlike toolPrice, toolBuy and
                // clerkAdd, which report it as failure 1.
                if (result != null) {
                    if (result.code == 0) {
                        // The tag is the same one applyShop uses, so the view cannot tell from the
                        // key alone which of the two calls succeeded.
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/optimize/openShop", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Sends an ApplyShopRequest. The response handling matches openShop, including the shared tag
     * and the silent drop of a null result.
     */
    override fun applyShop(request: ApplyShopRequest) {
        addDisposable(userMode.applyShop(request, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {

            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)

                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/optimize/openShop", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Cached shop-manager data. Here onRequesting forwards the cache without checking isCache.
     */
    override fun managerShop() {
        userMode.managerShop(object : CacheResponseAdapter<ShopManagerResponse, RespEntity<ShopManagerResponse>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            override fun onRequesting(disposable: Disposable?, cache: ShopManagerResponse?) {
                super.onRequesting(disposable, cache)
                // Passes the cache exactly as the adapter hands it over. The parameter type is
                // nullable, so the view may receive null with flag true.
                this@UserPresenterImpl.view.onSuccess("caibin/shop/optimize/shopManger", MODE_UPDATE, true, cache)

            }

            override fun onSuccess(key: String?, result: RespEntity<ShopManagerResponse>) {
                super.onSuccess(key, result)
                // On code 0, data is stored and delivered without a null check, so a null payload
                // is cached and passed on.
                if (result.code == 0) {
                    setCache(key, result.data)
                    this@UserPresenterImpl.view.onSuccess("caibin/shop/optimize/shopManger", MODE_UPDATE, false, result.data)
                } else {
                    this@UserPresenterImpl.view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(2, exception)
            }
        })
    }

    /**
     * Reads the marketing-tool price. This is one of three uncached methods that turn a null
     * result into failure 1 instead of ignoring it.
     */
    override fun toolPrice() {
        addDisposable(userMode.toolPrice(object : NCacheModelResponseAdapter<RespEntity<ToolPrice>, String>() {
            override fun onSuccess(result: RespEntity<ToolPrice>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/marketing-tool/price", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                } else {
                    // The fixed message stands in for the missing server msg, so the view always
                    // gets some text for failure 1.
                    this@UserPresenterImpl.view.onFailed(1, "服务器异常")
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Buys a marketing tool with the given request. The response handling is the same as
     * toolPrice, including failure 1 for a null result.
     */
    override fun toolBuy(toolBuyRequest: ToolBuyRequest) {
        addDisposable(userMode.toolBuy(toolBuyRequest, object : NCacheModelResponseAdapter<RespEntity<ToolBuyResponse>, String>() {
            override fun onSuccess(result: RespEntity<ToolBuyResponse>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/marketing-tool/buy", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                } else {
                    this@UserPresenterImpl.view.onFailed(1, "服务器异常")
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Sends id and status to the clerk-add request. It reports a null result like toolPrice, and
     * transport failures as code 2.
     */
    override fun clerkAdd(id: String, status: String) {
        addDisposable(userMode.clerkAdd(id, status, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/add", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                } else {
                    this@UserPresenterImpl.view.onFailed(1, "服务器异常")
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(2, exception)
            }
        }))
    }

    /**
     * Paged, cached clerk list. The caller's mode (for example MODE_UPDATE for a fresh first page)
     * travels unchanged into every onSuccess call. From here on, every method reports transport
     * failures as code 1, not 2.
     */
    fun clerkList(mode: String, status: String, currentPage: Int, pageSize: Int) {
        // Only status, currentPage and pageSize go to the model. The mode argument stays in the
        // presenter and shapes only what the view receives.
        userMode.clerkList(status, currentPage, pageSize, object : ListCacheResponseAdapter<Clerk, RespEntity<Wrap<Clerk>>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            // The cached list goes out under the caller's mode with flag true, so the view can
            // render it before the network page arrives.
            override fun onRequesting(disposable: Disposable?, cache: List<Clerk>?) {
                super.onRequesting(disposable, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/list", mode, true, cache)
            }

            // Only code 0 is handled in this override. A non-zero code produces no view call here.
            override fun onSuccess(key: String?, result: RespEntity<Wrap<Clerk>>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        // Only a non-null list is cached, so an empty page from the server does
                        // not overwrite the stored list.
                        if (result.data.list != null) {
                            setCache(key, result.data.list)
                            this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/list", mode, false, result.data.list)
                        } else {
                            // A null list shows the empty state only in MODE_UPDATE. In any other
                            // mode, such as loading a further page, nothing is sent, so items
                            // already shown stay on screen.
                            if (BasePresenter.MODE_UPDATE == mode) {
                                this@UserPresenterImpl.view.onEmptyStatusResponse()
                            }
                        }
                    } else {
                        // Code 0 with null data is reported as failure 1 carrying the server msg.
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Cached clerk detail for one id. The tag keeps the literal {id} placeholder, so it is the
     * same for every clerk and the view cannot tell ids apart by key.
     */
    fun clerkDetailed(id: String) {

        userMode.clerkDetailed(id, object : CacheResponseAdapter<ClerkDetailed, RespEntity<ClerkDetailed>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            override fun onRequesting(disposable: Disposable?, cache: ClerkDetailed?) {
                super.onRequesting(disposable, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/details/{id}", MODE_UPDATE, true, cache)
            }

            // Caches and delivers non-null data. Null data becomes failure 1, and a non-zero code
            // gets no view call.
            override fun onSuccess(key: String?, result: RespEntity<ClerkDetailed>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        setCache(key, result.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/details/{id}", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Changes a clerk's status through an uncached request. A null result produces no callback.
     */
    fun clerkOperation(id: String, status: String) {
        addDisposable(userMode.clerkOperation(id, status, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/operation", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        }))
    }

    /**
     * Deletes the clerk with the given id. As with the detail request, the tag is the literal
     * template, not the path with the id filled in.
     */
    fun clerkDelete(id: String) {
        addDisposable(userMode.clerkDelete(id, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/clerk/delete/{id}", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        }))
    }

    /**
     * Cached coupon statistics, delivered as a UserStatisticsBean. Cache and fresh data share one
     * tag and differ only in the flag.
     */
    fun getUserStatistics() {
        userMode.getUserStatistics(object : CacheResponseAdapter<UserStatisticsBean, RespEntity<UserStatisticsBean>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            // The cache parameter is declared non-null here, unlike the nullable cache parameters
            // of managerShop and clerkDetailed.
            override fun onRequesting(disposable: Disposable?, cache: UserStatisticsBean) {
                super.onRequesting(disposable, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/shop/coupon/statistics", MODE_UPDATE, true, cache)
            }

            override fun onSuccess(key: String?, result: RespEntity<UserStatisticsBean>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        setCache(key, result.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/coupon/statistics", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })

    }

    /**
     * Paged, cached to-do list. It follows clerkList step for step: mode is passed through, only
     * non-null lists are cached, and the empty state is shown only in MODE_UPDATE.
     */
    fun getUserTodo(mode: String, currentPage: Int, pageSize: Int) {
        userMode.getUserTodo(currentPage, pageSize, object : ListCacheResponseAdapter<Commission, RespEntity<Wrap<Commission>>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            override fun onRequesting(disposable: Disposable?, cache: List<Commission>?) {
                super.onRequesting(disposable, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/todo", mode, true, cache)
            }

            // Example: in MODE_UPDATE, code 0 with a Wrap whose list is null yields
            // onEmptyStatusResponse. The same response in any other mode yields no callback.
            override fun onSuccess(key: String?, result: RespEntity<Wrap<Commission>>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        if (result.data.list != null) {
                            setCache(key, result.data.list)
                            this@UserPresenterImpl.view.onSuccess("caibin/todo", mode, false, result.data.list)
                        } else {
                            if (BasePresenter.MODE_UPDATE == mode) {
                                this@UserPresenterImpl.view.onEmptyStatusResponse()
                            }
                        }
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Sets the business status of one to-do. Its tag differs from getUserTodo's, so the view can
     * tell a read from a write.
     */
    fun setUserTodo(todoId: Long, businessStatus: Int) {
        addDisposable(userMode.setUserTodo(todoId, businessStatus, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        // The payload is the server's string data, which may be null.
                        this@UserPresenterImpl.view.onSuccess("caibin/todoPOST", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        }))
    }

    /**
     * Cached circle detail. Its response handling matches brokerDetail, which also delivers
     * CircleDetails but under its own tag.
     */
    fun circleDetail() {
        userMode.circleDetail(object : CacheResponseAdapter<CircleDetails, RespEntity<CircleDetails>, String>() {

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            // The cache goes out with no isCache check, so a stored value, if any, shows before
            // the network reply.
            override fun onRequesting(d: Disposable, cache: CircleDetails) {
                super.onRequesting(d, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/mine/circle/detail", MODE_UPDATE, true, cache)
            }

            override fun onSuccess(key: String, result: RespEntity<CircleDetails>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        setCache(key, result.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/mine/circle/detail", MODE_UPDATE, false, result.data)

                    } else
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(e: String) {
                super.onFailed(e)
                this@UserPresenterImpl.view.onFailed(1, e)

            }
        })
    }

    /**
     * Cached circle earnings for one category. The tag keeps the literal {category} placeholder,
     * so results for different categories share one key.
     */
    fun countCategory(category: String) {
        userMode.countCategory(category, object : CacheResponseAdapter<CircleEarnings, RespEntity<CircleEarnings>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            override fun onRequesting(d: Disposable, cache: CircleEarnings) {
                super.onRequesting(d, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/mine/circle/count/{category}", MODE_UPDATE, true, cache)
            }

            // Caches and delivers non-null data. Null data becomes failure 1, and a non-zero code
            // gets no view call.
            override fun onSuccess(key: String, result: RespEntity<CircleEarnings>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        setCache(key, result.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/mine/circle/count/{category}", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }

            }

            override fun onFailed(e: String) {
                super.onFailed(e)
                this@UserPresenterImpl.view.onFailed(1, e)
            }
        })
    }

    /**
     * Cached broker detail, built the same way as circleDetail. Only the model call and the tag
     * differ.
     */
    fun brokerDetail() {
        userMode.brokerDetail(object : CacheResponseAdapter<CircleDetails, RespEntity<CircleDetails>, String>() {

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            override fun onRequesting(d: Disposable, cache: CircleDetails) {
                super.onRequesting(d, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/mine/broker/detail", MODE_UPDATE, true, cache)
            }

            override fun onSuccess(key: String, result: RespEntity<CircleDetails>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        setCache(key, result.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/mine/broker/detail", MODE_UPDATE, false, result.data)

                    } else
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(e: String) {
                super.onFailed(e)
                this@UserPresenterImpl.view.onFailed(1, e)

            }
        })
    }

    /**
     * Cached broker earnings for one category. As in countCategory, the tag is the unfilled
     * template, so the view must track which category it asked for.
     */
    fun brokerCountCategory(category: String) {
        userMode.brokerCountCategory(category, object : CacheResponseAdapter<CircleEarnings, RespEntity<CircleEarnings>, String>() {
            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                this@UserPresenterImpl.view.onEmptyStatusResponse()
            }

            override fun onRequesting(d: Disposable, cache: CircleEarnings) {
                super.onRequesting(d, cache)
                this@UserPresenterImpl.view.onSuccess("caibin/mine/broker/count/{category}", MODE_UPDATE, true, cache)
            }

            override fun onSuccess(key: String, result: RespEntity<CircleEarnings>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    if (result.data != null) {
                        setCache(key, result.data)
                        this@UserPresenterImpl.view.onSuccess("caibin/mine/broker/count/{category}", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(e: String) {
                super.onFailed(e)
                this@UserPresenterImpl.view.onFailed(1, e)
            }
        })
    }

    /**
     * Uncached request whose return value is not passed to addDisposable.
     */
    fun vipCardList() {

        userMode.vipCardList(object :NCacheModelResponseAdapter<RespEntity<String>,String>(){
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        // This tag is the same one selectGiftList uses, but here the payload is a
                        // string. A view that checks only the tag must also check the payload
                        // type.
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/select/gift/list", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Member-card detail, delivered as AddVipCardList. The success branch is guarded by the data's
     * nullness.
     */
    fun memberDetail() {
        userMode.memberDetail(object :NCacheModelResponseAdapter<RespEntity<AddVipCardList>,String>(){
            override fun onSuccess(result: RespEntity<AddVipCardList>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        // The let block runs only when data is non-null, so code 0 with null data
                        // gets no callback.
                        result.data?.let { this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/memberDetail", MODE_UPDATE, false, result.data) }
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }

        })
    }

    /**
     * Fetches a shop member card by cardId, with the same null-data guard as memberDetail.
     */
    fun cartShopMemberCard(cardId: String) {
        userMode.cartShopMemberCard(cardId, object :NCacheModelResponseAdapter<RespEntity<AddVipCardList2>,String>(){
            override fun onSuccess(result: RespEntity<AddVipCardList2>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        // The payload is an AddVipCardList2 from the store bean package, not the
                        // user package's AddVipCardList.
                        result.data?.let { this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/cartShopMemberCard", MODE_UPDATE, false, result.data) }
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Sends the request body together with the cardId. Only the server's string data or msg comes
     * back to the view.
     */
    fun receiveMemberCard(vipCardList3Req: VipCardList3Req,cardId: String) {
        userMode.receiveMemberCard(vipCardList3Req,cardId, object:NCacheModelResponseAdapter<RespEntity<String>,String>(){

            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/receiveMemberCard", MODE_UPDATE, false, result.data)
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }

        })
    }

    /**
     * Paged, but uncached. No empty-state call is made, so an empty page reaches the view as an
     * empty or null list under the caller's mode.
     */
    fun mineMemberCardList(mode:String,currentPage: Int, pageSize: Int) {
        userMode.mineMemberCardList(currentPage,pageSize,object :NCacheModelResponseAdapter<RespEntity<Wrap<VipCard>>,String>(){
            override fun onSuccess(result: RespEntity<Wrap<VipCard>>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        // Only the Wrap's list is delivered, so any other Wrap fields do not reach
                        // the view. When data is null, nothing is sent.
                        result.data?.let { this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/mine/memberCardList", mode, false, it.list) }
                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Paged gift list for one card, filtered by type. The delivery is the same as
     * mineMemberCardList: the Wrap's list under the caller's mode, with nothing sent when data is
     * null.
     */
    fun memberCardGiftList(mode:String,cardId: String, type: String,currentPage: Int, pageSize: Int) {
        userMode.memberCardGiftList(cardId,type,currentPage,pageSize,object :NCacheModelResponseAdapter<RespEntity<Wrap<MeAllVipCard>>,String>(){
            override fun onSuccess(result: RespEntity<Wrap<MeAllVipCard>>?) {
                super.onSuccess(result)
                if (result != null) {

                    if (result.code == 0) {
                        result.data?.let { this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/mine/memberCardGiftList/{cardId}", mode, false, it.list) }

                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })
    }

    /**
     * Member user detail without a cache. The data goes to the view even when it is null.
     */
    fun memberUserDetail() {

        userMode.memberUserDetail(object :NCacheModelResponseAdapter<RespEntity<VipUserInfo>,String>(){
            override fun onSuccess(result: RespEntity<VipUserInfo>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        // There is no null guard here, unlike memberDetail, so the view must
                        // accept a null VipUserInfo.
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/memberUserDetail", MODE_UPDATE, false, result.data)

                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)
            }
        })

    }

    /**
     * Creates or edits a card from editVipCardReq. The view gets the server's string data on code
     * 0, or msg as failure 1.
     */
    fun vipCardAddOrEdit(editVipCardReq: EditVipCardReq) {

        userMode.vipCardAddOrEdit(editVipCardReq,object :NCacheModelResponseAdapter<RespEntity<String>,String>(){
            override fun onSuccess(result: RespEntity<String>?) {
                super.onSuccess(result)
                if (result!=null){
                    if (result.code == 0 ){
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/addOrEdit",MODE_UPDATE,false,result.data)

                    }else{
                        this@UserPresenterImpl.view.onFailed(1,result.msg)

                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1,exception)


            }
        })
    }

    /**
     * Member detail for the given shopId. Like memberUserDetail, a null data value is passed on to
     * the view.
     */
    fun memberDetailByUser(shopId: String) {

        userMode.memberDetailByUser(shopId,object : NCacheModelResponseAdapter<RespEntity<MemberDetail>, String>() {
            override fun onSuccess(result: RespEntity<MemberDetail>?) {
                super.onSuccess(result)
                if (result != null) {
                    if (result.code == 0) {
                        this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/memberDetailByUser", MODE_UPDATE, false, result.data)

                    } else {
                        this@UserPresenterImpl.view.onFailed(1, result.msg)
                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)

            }
        })

    }


    /**
     * Turns the SelTic response into one flat list for a sectioned picker. Nothing is delivered
     * when data is null.
     */
    fun selectGiftList() {

        userMode.selectGiftList(object :NCacheModelResponseAdapter<RespEntity<SelTic>,String>(){
            override fun onSuccess(result: RespEntity<SelTic>?) {
                super.onSuccess(result)
                if (result!=null){
                    if (result.code==0){
                        // Builds the list in a fixed order: coupon header, coupons, gift header,
                        // gifts. Example: 2 coupons and 1 gift give 5 items, with types 0,1,1,0,2.
                        result.data?.let {
                            // dataType 0 marks a section header, 1 a coupon, 2 a gift
                            val itemTicketList:MutableList<ItemTicket> = mutableListOf()
                            // These are the server's own item objects. The loops below set
                            // dataType on them in place rather than copying them.
                            val couponList = it.couponList
                            val giftList = it.giftList

                            // Header rows are new ItemTicket objects that carry only a name and
                            // type 0. They are added even when their section is empty.
                            val item= ItemTicket()
                            item.name = "优惠券"
                            item.dataType=0
                            itemTicketList.add(item)

                            // This loop variable shadows the header val above, so inside the loop
                            // item is each coupon, and the header is untouched.
                            for (item in couponList){
                                item.dataType=1
                                itemTicketList.add(item)
                            }

                            // The second header is added after all coupons, so gift rows always
                            // come after coupon rows.
                            val item2= ItemTicket()
                            item2.name = "赠品券"
                            item2.dataType=0
                            itemTicketList.add(item2)
                            // Each gift gets type 2 so the view can style it apart from coupons,
                            // which have type 1.
                            for (item in giftList){
                                item.dataType=2
                                itemTicketList.add(item)
                            }
                            // The flat list goes out under the same tag as vipCardList, but as a
                            // list of ItemTicket rather than a string.
                            this@UserPresenterImpl.view.onSuccess("caibin/shop/memberCard/select/gift/list", MODE_UPDATE, false, itemTicketList)
                        }
                    }else{
                        this@UserPresenterImpl.view.onFailed(1, result.msg)

                    }
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                this@UserPresenterImpl.view.onFailed(1, exception)

            }
        })

    }


}
