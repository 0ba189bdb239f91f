/*
 * Shows one gift's details and lets the user claim it. The gift id is read from the launching
 * intent. initView sets up the presenter, initData asks it for the gift details, and initEvent
 * wires the claim button. Results come back through onSuccess, which uses the request tag to pick
 * the handler: the detail response fills the views in setData, and the claim response shows a
 * toast. Shop navigation and phone actions are attached only when the response includes a shop.
 */
package com.zalnovio.cbds.module.red.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.bean.PresentInfo
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.Toast

/**
 * @desc    礼品领取
 */
@LayoutResId(R.layout.activity_gift_acquire)
class GiftAcquireActivity : BaseActivity() {

    /**
     * Read from the "LONG_ID" extra and 0 when that extra is absent; the same value is used both
     * to load details and to claim the gift.
     */
    var id: Long = 0

    /**
     * Assigned in initView, so initData and the claim click must run after it.
     */
    lateinit var storePresenterImpl: StorePresenterImpl

    /**
     * The order is required: initView sets id and the presenter, which initData and the claim
     * click then use.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id = intent.getLongExtra("LONG_ID", 0)

        // Responses from this presenter are delivered back to this activity's onSuccess.
        storePresenterImpl = StorePresenterImpl(this, javaClass.name)
    }

    private fun initData() {
        storePresenterImpl.getPresentInfo(id)
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)

        // Tags match the request path templates; responses with any other tag are ignored here.
        when(tag) {
            "caibin/shop/gift/details/{id}"-> {
                setData(entity as PresentInfo)
            }
            "caibin/shop/gift/receive/{id}"-> {
                entity as String

                Toast.show("领取成功")
            }
        }
    }

    private fun setData(giftDetail: PresentInfo) {
        setBaseTitle("${giftDetail.typeStr}领取")

        findViewById<TextView>(R.id.tvMValue).text = giftDetail.discount

        // Type 1 shows the sign and hides the discount label; every other type does the reverse.
        if (giftDetail.type == 1) {
            findViewById<TextView>(R.id.tvMSign).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvMDiscount).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvMSign).visibility = View.GONE
            findViewById<TextView>(R.id.tvMDiscount).visibility = View.VISIBLE
        }

        val contentList = giftDetail.contentList
        // When contentList or shop is null, the views in that block keep their layout defaults.
        if (contentList != null) {
            findViewById<TextView>(R.id.tvTitle).text = contentList.title
            findViewById<TextView>(R.id.tvValid).text = contentList.validDay
            findViewById<TextView>(R.id.tvValidity).text = contentList.goodsScan
        }

        val shop = giftDetail.shop
        if (shop != null) {
            findViewById<TextView>(R.id.tvName).text = shop.name
            findViewById<TextView>(R.id.tvShopLocation).text = shop.address
            findViewById<TextView>(R.id.tvShopMobile).text = "商家电话 : ${shop.telephone}"

            findViewById<ImageView>(R.id.ivShopLocation).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Navigation starts only when both coordinates are non-zero, so a shop stored
                    // with lat 0.0 does nothing on tap.
                    if (shop.lat != .0 && shop.lng != .0) {
                        startActivity(Intent(this@GiftAcquireActivity, GDNavigationActivity::class.java).apply {
                            putExtra("ACTION_NAVIGATION_LAT", shop.lat)
                            putExtra("ACTION_NAVIGATION_LNG", shop.lng)
                            putExtra("ACTION_NAVIGATION_ADDRESS", shop.address)
                        })
                    }
                }
            })
            findViewById<ImageView>(R.id.ivShopMobile).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    callPhone(shop.telephone)
                }
            })

            GlideUtils.defaultCircular(this, findViewById<ImageView>(R.id.ivIcon), shop.headImage)
        }

        // Set whether or not shop and contentList are present.
        findViewById<TextView>(R.id.tvDesc).text = giftDetail.detail

        GlideUtils.defaultComm(this, findViewById<ImageView>(R.id.ivPicture), giftDetail.icon)
    }

    private fun initEvent() {

        findViewById<TextView>(R.id.tvReceive).setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The id is sent as text, for example 42 becomes "42". The button works even
                // before the details have loaded.
                storePresenterImpl.giftReceive("$id")
            }
        })
    }

}
