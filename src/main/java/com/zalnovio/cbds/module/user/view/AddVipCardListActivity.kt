/*
 * Shows the shop's current member card and opens EditVipCardActivity to edit it. The card is
 * fetched again on every onResume, so changes made in the editor show when the user returns. Each
 * response is drawn as a preview, and its gifts are split into gift and coupon id lists. The send
 * button is then rebound to that response. A card with a title is passed on as JSON with both id
 * lists; otherwise STR_ID is empty.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.fastjson.JSON
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.user.bean.AddVipCardList
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.DrawableUtil
import kotlinx.android.synthetic.main.activity_add_vip_card_list.*

import java.util.ArrayList

/**
 * describe: 添加会员卡
 */
@LayoutResId(R.layout.activity_add_vip_card_list)
class AddVipCardListActivity : BaseActivity() {

    lateinit var present: UserPresenterImpl


    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("会员卡")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {

    }

    /**
     * Filled in setData: gifts with type 0 go to giftIds, all other types go to couponIds.
     */
    var couponIds: ArrayList<String>? = null
    var giftIds: ArrayList<String>? = null

    private fun initData() {
        // Must exist before the first response, since setData adds through ?. and would otherwise
        // drop the ids.
        couponIds = ArrayList()
        giftIds = ArrayList()
        present = UserPresenterImpl(this, this::class.java.name)
    }

    private fun initEvent() {

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from EditVipCardActivity.
        present.memberDetail()
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Every tag is treated as AddVipCardList, since memberDetail is the only request made
        // here.
        val data = entity as AddVipCardList

        if (data != null) {
            setData(data)
        }

        // Rebound on each response so the click sends the latest card and id lists.
        tvSend.setOnClickListener {
            val i = Intent(this, EditVipCardActivity::class.java)
            if (data != null) {
                // An empty title is treated as no card yet, and the editor gets an empty STR_ID.
                if (!TextUtils.isEmpty(data.title)) {
                    //编辑
                    i.putExtra("STR_ID", JSON.toJSONString(data))

                    i.putStringArrayListExtra("STR_LIST_1", couponIds)
                    i.putStringArrayListExtra("STR_LIST_2", giftIds)
                } else {
                    i.putExtra("STR_ID", "")
                }
            } else {
                i.putExtra("STR_ID", "")
            }
            startActivity(i)
        }
    }

    var mData: AddVipCardList? = null

    private fun setData(data: AddVipCardList) {
        mData = data
        if (data.coverType == 2) {
            rlImageRoot.visibility = View.VISIBLE
            rlColorRoot.visibility = View.GONE

            if (!TextUtils.isEmpty(data.title)) {
                tvImageName.text = data.title
                tvImageVipCount.text = data.userTotalCount

                GlideUtils.defaultBanner(this, tvImageV, data.coverData)

            }

        } else {
            rlImageRoot.visibility = View.GONE
            rlColorRoot.visibility = View.VISIBLE

            if (!TextUtils.isEmpty(data.title)) {
                tvColorName.text = data.title
                tvColorVipCount.text = data.userTotalCount

                val drawable = DrawableUtil.setShapeColor(Color.parseColor(data.coverData),
                        floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 4f, 4f))
                rlColorRoot.background = drawable

            }
        }


        // Cleared first so repeated resumes don't add ids twice; e.g. gifts [type 0 "a", type 1
        // "b"] give giftIds ["a"] and couponIds ["b"].
        giftIds?.clear()
        couponIds?.clear()
        for (ticketGifts in data.gifts) {
            if (ticketGifts.type == 0) {
                giftIds?.add(ticketGifts.id)
            } else {
                couponIds?.add(ticketGifts.id)
            }
        }

        // The head image loads whatever the cover type or title.
        GlideUtils.defaultCircular(this, ivImageIcon, data.shopHeadImage)
    }


}
