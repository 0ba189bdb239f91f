/*
 * Runs the shop center screen. init sets the title, attaches click listeners that open related
 * screens, and asks UserPresenterImpl for shop management data. The reply reaches onSuccess, which
 * matches it by request tag. setData then stores the shop, fills the header and marketing tool
 * texts, and sets where the tools row leads. The stored shop is shared state, so the shop homepage
 * row does nothing until a reply with a non-null shop has arrived.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.os.Bundle

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.view.StoreInfoActivity
import com.zalnovio.cbds.module.store.view.plug.PlugsHomeActivity
import com.zalnovio.cbds.module.user.bean.ShopManagerResponse
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils

import com.zalnovio.cdbs.domain.router.Navigation

import kotlinx.android.synthetic.main.activity_vendor_center.*

/**
 * description： 店铺中心
 */

@LayoutResId(R.layout.activity_vendor_center)
class VendorCenterActivity : BaseActivity() {

    private var shop: ShopManagerResponse.ShopBean? = null
    lateinit var present: UserPresenterImpl
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("我的店铺")
        initView()
        initData()
        initEvent()

    }

    private fun initData() {
        // present is lateinit, so it must be assigned here before managerShop is called; reading
        // it before this throws.
        present = UserPresenterImpl(this, javaClass.name)
        present.managerShop()
    }

    private fun initEvent() {
        tvMyManager.setOnClickListener {
            //我的管理
            startActivity(Intent(this, ShopManagerActivity::class.java))
        }
        // shop stays null until setData runs, so a tap before the reply arrives is ignored.
        rlShopIndex.setOnClickListener {
            //店铺主页
            if (shop != null) {
                val intent = Intent(this, StoreInfoActivity::class.java)
                // The shop id is sent under the key ACTION_STORE_INFO_ID.
                intent.putExtra("ACTION_STORE_INFO_ID", shop!!.id)
                startActivity(intent)
            }

        }

        rlShopInfo.setOnClickListener {
            //店铺管理
            Navigation.navigateToShopEdit()
        }

        rlShopAuto.setOnClickListener {
            //店铺认证
            Navigation.navigateToMerchantAuthentication(null)
        }

        rlClerk.setOnClickListener {
            //修改店员
            startActivity(Intent(this, ClerkManagerActivity::class.java))
        }

        rlCommission.setOnClickListener {
            //佣金提现
            startActivity(Intent(this, CommissionActivity::class.java))
        }

        rlVipCard.setOnClickListener {
            //增值会员
            startActivity(Intent(this, AddVipCardListActivity::class.java))
        }

    }

    private fun initView() {

    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Only the shop manager tag is handled here; replies with other tags get only the base
        // class handling.
        when (tag) {
            "caibin/shop/optimize/shopManger" -> {
                // The cast throws if the entity for this tag is not a ShopManagerResponse.
                setData(entity as ShopManagerResponse)
            }
        }

    }

    private fun setData(shopManagerResponse: ShopManagerResponse) {
        // shop is overwritten even when the reply carries none, so a later empty reply turns the
        // homepage row off again.
        shop = shopManagerResponse.shop

        if (shopManagerResponse.shop != null) {
            GlideUtils.defaultCircular(this, ivIcon, shopManagerResponse.shop.headImage)
            tvName.text = shopManagerResponse.shop.name

        }
        // The listener is set only after a reply. Before the first reply the tools row has no
        // listener here, and each reply replaces it with one that uses that reply's purchase flag.
        llTools.setOnClickListener {
            //已购买营销工具跳转到插件首页，未购买跳转到购买页
            if (shopManagerResponse.isIsBuyMarketTools) {
                val intent = Intent(this, PlugsHomeActivity::class.java)
                startActivity(intent)
            } else {
                startActivity(Intent(this, BuyToolsActivity::class.java))
            }
        }
        // The texts follow the same flag as the listener, so the label always matches where a tap
        // leads.
        if (shopManagerResponse.isIsBuyMarketTools) {
            tvMarketDesc.text = "已购买营销裂变系统"
            tvMarketStatus.text = "立即营销"
        } else {
            tvMarketDesc.text = "未订购营销裂变系统"
            tvMarketStatus.text = "立即开通"
        }

        shopManagerResponse.statuStr




    }
}
