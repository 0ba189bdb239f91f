/*
 * Shows the details of one member card, whose id comes from the "STR_ID" intent extra. init sets
 * the title, reads the id, asks the presenter for cartShopMemberCard, and then registers the click
 * handlers. The handlers do nothing until onSuccess has stored the response in data. setMData then
 * chooses between an image cover and a colour cover, and it also loads the shop's round icon.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.allen.library.SuperTextView
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.bean.AddVipCardList2
import com.zalnovio.cbds.module.store.view.StoreInfoActivity
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.DrawableUtil

@LayoutResId(R.layout.activity_me_vip_card)
class MeVipCardActivity : BaseActivity() {

    /**
     * If the extra is missing, no request is sent, data stays null, and every click handler does
     * nothing.
     */
    var id: String? = null
    /**
     * Stays null until the cartShopMemberCard response arrives; each click handler checks it with
     * data?.apply before it opens a screen.
     */
    var data: AddVipCardList2? = null

    /**
     * Assigned in initData; init calls initData before anything uses the presenter.
     */
    lateinit var present: UserPresenterImpl
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("会员卡")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id = intent.getStringExtra("STR_ID")
    }

    private fun initData() {
        present = UserPresenterImpl(this, javaClass.name)
        id?.let { present.cartShopMemberCard(it) }
    }

    private fun initEvent() {
        // The title opens the full card list for the same card id, taken from the id field and not
        // from data.
        findViewById<SuperTextView>(R.id.stvTitles).setOnClickListener {
            data?.apply {
                val intent = Intent(this@MeVipCardActivity, MeAllVipCardActivity::class.java)
                intent.putExtra("STR_ID", this@MeVipCardActivity.id)
                startActivity(intent)
            }
        }

        findViewById<SuperTextView>(R.id.stvEquityExplain).setOnClickListener {
            data?.apply {
                val intent = Intent(this@MeVipCardActivity, EquityExplainActivity::class.java)
                // Passes the shop name under the "STR_ID" key.
                intent.putExtra("STR_ID", this.shopMemberCardVo.shopName)
                startActivity(intent)
            }
        }

        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            data?.apply {
                val intent = Intent(this@MeVipCardActivity, StoreInfoActivity::class.java)
                intent.putExtra("ACTION_STORE_INFO_ID", this.shopMemberCardVo.shopId)
                startActivity(intent)
            }
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/memberCard/cartShopMemberCard" -> {
                // The entity is cast to AddVipCardList2 and kept in data, which enables the
                // clicks, before the views are filled.
                data = entity as AddVipCardList2
                data?.let { setMData(it) }
            }
        }
    }

    private fun setMData(data: AddVipCardList2) {
        data.shopMemberCardVo.apply {
            // cover type 2 is an image cover, otherwise the cover is a colour
            if (coverType == 2) {
                // Only one of the two cover layouts is visible at a time: here the image root is
                // shown and the colour root is hidden.
                findViewById<RelativeLayout>(R.id.rlImageRoot).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.rlColorRoot).visibility = View.GONE

                // The cover image loads whether or not there is a title.
                if (!TextUtils.isEmpty(title)) {
                    findViewById<TextView>(R.id.tvImageName).text = title
                }
                // For an image cover, coverData is passed to GlideUtils as the image source.
                GlideUtils.defaultBanner(this@MeVipCardActivity, findViewById(R.id.tvImageV), coverData)
            } else {
                findViewById<RelativeLayout>(R.id.rlImageRoot).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.rlColorRoot).visibility = View.VISIBLE

                if (!TextUtils.isEmpty(title)) {
                    findViewById<TextView>(R.id.tvColorName).text = title
                    // For a colour cover, coverData is read as a colour string with
                    // Color.parseColor, and the same value 4f is passed for all eight shape
                    // arguments.
                    val colorBg = DrawableUtil.setShapeColor(Color.parseColor(coverData), 4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f)
                    findViewById<RelativeLayout>(R.id.rlColorRoot).background = colorBg
                }
            }

            // Runs for both cover types and loads shopHeadImage as a circular icon.
            GlideUtils.defaultCircular(this@MeVipCardActivity, findViewById(R.id.ivImageIcon), shopHeadImage)
        }
    }
}
