/*
 * Shows one membership card in one of two layouts, chosen by the STR_ID_2 extra. Status "1" loads
 * the claimed card's detail with memberDetailByUser; any other value loads the unclaimed card with
 * cartShopMemberCard. Both calls are keyed by the STR_ID extra. onSuccess dispatches on the
 * request path, switches between the llDHaveRoot and llAReceRoot sections, and fills the header,
 * cover and gift list; gift items get a dataType before they reach SeTicAdapter. The send button
 * forwards to AddVipCardList3Activity only after a claimed detail has set cardId.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.store.bean.AddVipCardList2
import com.zalnovio.cbds.module.user.adapter.SeTicAdapter
import com.zalnovio.cbds.module.user.bean.MemberDetail
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.DrawableUtil

/**
 * 会员卡详情
 */
@LayoutResId(R.layout.activity_add_vip_card_list2)
class AddVipCardList2Activity : BaseActivity() {

    lateinit var adapter: SeTicAdapter
    /**
     * Card id from the STR_ID extra, used only to start the load.
     */
    var id: String?=null
    /**
     * "1" means claimed; null or any other value takes the unclaimed path.
     */
    var cardStatus: String?=null
    /**
     * Set only in setData, which runs only for a claimed-card response. On the unclaimed path it
     * stays null, so the send button does nothing.
     */
    var cardId: String?=null
    lateinit var present: UserPresenterImpl
    var couponIds: ArrayList<String>?=null
    var giftIds: ArrayList<String>?=null

    /**
     * initView must run first, because it reads the extras and creates the adapter that initData's
     * requests and onSuccess rely on.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("会员卡")
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id = intent.getStringExtra("STR_ID")
        cardStatus = intent.getStringExtra("STR_ID_2")
        adapter = SeTicAdapter()
        findViewById<RecyclerView>(R.id.rvContent)?.apply {
            // The label is needed because inside apply the bare name adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AddVipCardList2Activity.adapter
            layoutManager = LinearLayoutManager(this@AddVipCardList2Activity)
        }
    }


    private fun initData() {
        couponIds = arrayListOf<String>()
        giftIds = arrayListOf<String>()
        present = UserPresenterImpl(this, this.javaClass.name)
        when (cardStatus){
            "1"->{//状态 1.已领取
                // A null id sends no request, which leaves both sections as the layout defines
                // them.
                id?.let { present.memberDetailByUser(it) }
            }
            else->{
                id?.let { present.cartShopMemberCard(it)}
            }
        }
    }

    private fun initEvent() {
        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            if (!TextUtils.isEmpty(cardId)){
                // Passes the claimed card's id and the same status on, then closes this screen so
                // that going back skips it.
                var intent = Intent(this, AddVipCardList3Activity::class.java)
                intent.putExtra("STR_ID",cardId)
                intent.putExtra("STR_ID_2",cardStatus)
                startActivity(intent)
                onBackPressed()
            }
        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            //会员卡详情 - 已领取
            "caibin/shop/memberCard/memberDetailByUser" -> {
                // The tag alone fixes the entity type; the cast assumes that this path delivers a
                // MemberDetail.
                var data = entity as MemberDetail
                setData3(data)
            }
            //添加会员卡列表 -  未领取
            "caibin/shop/memberCard/cartShopMemberCard"->{
                var data = entity as AddVipCardList2
                findViewById<LinearLayout>(R.id.llDHaveRoot).visibility = View.GONE
                findViewById<LinearLayout>(R.id.llAReceRoot).visibility = View.VISIBLE
                setData2(data)
                // If the card or its gifts are null, the adapter keeps its previous list, which is
                // empty at first.
                if (data.shopMemberCardVo!=null&&data.shopMemberCardVo!!.gifts!=null){
                    val gifts = data.shopMemberCardVo!!.gifts
                    for (i in gifts){
                        // Maps gift type to adapter row kind. Type 0 becomes dataType 2, and any
                        // other type, for example 1 or 3, becomes dataType 1.
                        if (i.type==0){
                            i.dataType = 2
                        }else{
                            i.dataType = 1
                        }
                    }
                    adapter.updateData(gifts)
                }
            }
        }
    }

    /**
     * 已领取详情
     */
    private fun setData3(details: MemberDetail) {
        findViewById<LinearLayout>(R.id.llDHaveRoot).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.llAReceRoot).visibility = View.GONE
        setData(details)
    }

    /**
     *未领取会员卡列表
     */
    private fun setData2(data: AddVipCardList2) {
        // The user's name and avatar are always set; the card icon and title are set only when
        // shopMemberCardVo is present.
        val cardData = data.shopMemberCardVo
        findViewById<TextView>(R.id.tvUserName).text = data.userNickName
        GlideUtils.defaultCircular(
            this, findViewById(R.id.ivUserIcon),
            data.userHeadImage
        )
        if (cardData!=null){
            GlideUtils.defaultCircular(
                this, findViewById(R.id.ivVipIcon),
                cardData.shopHeadImage
            )
            findViewById<TextView>(R.id.tvVipName).text = cardData.title
        }

    }

    /**
     *设置数据
     */
    private fun setData(data: MemberDetail) {
        cardId = data.id
        // Any coverType other than 2, including 1, takes the color branch.
        if (data.coverType==2){//coverType 封面类型，1.颜色 2.背景图
            findViewById<RelativeLayout>(R.id.rlImageRoot).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.rlColorRoot).visibility = View.GONE
            // Title and member count are filled only when the title is non-empty. The cover, gifts
            // and the shop icon below are set either way.
            if (!TextUtils.isEmpty(data.title)){
                findViewById<TextView>(R.id.tvImageName).text = data.title
                findViewById<TextView>(R.id.tvImageVipCount).text = data.userTotalCount
            }
            //适配封面
            GlideUtils.defaultBanner(
                this, findViewById(R.id.tvImageV),
                data.coverData
            )
        }else{
            findViewById<RelativeLayout>(R.id.rlImageRoot).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlColorRoot).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(data.title)){
                findViewById<TextView>(R.id.tvColorName).text = data.title
                findViewById<TextView>(R.id.tvColorVipCount).text = data.userTotalCount
                // Here coverData is read as a color string for Color.parseColor, whereas the image
                // branch passes the same field to Glide as an image source.
                var shape =
                    DrawableUtil.setShapeColor(Color.parseColor(data.coverData),floatArrayOf(4f,4f,4f,4f,4f,4f,4f,4f))
                // The color background is applied only inside the non-empty title check, so with
                // an empty title the color root keeps its layout background.
                findViewById<RelativeLayout>(R.id.rlColorRoot).background = shape
            }
        }
        // Same type-to-dataType mapping as the unclaimed path, applied in place before the list
        // reaches the adapter.
        for (i in data.gifts){
            if (i.type==0){
                i.dataType = 2
            }else{
                i.dataType = 1
            }
        }
        adapter.updateData(data.gifts)
        // The shop icon is set after both cover branches, whatever the cover type.
        GlideUtils.defaultCircular(
            this, findViewById(R.id.ivImageIcon),
            data.shopHeadImage
        )
    }
}
