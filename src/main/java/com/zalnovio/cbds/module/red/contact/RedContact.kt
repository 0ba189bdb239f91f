/*
 * Declares the contract between the promotion screens' presenter and model. RedPresenter methods
 * take plain values from the caller, while each RedMode counterpart takes the request plus a
 * response adapter that receives the reply.
 */
package com.zalnovio.cbds.module.red.contact

import com.zalnovio.cbds.base.ListCacheResponseAdapter
import com.zalnovio.cbds.base.NCacheModelResponseAdapter
import com.zalnovio.cbds.module.pay.bean.CouponBuy
import com.zalnovio.cbds.module.red.bean.PushFileResp
import com.zalnovio.cbds.module.red.bean.PushRedRequest
import com.zalnovio.cbds.module.red.bean.ReceivedRequest
import com.zalnovio.cbds.module.red.bean.RedInfo
import com.zalnovio.cbds.module.red.bean.SUser
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.statistics.bean.Wrap
import com.zalnovio.cbds.net.bean.RespEntity

import io.reactivex.disposables.Disposable

import okhttp3.MultipartBody
import okhttp3.RequestBody

interface RedContact {
    /**
     * Single-object calls take an NCacheModelResponseAdapter and return a Disposable the caller
     * can dispose to drop the pending call. The two list calls take a ListCacheResponseAdapter and
     * return nothing.
     */
    interface RedMode {
        fun takeout(id: String, shareId: String?,
                    response: NCacheModelResponseAdapter<RespEntity<RedInfo>, String>): Disposable
        fun redReceived(id: String, receivedRequest: ReceivedRequest,
                        response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable
        /**
         * Takes a ready multipart description and file part, so building them from a path is left
         * to the presenter's updateFile.
         */
        fun updateFile(desc: RequestBody, file: MultipartBody.Part,
                       response: NCacheModelResponseAdapter<RespEntity<PushFileResp>, String>): Disposable
        fun pushRed(pushRedRequest: PushRedRequest,
                    response: NCacheModelResponseAdapter<RespEntity<CouponBuy>, String>): Disposable

        fun getShopCoupons(orders: String,
                           response: ListCacheResponseAdapter<ShopGoods, RespEntity<List<ShopGoods>>, String>)
        fun redLike(id: String, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable
        fun redUnlike(id: String, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable
        /**
         * listType has no presenter counterpart; RedPresenterImpl sends "0" when shopId is empty
         * and "1" otherwise.
         */
        fun shopUserList(shopId: String, listType: String, searchType: String, currentPage: Int,
                         pageSize: Int, response: ListCacheResponseAdapter<SUser, RespEntity<Wrap<SUser>>, String>)
    }

    interface RedPresenter {
        fun takeout(id: String, shareId: String?)
        fun redReceived(id: String, receivedRequest: ReceivedRequest)
        /**
         * Takes a description and a local path or URL; the implementation decides whether an
         * upload is needed and how the file is typed.
         */
        fun updateFile(desc: String, path: String)
        fun pushRed(pushRedRequest: PushRedRequest)

        fun getShopCoupons(mode: String, orders: String)
        fun redLike(id: String)
        fun redUnlike(id: String)
        /**
         * mode is not sent to the model; the implementation hands it back to the view with each
         * result.
         */
        fun shopUserList(mode: String, shopId: String, searchType: String, currentPage: Int,
                         pageSize: Int)
    }
}
