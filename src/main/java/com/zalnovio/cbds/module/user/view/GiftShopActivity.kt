/*
 * Loads one gift's details by the LONG_ID extra and fills the screen's text fields when the
 * presenter's response arrives in onSuccess. init runs setup, then the request, then listener
 * binding. The list button opens CardPackActivity and then closes this screen.
 */
package com.zalnovio.cbds.module.user.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.bean.GiftDetail
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl

@LayoutResId(R.layout.activity_gift_shop)
@StatusBarTextColor(1)
class GiftShopActivity : BaseActivity() {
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
        // Concatenating with an empty string turns usedTime into text, whatever its declared type.
        findViewById<TextView>(R.id.tvAppliedTime).text = ""+giftDetail.usedTime
        findViewById<TextView>(R.id.tvUserName).text = giftDetail.user.nickName
        findViewById<TextView>(R.id.tvUserMobile).text = giftDetail.user.mobile
    }

}
