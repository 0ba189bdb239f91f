/*
 * Loads one gift's details by the LONG_ID extra and shows them along with the shop it belongs to.
 * init runs the steps in order: the details request comes before the listeners are bound. The
 * presenter's response comes back through onSuccess, which casts it and calls setData. When the
 * detail carries a shop, setData fills the shop fields and binds the navigation and call buttons.
 */
package com.zalnovio.cbds.module.user.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.bean.GiftDetail
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity

@LayoutResId(R.layout.actvity_gift_user)
@StatusBarTextColor(1)
class GiftUserActivity : BaseActivity() {
    var id = 0L
    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
       
    }

    private fun initData() {
        // Falls back to 0 when the extra is absent, and that id is still requested.
        id = intent.getLongExtra("LONG_ID", 0)
        val storePresenterImpl = StorePresenterImpl(this, javaClass.name)
        storePresenterImpl.getGiftDetails(id)
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tvList).setOnClickListener {
            val intent = Intent(this, CardPackActivity::class.java)
            startActivity(intent)
            // Called after starting CardPackActivity, so this screen leaves the back stack in
            // favour of the card list.
            onBackPressed()
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Only the details route tag is handled. Other tags stop at the base class.
        when (tag) {
            "caibin/shop/gift/revice/details/{id}" -> {
                val giftDetail = entity as GiftDetail
                setData(giftDetail)
            }
        }
    }

    private fun setData(giftDetail: GiftDetail) {
        giftDetail.status
        findViewById<TextView>(R.id.tvName).text = giftDetail.name
        findViewById<TextView>(R.id.tvCount).text = giftDetail.quota
        findViewById<TextView>(R.id.tvBuyTime).text = giftDetail.createTime
        findViewById<TextView>(R.id.tvAppliedTime).text = ""+giftDetail.usedTime
        // With a null shop, the shop fields keep their layout text and both shop buttons get no
        // listener.
        giftDetail.shop?.let { shop ->
            findViewById<TextView>(R.id.tvShopName).text = shop.name
            findViewById<TextView>(R.id.tvShopLocation).text = shop.address
            findViewById<TextView>(R.id.tvShopMobile).text = shop.telephone
            findViewById<ImageView>(R.id.ivShopLocation).setOnClickListener {
                // Navigation opens only when both coordinates are non-zero. A shop with lat 0.0,
                // for example, makes the tap do nothing.
                if(shop.lat != 0.0 && shop.lng != 0.0){
                    val intent = Intent(this, GDNavigationActivity::class.java)
                    intent.putExtra("ACTION_NAVIGATION_LAT", shop.lat)
                    intent.putExtra("ACTION_NAVIGATION_LNG", shop.lng)
                    intent.putExtra("ACTION_NAVIGATION_ADDRESS", shop.address)
                    startActivity(intent)
                }

            }
            findViewById<ImageView>(R.id.ivShopMobile).setOnClickListener {
                // The telephone value goes straight to the base class's callPhone.
                callPhone(shop.telephone)
            }
        }
    }

}
