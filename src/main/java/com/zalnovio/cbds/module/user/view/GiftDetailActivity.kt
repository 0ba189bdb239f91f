/*
 * Shows one gift or coupon record and lets the user present a QR code to redeem it. The record id
 * comes from the intent, and the presenter's replies all come back through onSuccess, routed by
 * request path. The detail reply fills the views and sets type, which gates the use button. The QR
 * reply shows a popup and starts polling. Each status-query reply either queries again or ends
 * polling through closeTimeLoop, which is the only code besides onDestroy that disposes
 * mDisposable and, with the popup, dismisses qrcodePop.
 */
package com.zalnovio.cbds.module.user.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.me.presentation.pop.QrcodePop
import com.zalnovio.cbds.module.store.bean.GiftDetail
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.domain.bean.response.qr.ScanQrBean
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.uuzuche.lib_zxing.activity.CodeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_gift_detail.*

import org.json.JSONObject

@LayoutResId(R.layout.activity_gift_detail)
class GiftDetailActivity : BaseActivity() {
    /**
     * Read from the LONG_ID extra, defaulting to 0, and sent with every presenter request.
     */
    var id: Long = 0
    /**
     * Stays -1 until the detail reply arrives, then holds the record's status.
     */
    var type = -1
    /**
     * From the INT_ID extra; 2 selects the gift-voucher titles, and any other value the coupon
     * titles.
     */
    var status: Int = 0
    private var qrcodePop: QrcodePop? = null
    private var mDisposable: Disposable? = null
    var scanQrBean: ScanQrBean = ScanQrBean()
    /**
     * Poll spacing: 90000 ms is 90 seconds between status queries after the first.
     */
    private val PERIOD: Long = 90000
    private val DELAY: Long = 1000
    lateinit var storePresenterImpl: StorePresenterImpl

    /**
     * initView must run before initData, because the detail request uses the id that initView
     * reads.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        id = intent.getLongExtra("LONG_ID", 0)
        status = intent.getIntExtra("INT_ID", 0)
        if (status == 2) {
            setBaseTitle("赠品券详情")
            tvUseTimeName.text = "核销时间"
        } else {
            setBaseTitle("优惠券详情")
            tvUseTimeName.text = "使用时间"
        }
    }

    private fun initData() {
        storePresenterImpl = StorePresenterImpl(this, javaClass.name)
        storePresenterImpl.getGiftDetails(id)
    }

    private fun initEvent() {
        tvUse.setOnClickListener {
            // Only the -1 sentinel blocks the QR request; once details have loaded, any status
            // lets the click through.
            if (type == -1) {
                return@setOnClickListener
            }
            storePresenterImpl.giftQR(id)
        }

    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/shop/gift/qrcode/{id}" -> {
                // The entity must be a JSON string with "type" and "content" keys; otherwise the
                // cast or JSONObject.get throws.
                val json = entity as String
                val jsonObject = JSONObject(json)
                val type = jsonObject.get("type").toString()
                val content = jsonObject.get("content").toString()
                if (!TextUtils.isEmpty(content)) {
                    // Renders a 167 dp square image; if the bitmap is null no popup appears, but
                    // polling still starts as long as content is non-empty.
                    val bitmap = CodeUtils.createImage(content, ConvertUtils.dp2px(167f), ConvertUtils.dp2px(167f), null)
                    if (null != bitmap) {
                        qrcodePop = QrcodePop(this, bitmap)
                        qrcodePop?.setPopupGravity(Gravity.CENTER)
                                ?.setOutSideDismiss(false)
                                ?.showPopupWindow()
                    }

                    timeLoop()
                }
            }
            "caibin/shop/gift/cancellation/query/{id}" -> {

                val json = entity as String
                val jsonObject = JSONObject(json)
                val type = jsonObject.get("type").toString()
                // "0" means still pending, so another query is sent at once; each pending reply
                // triggers the next, on top of the interval's queries.
                if (type == "0") {
                    storePresenterImpl.giftQuery(id)
                } else if (type == "1") {
                    closeTimeLoop(1)
                } else {
                    Toast.show("核销超时")
                    closeTimeLoop(2)
                }

            }
            "caibin/shop/gift/revice/details/{id}" -> {
                setData(entity as GiftDetail)
            }
        }
    }

    // Polls the verification status while the QR code is shown
    private fun timeLoop() {
        // Disposing first keeps repeated QR replies from stacking several intervals.
        mDisposable?.dispose()
        // Emissions, and so queries, happen at 1 s, 91 s, 181 s and so on after the QR code is
        // shown.
        mDisposable = Observable.interval(DELAY, PERIOD, TimeUnit.MILLISECONDS)
                .map { it + 1 }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    storePresenterImpl.giftQuery(id)
                }
    }

    override fun onDestroy() {
        // Stops polling so no query is sent once the screen is gone.
        mDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * A type of 1 means redeemed: it also opens GiftUserActivity for this id and reloads the
     * details so the new status shows. Other values only stop polling and close the popup.
     */
    private fun closeTimeLoop(type: Int) {
        if (type == 1) {
            mDisposable?.dispose()
            qrcodePop?.dismiss()
            var intent = Intent(this, GiftUserActivity::class.java)
            intent.putExtra("LONG_ID", id)
            startActivity(intent)
            storePresenterImpl.getGiftDetails(id)
        } else {
            mDisposable?.dispose()
            qrcodePop?.dismiss()
        }
    }

    private fun setData(giftDetail: GiftDetail) {
        type = giftDetail.status
        tvName.text = giftDetail.name
        tvCount.text = giftDetail.quota
        tvBuyTime.text = giftDetail.createTime
        if (!TextUtils.isEmpty(giftDetail.usedTime)) {
            try {
                // usedTime is read as epoch milliseconds; if it does not parse, the label is left
                // as it was.
                tvUseTime.text = DateUtil.getMillon(giftDetail.usedTime.toLong())
            } catch (e: Exception) {
            }
        } else {
            tvUseTime.text = "未使用"
        }
        tvValidity.text = giftDetail.statusStr

        // Status 1 shows the bottom bar holding the use button; status 2 shows the stamp image;
        // any other status hides both.
        if (giftDetail.status == 1) {
            llBottomRoot.visibility = View.VISIBLE
            ivStatus.visibility = View.GONE
            tvValidity.setTextColor(resources.getColor(R.color.colorAccent))
        } else {
            llBottomRoot.visibility = View.GONE
            ivStatus.visibility = View.VISIBLE
            if (giftDetail.status == 2) {
                tvValidity.setTextColor(resources.getColor(R.color.color_pass))
                ivStatus.setImageResource(R.mipmap.ic_card_user)
            } else {
                ivStatus.visibility = View.GONE
                tvValidity.setTextColor(resources.getColor(R.color.color_333333))
            }
        }

        // With no shop, the shop labels stay as laid out and neither location nor phone icon gets
        // a listener.
        giftDetail.shop?.let { shop ->
            tvShopName.text = shop.name
            tvShopLocation.text = shop.address
            tvShopMobile.text = shop.telephone

            ivShopLocation.setOnClickListener {
                // A zero coordinate is taken as missing, so no navigation starts.
                if (shop.lat == 0.0 || shop.lng == 0.0) {
                    return@setOnClickListener
                }
                val intent = Intent(this, GDNavigationActivity::class.java)
                intent.putExtra("ACTION_NAVIGATION_LAT", shop.lat)
                intent.putExtra("ACTION_NAVIGATION_LNG", shop.lng)
                intent.putExtra("ACTION_NAVIGATION_ADDRESS", shop.address)
                startActivity(intent)
            }

            ivShopMobile.setOnClickListener {
                callPhone(shop.telephone)
            }
        }


        tvDesc.text = giftDetail.detail
        GlideUtils.defaultComm(this, ivPicture, giftDetail.icon)

    }
}
