/*
 * Shows the merchant back-office screen. initData requests the shop summary, and onSuccess passes
 * it to setData, which fills in the avatar, name, status and daily figures. Every menu row shares
 * this activity as its click listener, and onClick dispatches on the view id to other screens or
 * to Navigation routes. The shop id read in setData is kept in id_2 and passed to the order and
 * coupon routes.
 */
package com.zalnovio.cbds.module.user.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.red.view.UsersActivity
import com.zalnovio.cbds.module.store.view.plug.PlugsHomeActivity
import com.zalnovio.cbds.module.user.bean.ShopManagerResponse
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cdbs.domain.router.Navigation
import kotlinx.android.synthetic.main.activity_shop_manager.*

/**
 * 商户后台详细页面
 */
@LayoutResId(value = R.layout.activity_shop_manager)
@StatusBarTextColor(1)
class ShopManagerActivity : BaseActivity(), View.OnClickListener {

    lateinit var present: UserPresenterImpl

    // Shop id from the last summary; it stays 0 until a reply with a non-null shop arrives, so
    // taps on orders or coupons before that pass 0.
    private var id_2 = 0L

    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("商家后台")
        initView()
        initData()
        initEvent()
    }

    private fun initData() {
        present = UserPresenterImpl(this, javaClass.name)
        present.managerShop()
    }

    private fun initEvent() {
        llMeShop.setOnClickListener(this)
        llMeOrder.setOnClickListener(this)
        llMeManager.setOnClickListener(this)
        llMeUser.setOnClickListener(this)
        llMeClerk.setOnClickListener(this)
        llMePlug.setOnClickListener(this)
        llVipCard.setOnClickListener(this)
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/optimize/shopManger" -> setData(entity as ShopManagerResponse)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setData(bean: ShopManagerResponse) {
        bean.shop?.let {
            id_2 = it.id
            GlideUtils.defaultCircular(this, ivIcon, it.headImage)
            tvName.text = it.name
        }
        // Only status 1 sets the label; any other value leaves whatever text the view already
        // shows.
        if (bean.status == 1)
            tvStatus.text = "营业中"
        // Each figure is shown as its toString() value; when orderStatics is null, the three
        // fields are left unchanged.
        bean.orderStatics?.let {
            tvDayUse.text = it.borrowCouponNum.toString()
            tvDayOrder.text = it.orderNum.toString()
            DayAmounts.text = it.totalPayAmount.toString()
        }
    }

    override fun onClick(v: View?) {
        // A null view is ignored, and ids not listed below fall through with no action.
        v?.let {
            when (it.id) {
                R.id.llMeShop -> Navigation.navigateToShopEdit()
                R.id.llVipCard -> startActivity(Intent(this, AddVipCardListActivity::class.java))
                R.id.llMeUser -> {
                    startActivity(Intent(this,UsersActivity::class.java).apply {
                        putExtra("INT_ID",1)
                    })
                }
                //营销设置
                R.id.llMePlug -> startActivity(Intent(this, PlugsHomeActivity::class.java))
                R.id.llMeOrder -> Navigation.navigateToMerchantOrder(id_2, 0)
                R.id.llMeClerk -> startActivity(Intent(this, ClerkManagerActivity::class.java))
                R.id.llMeManager -> Navigation.navigateToMerchantCoupon(id_2)
            }
        }
    }

    private fun initView() {}
}
