/*
 * Fills one list cell in the item_nh layout from an NHData entry, which holds either a coupon or a
 * product variant. bindData picks the branch from isCoupon, turns the payload into HCoupon or
 * HVariant, and then sets the icon, prices, sales count, rebate text, distance or shop name, and
 * the tag slots. Each setTag overload hides all three tag views when there are no tags, and
 * otherwise hands the list to setBaseTag. The adapter field must be set before the user taps the
 * cell, because the click listener reads it then.
 */
package com.zalnovio.cbds.ui.item

import android.content.Context
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseItemView
import com.zalnovio.cbds.module.store.adapter.NHAdapter
import com.zalnovio.cbds.module.store.bean.HCoupon
import com.zalnovio.cbds.module.store.bean.HVariant
import com.zalnovio.cbds.module.store.bean.NHData
import com.zalnovio.cbds.utils.GlideUtils

@LayoutResId(R.layout.item_nh)
class ItemNHView : BaseItemView<NHData> {

    /**
     * Must be assigned by the owner of this view before a tap, since reading it unset throws
     * UninitializedPropertyAccessException. bindData only reads it when the click happens, not
     * while binding.
     */
    lateinit var adapter: NHAdapter

    constructor(context: Context?) : super(context) {}

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun bindData(data: NHData, position: Int) {

        // The lambda captures this call's position and data, so each bind replaces the listener
        // from any earlier bind.
        findViewById<RelativeLayout>(R.id.rlCouponRoot).setOnClickListener {
            adapter.itemClickListener.onItemClick(position, data)
        }

        // Default label for both branches. In the variant branch the when below replaces it for
        // businessType "0" to "3", and any other value keeps this text.
        findViewById<TextView>(R.id.tvTypeName).text = "本地卡券"

        val rlDistance = findViewById<RelativeLayout>(R.id.rlDistance)
        // mutate() gives this view its own drawable state, so the alpha of 100 out of 255 does not
        // change other views that share the same background drawable.
        rlDistance.background.mutate().alpha = 100

        if (data.isCoupon) {
            // The payload can arrive as a fastjson JSONObject rather than a typed bean, so it is
            // turned back into JSON text and parsed into HCoupon. Any other type is cast directly,
            // which throws ClassCastException if it is not an HCoupon.
            val hCoupon = if (data.data is JSONObject) {
                val json = data.data.toString()
                JSON.parseObject(json, HCoupon::class.java)
            } else data.data as HCoupon
            setTag(hCoupon)
            findViewById<TextView>(R.id.tvShopName).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlDistance).visibility = View.VISIBLE
            // An empty or null circleShareDivide shows the plain purchase label. A value such as
            // "5" shows the rebate text ending in 5.
            if (TextUtils.isEmpty(hCoupon.circleShareDivide)) {
                findViewById<TextView>(R.id.tvPurchase).text = "立即购买"
            } else {
                findViewById<TextView>(R.id.tvPurchase).text = "预估返${hCoupon.circleShareDivide}"
            }
            if (hCoupon.isSeckillCoupon) {
                findViewById<TextView>(R.id.tvSecKill).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tvSecKill).visibility = View.GONE
            }
            GlideUtils.defaultComm(context, findViewById(R.id.ivIcon), hCoupon.icon)
            val spannableStringBuilder = SpannableStringBuilder("本地卡券" + hCoupon.title)
            // Color int 0 is fully transparent ARGB, so the 4-character prefix still takes up
            // space in tvInfo but is not drawn. The span end of 4 matches that prefix's length.
            spannableStringBuilder.setSpan(ForegroundColorSpan(0), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tvInfo).text = spannableStringBuilder
            // Assigning flags replaces every paint flag, leaving only strike-through and
            // anti-aliasing on the original price.
            findViewById<TextView>(R.id.tvRawMoney).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            findViewById<TextView>(R.id.tvRawMoney).text = "￥${hCoupon.tradeAmount}"
            findViewById<TextView>(R.id.tvPayNum).text = hCoupon.sell.toString() + "人已付款"
            findViewById<TextView>(R.id.tvYuan).text = hCoupon.payAmount.toString()
            // surplus is compared as the string "0". When it matches, rlSell takes the place of
            // the distance text. Any other value, including null, shows the distance.
            if (hCoupon.surplus == "0") {
                findViewById<RelativeLayout>(R.id.rlSell).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDistance).visibility = View.GONE
            } else {
                findViewById<RelativeLayout>(R.id.rlSell).visibility = View.GONE
                findViewById<TextView>(R.id.tvDistance).visibility = View.VISIBLE
            }
            // "0米" is the fallback when the coupon has no location. For example, an address "A"
            // with no location gives "A · 0米".
            var d = "0米"
            if (hCoupon.location != null) {
                d = hCoupon.location.distance
            }
            // Reads shop.simpleAddress with no null check on shop.
            findViewById<TextView>(R.id.tvDistance).text = hCoupon.shop.simpleAddress + " · " + d
        } else {
            // Same JSONObject-or-cast handling as the coupon branch, this time targeting HVariant.
            val hVariant = if (data.data is JSONObject) {
                val json = data.data.toString()
                JSON.parseObject(json, HVariant::class.java)
            } else data.data as HVariant
            GlideUtils.defaultComm(context, findViewById(R.id.ivIcon), hVariant.goodsImageUrl)
            setTag(hVariant)
            //设置预估返的文字
            if (TextUtils.isEmpty(hVariant.commission)) {
                findViewById<TextView>(R.id.tvPurchase).text = "立即购买"
            } else {
                findViewById<TextView>(R.id.tvPurchase).text = "预估返${hVariant.commission}"
            }

            //设置距离
            var d = "0米"
            // A null distance keeps the "0米" fallback. Unlike the coupon branch, rlSell is always
            // hidden for variants.
            if (hVariant.distance != null) {
                d = hVariant.distance
            }
            findViewById<TextView>(R.id.tvDistance).text = hVariant.address + " · " + d
            findViewById<RelativeLayout>(R.id.rlSell).visibility = View.GONE
            findViewById<TextView>(R.id.tvDistance).visibility = View.VISIBLE

            //加中划线
            findViewById<TextView>(R.id.tvRawMoney).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            // The raw price keeps the strike-through set just above. priceAfter fills tvYuan as
            // the amount actually paid.
            findViewById<TextView>(R.id.tvRawMoney).text = "￥${hVariant.price}"
            findViewById<TextView>(R.id.tvPayNum).text = hVariant.sales
                    .toString() + "人已付款"
            findViewById<TextView>(R.id.tvYuan).text = hVariant.priceAfter.toString()

            //设置店铺名字
            findViewById<TextView>(R.id.tvShopName).text = hVariant.shopName

            //根据类型，设置文字描述
            findViewById<TextView>(R.id.tvSecKill).visibility = View.GONE
            // businessType is compared through toString(), so a numeric field matches the string
            // cases. There is no else branch. Any other value leaves tvInfo, tvShopName visibility
            // and rlDistance visibility as they were before this bind.
            when (hVariant.businessType.toString()) {
                "0" -> {
                    findViewById<TextView>(R.id.tvTypeName).text = "本地卡券"
                    // The hidden span covers the 4-character prefix, the same as in the coupon
                    // branch.
                    val spannableStringBuilder = SpannableStringBuilder("本地卡券" + hVariant.goodsName)
                    spannableStringBuilder.setSpan(ForegroundColorSpan(0), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.tvInfo).text = spannableStringBuilder
                    // Only type "0" can show the seckill badge again after it was hidden above.
                    if (hVariant.isSeckill) findViewById<TextView>(R.id.tvSecKill).visibility = View.VISIBLE
                    else findViewById<TextView>(R.id.tvSecKill).visibility = View.GONE
                    //显示 距离
                    findViewById<TextView>(R.id.tvShopName).visibility = View.GONE
                    // Local entries show the distance row and hide the shop name. Types "1" to "3"
                    // do the reverse.
                    findViewById<RelativeLayout>(R.id.rlDistance).visibility = View.VISIBLE
                }
                "1" -> {
                    findViewById<TextView>(R.id.tvTypeName).text = "淘宝/天猫"
                    val spannableStringBuilder = SpannableStringBuilder("淘宝/天猫" + hVariant.goodsName)
                    // The span end of 5 matches the 5 characters of this prefix, including the
                    // slash.
                    spannableStringBuilder.setSpan(ForegroundColorSpan(0), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.tvInfo).text = spannableStringBuilder
                    //显示 店铺名字
                    findViewById<TextView>(R.id.tvShopName).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlDistance).visibility = View.GONE
                }
                "2" -> {
                    findViewById<TextView>(R.id.tvTypeName).text = "京东"

                    val spannableStringBuilder = SpannableStringBuilder("京东" + hVariant.goodsName)
                    // The span end of 2 matches this 2-character prefix.
                    spannableStringBuilder.setSpan(ForegroundColorSpan(0), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.tvInfo).text = spannableStringBuilder
                    //显示 店铺名字
                    findViewById<TextView>(R.id.tvShopName).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlDistance).visibility = View.GONE
                }
                "3" -> {
                    findViewById<TextView>(R.id.tvTypeName).text = "拼多多"
                    val spannableStringBuilder = SpannableStringBuilder("拼多多" + hVariant.goodsName)
                    // The span end of 3 matches this 3-character prefix.
                    spannableStringBuilder.setSpan(ForegroundColorSpan(0), 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    findViewById<TextView>(R.id.tvInfo).text = spannableStringBuilder
                    //显示 店铺名字
                    findViewById<TextView>(R.id.tvShopName).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.rlDistance).visibility = View.GONE
                }
            }
        }

    }

    /**
     * 设置 标签
     */
    private fun setTag(hCoupon: HCoupon) {
        // Null and empty tag lists both hide all three slots, so setBaseTag is only called with at
        // least one tag.
        if (hCoupon.tags != null) {
            if (hCoupon.tags.size > 0) {
                setBaseTag(hCoupon.tags)
            } else {
                findViewById<TextView>(R.id.tvTag1).visibility = View.GONE
                findViewById<TextView>(R.id.tvTag2).visibility = View.GONE
                findViewById<TextView>(R.id.tvTag3).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tvTag1).visibility = View.GONE
            findViewById<TextView>(R.id.tvTag2).visibility = View.GONE
            findViewById<TextView>(R.id.tvTag3).visibility = View.GONE
        }
    }
    /**
     * Same as the HCoupon overload, reading the variant's tags instead.
     */
    private fun setTag(hVariant: HVariant) {
        if (hVariant.tags != null) {
            if (hVariant.tags.size > 0) {
                setBaseTag(hVariant.tags)
            } else {
                findViewById<TextView>(R.id.tvTag1).visibility = View.GONE
                findViewById<TextView>(R.id.tvTag2).visibility = View.GONE
                findViewById<TextView>(R.id.tvTag3).visibility = View.GONE
            }
        } else {
            findViewById<TextView>(R.id.tvTag1).visibility = View.GONE
            findViewById<TextView>(R.id.tvTag2).visibility = View.GONE
            findViewById<TextView>(R.id.tvTag3).visibility = View.GONE
        }
    }

    /**
     * Shows at most three tags; any extras are ignored. Slots beyond tags.size are hidden.
     */
    private fun setBaseTag(tags: List<String>) {
        // No branch matches an empty list. Both setTag overloads rule that case out before
        // calling.
        when {
            tags.size == 1 -> {
                findViewById<TextView>(R.id.tvTag1).text = tags[0]
                findViewById<TextView>(R.id.tvTag1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTag2).visibility = View.GONE
                findViewById<TextView>(R.id.tvTag3).visibility = View.GONE
            }
            tags.size == 2 -> {
                findViewById<TextView>(R.id.tvTag1).text = tags[0]
                findViewById<TextView>(R.id.tvTag2).text = tags[1]
                findViewById<TextView>(R.id.tvTag1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTag2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTag3).visibility = View.GONE
            }
            // With five tags, for example, only the first three are shown.
            tags.size >= 3 -> {
                findViewById<TextView>(R.id.tvTag1).text = tags[0]
                findViewById<TextView>(R.id.tvTag2).text = tags[1]
                findViewById<TextView>(R.id.tvTag3).text = tags[2]
                findViewById<TextView>(R.id.tvTag1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTag2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTag3).visibility = View.VISIBLE
            }
        }
    }
}
