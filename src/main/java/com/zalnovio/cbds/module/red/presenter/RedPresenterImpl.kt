/*
 * Turns screen actions into RedModelImpl calls and maps each reply onto the IBaseNetResp view.
 * Every method builds an anonymous response adapter, passes it to the model, and from its
 * callbacks calls view.onSuccess with a route-like key, a mode, a from-cache flag and the data.
 * Failures go to view.onFailed with 1 when the server answered with a non-zero code and 2 when the
 * adapter reported a request failure. List calls first hand any cached rows to the view with the
 * flag true, then fresh rows with false. The model receives actName once in init, before any
 * request is made.
 */
package com.zalnovio.cbds.module.red.presenter

import android.text.TextUtils

import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.base.IBaseNetResp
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
import com.zalnovio.cbds.module.red.mode.RedModelImpl
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.module.store.bean.ShopPlaza
import com.zalnovio.cbds.module.upload.data.repository.UploadFileRequestBody
import com.zalnovio.cbds.net.bean.RespEntity
import com.zalnovio.cbds.utils.comm.rx.RxBusManager

import io.reactivex.disposables.Disposable

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RedPresenterImpl(view: IBaseNetResp, actName: String) : BasePresenter<IBaseNetResp>(view), RedContact.RedPresenter {
    /**
     * Kept as a mutable property that the callbacks read when they run, so assigning a new view
     * also redirects replies still in flight.
     */
    var view = view
    /**
     * Each presenter gets its own model instance, and every request in this class goes through it.
     */
    var redModel = RedModelImpl()

    init {
        redModel.setActName(actName)
    }

    /**
     * 秒领红包
     */
    override fun takeout(id: String, shareId: String?) {
        // shareId may be null and is forwarded unchanged. A code 0 reply delivers the RedInfo
        // data.
        redModel.takeout(id, shareId, object : NCacheModelResponseAdapter<RespEntity<RedInfo>, String>() {
            override fun onSuccess(result: RespEntity<RedInfo>) {
                super.onSuccess(result)
                if (result.code == 0) {
                    // The literal "{id}" is not filled in, so every takeout reply carries this
                    // same key whatever id was requested.
                    view.onSuccess("caibin/promote/{id}/takeout", MODE_UPDATE, false, result.data)
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        })
    }

    /**
     * 接单
     */
    override fun redReceived(id: String, receivedRequest: ReceivedRequest) {
        redModel.redReceived(id,receivedRequest, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>) {
                super.onSuccess(result)
                if (result.code == 0) {
                    // The reply body is a plain String, so success passes an empty string as data.
                    view.onSuccess("caibin/promote/{id}/received", MODE_UPDATE, false, "")
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        })
    }

    /**
     * 上传图片或视频，已是网络地址的不再上传
     */
    override fun updateFile(desc: String, path: String) {
        if (!path.contains("http") && !path.contains("https")) {
            val file = File(path)
            // This local-path record is posted with -1 before the upload starts. It goes out even
            // if building the request or the upload itself later fails.
            val resp = PushFileResp()
            resp.sign = path
            resp.link = ""
            RxBusManager.get().processB(-1, resp)
            // A desc containing "video" selects the progress-tracking request body. Every other
            // desc is sent as image/png whatever the file really contains.
            if (desc.contains("video")) {
                // 上传进度不做处理
                val requestFile = UploadFileRequestBody(file, MediaType.parse("multipart/form-data"),
                        object : UploadFileRequestBody.UploadProgressListener {
                            // Progress percentages are received and dropped.
                            override fun onProgressUpdate(percent: Int) {
                            }
                        })
                var imgFilePart: MultipartBody.Part? = null
                try {
                    // The file name is URL-encoded as UTF-8 before going into the part header, so
                    // "a b.png" is sent as "a+b.png".
                    imgFilePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "UTF-8"), requestFile)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                }
                val descBody = RequestBody.create(MediaType.parse("multipart/form-data"), desc)
                // If encoding threw, the part stays null and no request or view callback happens,
                // though the local record was already posted.
                if (imgFilePart != null) {
                    redModel.setPath(path)
                    redModel.updateFile(descBody, imgFilePart, object : NCacheModelResponseAdapter<RespEntity<PushFileResp>, String>() {
                        override fun onSuccess(result: RespEntity<PushFileResp>?) {
                            super.onSuccess(result)
                            // The reply code is not inspected here. Any non-null reply goes to the
                            // view under "uploadFile", with desc in the mode slot so the view can
                            // tell video uploads from image uploads, and a null reply reports
                            // nothing.
                            result?.let {
                                view.onSuccess("uploadFile", desc, false, result.data)
                            }
                        }

                        override fun onFailed(exception: String?) {
                            super.onFailed(exception)
                            view.onFailed(2, exception)
                        }
                    })
                }
            } else {
                // The whole file is sent as the part body with no progress listener.
                val requestFile = RequestBody.create(MediaType.parse("image/png"), file)
                var imgFilePart: MultipartBody.Part? = null
                try {
                    imgFilePart = MultipartBody.Part.createFormData("file", URLEncoder.encode(file.name, "UTF-8"), requestFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Same null-part rule as the video branch. Here the description body is built only
                // after the part succeeds.
                if (imgFilePart != null) {
                    redModel.setPath(path)
                    val descBody = RequestBody.create(MediaType.parse("multipart/form-data"), desc)
                    redModel.updateFile(descBody, imgFilePart, object : NCacheModelResponseAdapter<RespEntity<PushFileResp>, String>() {
                        override fun onSuccess(result: RespEntity<PushFileResp>?) {
                            super.onSuccess(result)
                            result?.let {
                                view.onSuccess("uploadFile", desc, false, result.data)
                            }
                        }

                        override fun onFailed(exception: String?) {
                            super.onFailed(exception)
                            view.onFailed(2, exception)
                        }
                    })
                }
            }
        }
    }

    /**
     * 发布新的红包
     */
    override fun pushRed(pushRedRequest: PushRedRequest) {
        redModel.pushRed(pushRedRequest, object : NCacheModelResponseAdapter<RespEntity<CouponBuy>, String>() {
            override fun onSuccess(result: RespEntity<CouponBuy>?) {
                super.onSuccess(result)
                // A null reply is reported like a server rejection: code 1 with no message.
                if (result != null) {
                    if (result.code == 0) {
                        view.onSuccess("caibin/promote/publish", MODE_UPDATE, false, result.data)
                    } else {
                        view.onFailed(1, result.msg)
                    }
                } else {
                    view.onFailed(1, null)
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        })

    }
    /**
     * orders goes to the model and viewMode is only echoed back to the view.
     */
    override fun getShopCoupons(viewMode: String, orders: String) {
        redModel.getShopCoupons(orders, object : ListCacheResponseAdapter<ShopGoods, RespEntity<List<ShopGoods>>, String>() {
            public override fun onRequesting(disposable: Disposable?,
                                             cache: MutableList<ShopGoods>?) {
                super.onRequesting(disposable, cache)
                // Cached rows, possibly null, reach the view before the network reply, flagged
                // true.
                view.onSuccess("caibin/shop/index/coupons", viewMode, true, cache)
            }

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            public override fun onSuccess(key: String?,
                                          result: RespEntity<List<ShopGoods>>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    view.onSuccess("caibin/shop/index/coupons", viewMode, false, result.data)
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            // Request failures stop at the base adapter; this view gets no onFailed for this call.
            public override fun onFailed(exception: String?) {
                super.onFailed(exception)
            }
        })
    }

    /**
     * Not part of RedContact. It follows the getShopCoupons pattern, but takes no query arguments
     * and uses its own key.
     */
    fun getShopCoupons2(viewMode: String) {
        redModel.getShopCoupons2(object : ListCacheResponseAdapter<ShopGoods, RespEntity<MutableList<ShopGoods>>, String>() {
            public override fun onRequesting(disposable: Disposable?,
                                             cache: MutableList<ShopGoods>?) {
                super.onRequesting(disposable, cache)
                view.onSuccess("caibin/shop/seckill/product/list", viewMode, true, cache)
            }

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            public override fun onSuccess(key: String?,
                                          result: RespEntity<MutableList<ShopGoods>>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    view.onSuccess("caibin/shop/seckill/product/list", viewMode, false, result.data)
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            // As in getShopCoupons, failures are not passed to the view.
            public override fun onFailed(exception: String?) {
                super.onFailed(exception)
            }
        })
    }
    /**
     * Succeeds with an empty string as data. The key differs from redUnlike's only by the
     * "/cancel" suffix.
     */
    override fun redLike(id: String) {
        redModel.redLike(id, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>) {
                super.onSuccess(result)
                if (result.code == 0) {
                    view.onSuccess("caibin/promote/{id}/like", MODE_UPDATE, false, "")
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        })
    }

    /**
     * Mirror of redLike: same codes and empty-string data, keyed with "/like/cancel".
     */
    override fun redUnlike(id: String) {
        redModel.redUnlike(id, object : NCacheModelResponseAdapter<RespEntity<String>, String>() {
            override fun onSuccess(result: RespEntity<String>) {
                super.onSuccess(result)
                if (result.code == 0) {
                    view.onSuccess("caibin/promote/{id}/like/cancel", MODE_UPDATE, false, "")
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            override fun onFailed(exception: String?) {
                super.onFailed(exception)
                view.onFailed(2, exception)
            }
        })
    }

    override fun shopUserList(mode: String, shopId: String, searchType: String, currentPage: Int,
                              pageSize: Int) {
        // TextUtils.isEmpty is true for null or "", so shopId "" gives "0" and "42" gives "1".
        val typeStr = if (TextUtils.isEmpty(shopId)) "0" else "1"
        redModel.shopUserList(shopId, typeStr, searchType, currentPage, pageSize, object : ListCacheResponseAdapter<SUser, RespEntity<Wrap<SUser>>, String>() {
            override fun onRequesting(disposable: Disposable?, cache: MutableList<SUser>?) {
                super.onRequesting(disposable, cache)
                view.onSuccess("caibin/shop/charge/shopUserList", mode, true, cache)
            }

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            override fun onSuccess(key: String?, result: RespEntity<Wrap<SUser>>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    // A code 0 reply with no data is shown as an empty state rather than a
                    // failure.
                    if (result.data != null) {
                        // The whole Wrap is passed to the view, not only its list as in shopPlaza.
                        view.onSuccess("caibin/shop/charge/shopUserList", mode, false, result.data)
                    } else {
                        view.onEmptyStatusResponse()
                    }
                } else {
                    view.onFailed(1, result.msg)
                }
            }

            // Failures end in the base adapter and are not forwarded to the view.
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
            }
        })
    }

    /**
     * Not declared in RedContact. It pages through shops with currentPage and pageSize, using the
     * same cache-then-network sequence as the other list calls.
     */
    fun shopPlaza(mode: String, currentPage: Int, pageSize: Int) {
        redModel.shopPlaza(currentPage, pageSize, object : ListCacheResponseAdapter<ShopPlaza, RespEntity<Wrap<ShopPlaza>>, String>() {
            override fun onRequesting(disposable: Disposable?, cache: MutableList<ShopPlaza>?) {
                super.onRequesting(disposable, cache)
                view.onSuccess("caibin/shop/charge/shopList", mode, true, cache)
            }

            override fun onEmptyStatusResponse() {
                super.onEmptyStatusResponse()
                view.onEmptyStatusResponse()
            }

            override fun onSuccess(key: String?, result: RespEntity<Wrap<ShopPlaza>>) {
                super.onSuccess(key, result)
                if (result.code == 0) {
                    // Here a code 0 reply without data is reported as failure 1 with the server
                    // message, unlike shopUserList, which shows an empty state.
                    if (result.data != null) {
                        // Only the list inside the Wrap reaches the view.
                        view.onSuccess("caibin/shop/charge/shopList", mode, false, result.data!!.list)
                    } else {
                        view.onFailed(1, result.msg)
                    }
                } else {
                    view.onFailed(1, result.msg)
                }
            }


            // Failures are not forwarded to the view, matching the other list calls.
            override fun onFailed(exception: String?) {
                super.onFailed(exception)
            }
        })
    }
}
