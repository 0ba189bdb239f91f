/*
 * Red-packet and shop requests, each built from HttpManager.request() and passed through
 * ThreadHelp.toMain() before subscribing. Paged or list calls build a cache key from an endpoint
 * path plus a map of their arguments, then subscribe with an XObserverAdapter whose overrides call
 * super first and then forward the same event to the caller's ListCacheResponseAdapter. One-shot
 * calls subscribe with plain lambdas and return the Disposable so the caller can cancel them.
 * updateFile reads the path field, which only setPath changes, so setPath must run before an
 * upload for its result to be reported on the response or the RxBusManager bus.
 */
package com.zalnovio.cbds.module.red.mode

import android.annotation.SuppressLint
import android.text.TextUtils
import com.zalnovio.cbds.base.BaseModel
import com.zalnovio.cbds.base.ListCacheResponseAdapter
import com.zalnovio.cbds.base.NCacheModelResponseAdapter
import com.zalnovio.cbds.module.pay.bean.CouponBuy
import com.zalnovio.cbds.module.red.bean.PushFileResp
import com.zalnovio.cbds.module.red.bean.PushRedRequest
import com.zalnovio.cbds.module.red.bean.ReceivedRequest
import com.zalnovio.cbds.module.red.bean.RedInfo
import com.zalnovio.cbds.module.red.bean.SUser
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.red.contact.RedContact
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.module.store.bean.ShopPlaza
import com.zalnovio.cbds.net.Api
import com.zalnovio.cbds.net.HttpManager
import com.zalnovio.cbds.net.bean.RespEntity
import com.zalnovio.cbds.net.config.ThreadHelp
import com.zalnovio.cbds.net.config.XObserverAdapter
import com.zalnovio.cbds.utils.comm.rx.RxBusManager
import io.reactivex.disposables.Disposable
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RedModelImpl : BaseModel(), RedContact.RedMode {


    /**
     * Upload target shared by every updateFile call on this instance; it starts empty and is read
     * both when the upload is issued and again inside its callbacks, so those callbacks see
     * whatever setPath stored last.
     */
    private var path = ""

    /**
     * 商家优惠券
     */
    override fun getShopCoupons(orders: String, response: ListCacheResponseAdapter<ShopGoods, RespEntity<List<ShopGoods>>, String>) {
        // This map is only used to build the cache key; the request itself receives orders
        // directly as an argument.
        val params = hashMapOf<String, String>(
                "orders" to orders
        )
        // The key is handed to XObserverAdapter, so what it identifies depends on both the path
        // string and the params map given here.
        val key = getCacheKeyGet("caibin/shop/index/coupons", params)
        HttpManager.request().setActName(actName).get(Api::class.java, true).getShopCoupons(orders)
                .compose(ThreadHelp.toMain())
                .subscribe(object : XObserverAdapter<ShopGoods, RespEntity<List<ShopGoods>>>(key) {
                    // Every override calls super before the caller's adapter, so the base handling
                    // for each event has already run when the caller sees it.
                    override fun onEmptyStatusResponse() {
                        super.onEmptyStatusResponse()
                        response.onEmptyStatusResponse()
                    }

                    // Passes the Disposable and the cached list through unchanged, letting the
                    // caller cancel or use them before the network result arrives.
                    override fun onRequesting(d: Disposable?, cache: MutableList<ShopGoods>) {
                        super.onRequesting(d, cache)
                        response.onRequesting(d, cache)
                    }

                    override fun onSuccess(key: String, entity: RespEntity<List<ShopGoods>>) {
                        super.onSuccess(key, entity)
                        response.onSuccess(key, entity)
                    }

                    // Only the message is forwarded, so the exception type is lost and the caller
                    // may receive null.
                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        response.onFailed(e.message)
                    }

                })
    }

    /**
     * 商家总部优惠券
     */
    fun getShopCoupons2(response: ListCacheResponseAdapter<ShopGoods, RespEntity<MutableList<ShopGoods>>, String>) {
        // With an empty map, the key for this list depends only on the path string.
        val params = hashMapOf<String, String>()
        val key = getCacheKeyGet("caibin/shop/seckill/product/list", params)
        HttpManager.request().setActName(actName).get(Api::class.java, true).getShopCoupons2()
                .compose(ThreadHelp.toMain())
                .subscribe(object : XObserverAdapter<ShopGoods, RespEntity<MutableList<ShopGoods>>>(key) {
                    override fun onEmptyStatusResponse() {
                        super.onEmptyStatusResponse()
                        response.onEmptyStatusResponse()
                    }

                    override fun onRequesting(d: Disposable?, cache: MutableList<ShopGoods>) {
                        super.onRequesting(d, cache)
                        response.onRequesting(d, cache)
                    }

                    override fun onSuccess(key: String, entity: RespEntity<MutableList<ShopGoods>>) {
                        super.onSuccess(key, entity)
                        response.onSuccess(key, entity)
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        response.onFailed(e.message)
                    }

                })
    }

    /**
     * 点赞
     */
    override fun redLike(id: String, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable {
        // Success forwards the whole entity without looking at its code, so the caller must check
        // any error code in RespEntity itself.
        return HttpManager.request().setActName(actName).get(Api::class.java, true).redLike(id)
                .compose(ThreadHelp.toMain())
                .subscribe(
                        { redInfoRespEntity -> response.onSuccess(redInfoRespEntity) },
                        { e -> response.onFailed(e.message) }
                )
    }

    /**
     * 取消点赞
     */
    override fun redUnlike(id: String, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable {
        // Same shape as redLike, but it calls redUnLike; the caller owns and must dispose the
        // returned Disposable.
        return HttpManager.request().setActName(actName).get(Api::class.java, true).redUnLike(id)
                .compose(ThreadHelp.toMain())
                .subscribe(
                        { redInfoRespEntity -> response.onSuccess(redInfoRespEntity) },
                        { e -> response.onFailed(e.message) }
                )
    }


    /**
     * 店铺惠购分销用户新增数据
     */
    override fun shopUserList(shopId: String, listType: String, searchType: String, currentPage: Int, pageSize: Int, response: ListCacheResponseAdapter<SUser, RespEntity<Wrap<SUser>>, String>) {
        // Keys in this map only shape the cache key; the request takes the five values
        // positionally, so the map's key names need not match the API's parameter names.
        val params = hashMapOf<String, String>(
                "shopId" to shopId
                , "mListType" to listType
                , "searchType" to searchType
                , "currentPage" to currentPage.toString()
                , "pageSize" to pageSize.toString()
        )
        // Each page gets its own key because currentPage and pageSize are both in the map; for
        // example page 1 and page 2 with size 20 produce different keys.
        val key = getCacheKeyGet("caibin/shop/charge/shopUserList", params)
        HttpManager.request().setActName(actName).get(Api::class.java, true).shopUserList(shopId, listType, searchType, currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(object : XObserverAdapter<SUser, RespEntity<Wrap<SUser>>>(key) {

                    override fun onEmptyStatusResponse() {
                        super.onEmptyStatusResponse()
                        response.onEmptyStatusResponse()
                    }

                    override fun onRequesting(d: Disposable?, cache: MutableList<SUser>) {
                        super.onRequesting(d, cache)
                        response.onRequesting(d, cache)
                    }

                    override fun onSuccess(key: String, entity: RespEntity<Wrap<SUser>>) {
                        super.onSuccess(key, entity)
                        response.onSuccess(key, entity)
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        response.onFailed(e.message)
                    }

                })
    }


    /**
     * 拆红包
     */
    @SuppressLint("CheckResult")
    override fun takeout(id: String, shareId: String?, response: NCacheModelResponseAdapter<RespEntity<RedInfo>, String>): Disposable {
        // shareId is nullable and is passed through unchanged, so the Api method decides how a
        // missing share id is sent.
        return HttpManager.request().setActName(actName).get(Api::class.java, true).takeout(id, shareId)
                .compose(ThreadHelp.toMain())
                .subscribe(
                        { redInfoRespEntity -> response.onSuccess(redInfoRespEntity) },
                        { e -> response.onFailed(e.message) }
                )
    }


    /**
     * 创建突击红包的合并领取
     * @param id
     * @param receivedRequest
     * @param response
     */
    @SuppressLint("CheckResult")
    override fun redReceived(id: String, receivedRequest: ReceivedRequest, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable {
        return HttpManager.request().setActName(actName).get(Api::class.java, true).redReceived(id, receivedRequest)
                .compose(ThreadHelp.toMain())
                .subscribe(
                        { redInfoRespEntity -> response.onSuccess(redInfoRespEntity) },
                        { e -> response.onFailed(e.message) }
                )
    }

    /**
     * 上传图片
     */
    @SuppressLint("CheckResult")
    override fun updateFile(desc: RequestBody, file: MultipartBody.Part, response: NCacheModelResponseAdapter<RespEntity<PushFileResp>, String>): Disposable {
        // Unlike the other calls, this one passes "UPLOAD" instead of true to get, and it sends
        // the current path as a third argument next to the description and file parts.
        return HttpManager.request().setActName(actName).get(Api::class.java, "UPLOAD").uploadFile(desc, file, path)
                .compose(ThreadHelp.toMain())
                .subscribe(
                        { uploadFileRespRespEntity ->
                            if (uploadFileRespRespEntity.code == 0) {
                                // When path is empty, neither the bus nor the response is called
                                // in either branch, so the caller gets no callback for a finished
                                // upload.
                                if (!TextUtils.isEmpty(path)) {
                                    RxBusManager.get().processB(1, uploadFileRespRespEntity.data)
                                    response.onSuccess(uploadFileRespRespEntity)
                                }
                            } else {
                                // Any non-zero code reports the returned data with 2 and passes
                                // the server msg to onFailed.
                                if (!TextUtils.isEmpty(path)) {
                                    RxBusManager.get().processB(2, uploadFileRespRespEntity.data)
                                    response.onFailed(uploadFileRespRespEntity.msg)
                                }
                            }
                        },
                        { e ->
                            val resp = PushFileResp()
                            // On a thrown error there is no server data, so a PushFileResp is
                            // built with an empty link and the current path in sign; unlike the
                            // branches above, this runs even when path is empty.
                            resp.link = ""
                            resp.sign = path
                            RxBusManager.get().processB(2, resp)
                            response.onFailed(e.message)
                        })
    }

    /**
     * 发布普通红包
     */
    @SuppressLint("CheckResult")
    override fun pushRed(pushRedRequest: PushRedRequest, response: NCacheModelResponseAdapter<RespEntity<CouponBuy>, String>): Disposable {
        // Both outcomes are forwarded as they are; the response code is not checked here.
        return HttpManager.request().setActName(actName).get(Api::class.java, true).pushRed(pushRedRequest)
                .compose(ThreadHelp.toMain())
                .subscribe(
                        { respEntity -> response.onSuccess(respEntity) },
                        { throwable -> response.onFailed(throwable.message) })
    }

    /**
     * 设置照片地址
     */

    fun setPath(path: String) {
        // Call this before updateFile, because the upload request and its result handling both
        // read this field.
        this.path = path
    }

    /**
     * 商家广场
     */
    fun shopPlaza(currentPage: Int, pageSize: Int, response: ListCacheResponseAdapter<ShopPlaza, RespEntity<Wrap<ShopPlaza>>, String>) {
        val params = hashMapOf<String, String>(
                "currentPage" to currentPage.toString()
                , "pageSize" to pageSize.toString()
        )
        val key = getCacheKeyGet("caibin/shop/charge/shopList", params)
        // This request calls isNet(false) and does not set actName, unlike the other calls in this
        // class; the key includes both paging values.
        HttpManager.request().isNet(false).get(Api::class.java, true).shopPlaza(currentPage, pageSize)
                .compose(ThreadHelp.toMain())
                .subscribe(object : XObserverAdapter<ShopPlaza, RespEntity<Wrap<ShopPlaza>>>(key) {

                    override fun onEmptyStatusResponse() {
                        super.onEmptyStatusResponse()
                        response.onEmptyStatusResponse()
                    }

                    override fun onRequesting(d: Disposable?, cache: MutableList<ShopPlaza>) {
                        super.onRequesting(d, cache)
                        response.onRequesting(d, cache)
                    }

                    override fun onSuccess(key: String, entity: RespEntity<Wrap<ShopPlaza>>) {
                        super.onSuccess(key, entity)
                        response.onSuccess(key, entity)
                    }

                    override fun onFailed(e: Throwable) {
                        super.onFailed(e)
                        response.onFailed(e.message)
                    }

                })
    }
}
