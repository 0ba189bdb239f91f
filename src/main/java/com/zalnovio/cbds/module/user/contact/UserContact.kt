/*
 * Declares the user module's contract. UserMode lists the network calls, and each one takes a
 * response adapter that receives either a RespEntity result or a String. UserPresenter mirrors the
 * same operations by name, without the adapters.
 */
package com.zalnovio.cbds.module.user.contact

import com.zalnovio.cbds.base.CacheResponseAdapter
import com.zalnovio.cbds.base.NCacheModelResponseAdapter
import com.zalnovio.cbds.module.user.bean.ApplyShopRequest
import com.zalnovio.cbds.module.user.bean.MeInfo
import com.zalnovio.cbds.module.user.bean.OpenShopRequest
import com.zalnovio.cbds.module.user.bean.ShopManagerResponse
import com.zalnovio.cbds.module.user.bean.ToolBuyRequest
import com.zalnovio.cbds.module.user.bean.ToolBuyResponse
import com.zalnovio.cbds.module.user.bean.ToolPrice
import com.zalnovio.cbds.net.bean.RespEntity

import io.reactivex.disposables.Disposable

interface UserContact {
    interface UserMode{
        /**
         * getUserInfo and managerShop take a CacheResponseAdapter and return nothing, so unlike
         * the other calls they give the caller no Disposable to cancel.
         */
        fun getUserInfo(uuID: String, response: CacheResponseAdapter<MeInfo, RespEntity<MeInfo>, String>)
        /**
         * Calls that return a Disposable hand back the running request, so the caller can dispose
         * of it when the screen goes away.
         */
        fun toolPrice(response: NCacheModelResponseAdapter<RespEntity<ToolPrice>, String>): Disposable
        fun toolBuy(toolBuyRequest: ToolBuyRequest, response: NCacheModelResponseAdapter<RespEntity<ToolBuyResponse>, String>): Disposable
        fun openShop(request: OpenShopRequest, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable
        fun applyShop(request: ApplyShopRequest, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable
        fun managerShop(response: CacheResponseAdapter<ShopManagerResponse,RespEntity<ShopManagerResponse>,String>)
        fun clerkAdd(id: String, status: String, response: NCacheModelResponseAdapter<RespEntity<String>, String>): Disposable
    }

    /**
     * Each method here has a UserMode counterpart of the same name; the presenter supplies the
     * response adapter itself.
     */
    interface UserPresenter{
        fun getUserInfo(uuID: String)
        fun toolPrice()
        fun toolBuy(toolBuyRequest: ToolBuyRequest)
        fun openShop(request: OpenShopRequest)
        fun applyShop(request: ApplyShopRequest)
        fun managerShop()
        fun clerkAdd(id: String, status: String)
    }
}
