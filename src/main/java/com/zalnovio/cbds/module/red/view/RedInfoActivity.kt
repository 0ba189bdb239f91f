/*
 * Shows a promotional red-packet screen. It reads an id and a type from the launching intent, asks
 * the presenter for the packet, and fills a banner, author info, counters, a receiver ticker and a
 * coupon or gift card from the reply. Network replies come back through onSuccess, keyed by
 * request tag, so the countdown, like toggling and sharing are only wired after the takeout reply
 * arrives. When a grab id is present, a one-second countdown runs on the activity's single Timer
 * and, at zero, sends the received request; that reply shows the amount kept from the takeout
 * reply. Until the countdown ends, the back key asks for confirmation.
 */
package com.zalnovio.cbds.module.red.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.BarUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.app.CBApp
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.IBaseNetResp
import com.zalnovio.cbds.module.circle.presentation.widget.ShareDialog
import com.zalnovio.cbds.module.comm.PicasaViewerActivity
import com.zalnovio.cbds.module.red.bean.Gift
import com.zalnovio.cbds.module.red.bean.ReceivedRequest
import com.zalnovio.cbds.module.red.bean.RedInfo
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.adapter.StoreBannerAdapter2
import com.zalnovio.cbds.module.store.bean.Banner
import com.zalnovio.cbds.module.store.bean.QRCodeRequest
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.store.view.CouponInfoActivity
import com.zalnovio.cbds.module.store.view.StoreInfoActivity
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.DensityUtil
import com.zalnovio.cbds.utils.comm.StatusBarUtil
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil
import com.zalnovio.libs.widgets.dialog.SimpleCallback
import com.zalnovio.libs.widgets.dialog.TipDialog
import com.zalnovio.libs.widgets.wechat.cameraView.util.LogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.activity_red_info.*

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * 打开红包的界面
 */
@LayoutResId(R.layout.activity_red_info)
class RedInfoActivity : BaseActivity() {

    /**
     * Packet id from the "STR_ID" extra; every presenter call that needs it is skipped while it is
     * null.
     */
    private var id: String? = null
    /**
     * Starts from the "INT_ID" extra (default 3) and is overwritten by mediaType 3 or 4 in
     * setInfoData; at click time, 3 opens CouponInfoActivity and any other value opens
     * GiftAcquireActivity.
     */
    private var redType: Int = 3
    /**
     * One Timer for the whole activity; once cancelled, at countdown end or in onDestroy, it
     * accepts no further tasks.
     */
    private val timer = Timer()
    /**
     * Kept in a field so onDestroy can cancel the slide-in animation of rlMessage.
     */
    var downTranslation: ObjectAnimator? = null
    /**
     * Set from the takeout reply; when empty, no countdown starts, the back key is not guarded and
     * receiving is refused.
     */
    private var grabId: String? = null
    /**
     * Becomes true when the countdown reaches zero; onKeyDown then leaves without asking.
     */
    private var isFinish: Boolean = false
    /**
     * Assigned only when the takeout reply has non-null links.
     */
    lateinit var bannerAdapter: StoreBannerAdapter2
    private var bitmaps: List<Bitmap>? = null
    /**
     * Local like state; it is flipped as soon as a like or unlike request is sent, not when the
     * reply arrives.
     */
    private var isLike:Boolean = false
    /**
     * Created in initData, before any click or countdown can use it.
     */
    lateinit var presenter: RedPresenterImpl
    private var shareDialog: BottomSheetDialog? = null//分享的dialog
    private var shareLink: RedInfo.ShareBean? = null
    private var ivQrcode: ImageView? = null
    /**
     * Holds the coupon id (mediaType 3) or the gift id (mediaType 4) for the detail screens; stays
     * 0 when neither is present.
     */
    private var couponId = 0L
    /**
     * Created in initData alongside presenter with the same response target and tag name.
     */
    lateinit var storePresenterImpl: StorePresenterImpl
    //收到真实的红包的Amount
    private var receivedAmount: String? = null

    /**
     * 倒计时，每秒刷新一次，结束后领取红包
     */
    private fun countDown(mTime: Int, textView: TextView, llTime: LinearLayout) {
        // Mutable copy decremented once per tick. The first tick runs at once, so with mTime 5 the
        // screen shows 4, 3, 2, 1, 0 and finishes about 4 seconds later without ever showing 5.
        var time = mTime
        val task1: TimerTask = object : TimerTask() {
            override fun run() {

                // TimerTask runs on the timer's own thread, so every view change is posted to the
                // UI thread.
                this@RedInfoActivity.runOnUiThread {
                    // A posted runnable can still run after the activity is destroyed; this stops
                    // it from touching dead views.
                    if (isDestroyed) return@runOnUiThread
                    time--
                    textView.text = time.toString()
                    // The number view stays disabled while counting and is re-enabled only at
                    // zero.
                    textView.isEnabled = false
                    // Using <= means a zero or negative waitingSeconds finishes on the very first
                    // tick and receives at once.
                    if (time <= 0) {
                        // Stops further ticks; the same Timer cannot be scheduled again
                        // afterwards.
                        timer.cancel()
                        isFinish = true
                        textView.isEnabled = true
                        llTime.visibility = View.GONE
                        // Receiving needs a grab id; without one the user is told the packet is
                        // gone instead.
                        if (!TextUtils.isEmpty(grabId)){
                            val request = ReceivedRequest()
                            request.setGrabId(grabId!!)
                            // The reply returns through onSuccess under the
                            // "caibin/promote/{id}/received" tag.
                            id?.let { presenter.redReceived(it, request) }
                        }else{
                            Toast.show("该红包已被抢完")
                        }
                    } else {
                        isFinish = false
                        if (textView.visibility != View.VISIBLE) {
                            llTime.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Zero delay with a one-second period, so ticks fire immediately and then every second.
        timer.schedule(task1, 0L, 1000L)
    }

    /**
     * Order matters: initView reads the id from the intent before initData uses it to request the
     * packet.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        ivBack.setOnClickListener {
            onBackPressed()
        }

    }

    private fun initData() {
        presenter =
            RedPresenterImpl(this as IBaseNetResp, javaClass.name)
        storePresenterImpl =
            StorePresenterImpl(this as IBaseNetResp, javaClass.name)
        // The takeout request is the only data load; with no id nothing is fetched.
        id?.let { presenter.takeout(it, null) }
    }

    /**
     * 生成二维码
     */
    private fun createQR(coupon: RedInfo.CouponBean) {
        val storePresenterImpl = StorePresenterImpl(this as IBaseNetResp, javaClass.name)
        val request = QRCodeRequest()
        request.setPage("pages/mall/details")
        // Scene joins the coupon id and the cached user id with a comma, e.g. coupon 12 and user 7
        // give "12,7".
        request.setScene(coupon.id.toString() + "," + UserCacheUtil.getUserInfo().id)
        request.setWidth(200)
        storePresenterImpl.getQRCode(request)
    }

    /**
     * Dispatches on the request tag, which is the request's path template rather than a concrete
     * URL.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/promote/{id}/takeout" -> {
                // The takeout entity is cast straight to RedInfo.
                val redInfo = entity as RedInfo
                // Kept because the received branch below displays this value, not anything from
                // the received reply's entity.
                receivedAmount = redInfo.receivedAmount
                setBannerData(redInfo.links)
                setInfoData(redInfo)
                // The share button is wired only when the reply carries share data; otherwise
                // tapping llShare does nothing.
                if (redInfo.share != null) {
                    val shareDialog = ShareDialog(
                        this,
                        redInfo.share.link,
                        redInfo.share.title,
                        "",
                        redInfo.share.img, 0,
                        redInfo.share.path, true,
                        object : UMShareListener {
                        override fun onCancel(p0: SHARE_MEDIA?) {

                            // Wrapped in runOnUiThread so the toast runs on the UI thread whatever
                            // thread calls the listener.
                            runOnUiThread {
                                Toast.show("分享已取消")
                            }
                        }

                        override fun onResult(p0: SHARE_MEDIA?) {

                        }

                        override fun onStart(p0: SHARE_MEDIA?) {

                        }

                        override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                            runOnUiThread {
                                Toast.show("分享失败")
                            }
                        }
                    })
                    llShare.setOnClickListener {
                        shareDialog.show(supportFragmentManager,"shareDialog")
                    }
                }
            }
            "caibin/promote/{id}/like" -> {
                // Only the icon changes here; isLike was already flipped at tap time and the like
                // counter text is not updated.
                ivLike.setImageResource(R.mipmap.ic_red_mlike)
            }
            "caibin/promote/{id}/like/cancel" -> {
                // Mirror of the like branch: icon only, counters untouched.
                ivLike.setImageResource(R.mipmap.ic_red_like)

            }
            "caibin/caibingo/qrcode" -> {

            }
            "caibin/promote/{id}/received" -> {
                receivedAmount?.let {
                    // With a stored amount of "1.50" this shows "1.50元已存入零钱", replacing the grab
                    // remark set earlier.
                    tvLootMoney.text = "$it" + "元已存入零钱"
                }
                // The back button is made visible and enabled only once the packet has been
                // received.
                ivBack.visibility = View.VISIBLE
                ivBack.isEnabled = true
                receivedAmount?.let { Toast.show("${it}已经入账彩缤零钱啦") }
            }
        }

    }

    /**
     * 填充数据
     */
    private fun setInfoData(redInfo: RedInfo) {
        // Shown until the received reply replaces it with the credited amount.
        tvLootMoney.text = redInfo.grabRemark
        grabId = redInfo.grabId
        // An empty or missing receiver list hides both the ticker and the count panels.
        if (redInfo.receives == null || redInfo.receives.size == 0) {
            rlMessage.visibility = View.GONE
            rlLootSize.visibility = View.GONE
        } else {
            rlMessage.visibility = View.VISIBLE
            rlLootSize.visibility = View.VISIBLE
        }
        // With a grab id the countdown starts from waitingSeconds; without one the early return
        // skips everything below, so author, counters, like handling and the shop card stay unset.
        if (!TextUtils.isEmpty(grabId)){
            val seconds = redInfo.waitingSeconds
            countDown(seconds,tvTime,llTime)//设置倒计时
        }else{
            Toast.show("该红包已被抢完,你来晚了喔")
            return
        }
        // Null receivers show a zero count, e.g. number 10 gives "已抢红包0/10份"; an empty but
        // non-null list takes the else branch and also shows 0.
        if (redInfo.receives == null){
            tvLootSize.text = "已抢红包" + 0 + "/" + redInfo.number + "份"
        }else{
            val lsRece = ArrayList<String>()
            // Head images feed initIcon, which shows at most three of them.
            for (rv in redInfo.receives) {
                lsRece.add(rv.headImage)
            }
            initIcon(lsRece)
            // These two click handlers are only set when receivers are present.
            ivShop.setOnClickListener {
                if (redInfo.coupon != null) {
                    val intent = Intent(this, StoreInfoActivity::class.java)
                    intent.putExtra("ACTION_STORE_INFO_ID", redInfo.coupon.shop.id)
                    startActivity(intent)
                }
            }
            rlShopInfo.setOnClickListener {
                // redType and couponId are read when clicked, so values assigned later in this
                // method by the mediaType branch are the ones used.
                if (redType == 3) {
                    val intent = Intent(this, CouponInfoActivity::class.java)
                    intent.putExtra("ACTION_COUPON_INFO", couponId)
                    startActivity(intent)
                } else {
                    val intent = Intent(this, GiftAcquireActivity::class.java)
                    intent.putExtra("LONG_ID", couponId)
                    startActivity(intent)
                }
            }
            tvLootSize.text = "已抢红包" + redInfo.receives.size + "/" + redInfo.number + "份"

            // One row per receiver, a 17dp round avatar plus 10sp white text on a rounded
            // background, handed to tvMessage to display.
            val views = ArrayList<View>()
            for (data in redInfo.receives) {
                val linearLayout = LinearLayout(this)
                val imageView = ImageView(this)
                val layoutParams = RelativeLayout.LayoutParams(DensityUtil.dip2px(this, 17f), DensityUtil.dip2px(this, 17f))
                layoutParams.setMargins(0,DensityUtil.dip2px(this,4f),DensityUtil.dip2px(this, 10f),DensityUtil.dip2px(this,4f))

                imageView.layoutParams = layoutParams
                GlideUtils.defaultCircular(this, imageView, data.headImage)
                val textView = TextView(this)
                textView.text = "用户 " + data.nickName + " 通过链接正在购买商品"
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                textView.setTextColor(resources.getColor(R.color.white))
                linearLayout.addView(imageView)
                linearLayout.addView(textView)
                linearLayout.orientation = LinearLayout.HORIZONTAL
                linearLayout.gravity = Gravity.CENTER_VERTICAL
                linearLayout.setPadding(DensityUtil.dip2px(this, 4f), 0, DensityUtil.dip2px(this, 4f), 0)
                linearLayout.setBackgroundResource(R.drawable.shape_amount1114)
                views.add(linearLayout)
            }
            tvMessage.setViews(views)
            // Slides the message panel in from the left once its rows exist.
            startLeft()
        }

        if (redInfo.user != null) {
            tvName.text = "@" + redInfo.user.nickName
            GlideUtils.defaultCircular(this, ivIcon, redInfo.user.headImage)
        }
        tvShopDesc.text = redInfo.content
        if (redInfo.counter != null) {
            tvShare.text = redInfo.counter.share.toString()
            tvComm.text = redInfo.counter.comment.toString()
            tvLike.text = redInfo.counter.like.toString()
        }
        if (redInfo.share != null) {
            shareLink = redInfo.share
        }
        // Syncs the local flag with the server state so the first tap sends the right request.
        if (redInfo.isLiked) {
            ivLike.setImageResource(R.mipmap.ic_red_mlike)
            isLike = true
        } else {
            ivLike.setImageResource(R.mipmap.ic_red_like)
            isLike = false
        }
        // Each tap sends the opposite of the current flag and flips it immediately, so rapid taps
        // alternate like and unlike requests without waiting for replies.
        llLike.setOnClickListener {
            if (isLike){
                id?.let {
                    presenter.redUnlike(it)
                    isLike = false
                }
            }else{
                id?.let {
                    presenter.redLike(it)
                    isLike = true
                }
            }
        }

        // 0 hides the shop card, 3 fills it from the coupon, 4 fills it from the gift; any other
        // value leaves the layout's default visibility.
        when (redInfo.mediaType){
            0  -> {
                rlShopInfo.visibility = View.GONE
                ivShop.visibility = View.GONE
            }
            3->{
                redType = 3
                rlShopInfo.visibility = View.VISIBLE
                redInfo.let {
                    if (redInfo.coupon != null){
                        GlideUtils.defaultBanner(this,ivShopIcon, redInfo.coupon.icon)
                        tvShopName.text = redInfo.coupon.title
                        tvPayMoney.text = redInfo.coupon.payAmount
                        ivShop.visibility = View.VISIBLE
                        couponId = redInfo.coupon.id
                    }
                }
            }
            4->{
                redType = 4
                rlShopInfo.visibility = View.VISIBLE
                if (redInfo.links != null) {
                    // Every link loads into the same ivShopIcon, so the last link is the image
                    // left showing.
                    for (data in redInfo.links){
                        GlideUtils.defaultBanner(this,ivShopIcon,data)
                    }
                }
                if (redInfo.shopGiftVo!=null) {
                    var gift: Gift = redInfo.shopGiftVo
                    couponId = gift.id
                    tvShopName.text = gift.name
                    // An empty threshold, or one that parses to 0.0 such as "0.00", shows 无门槛;
                    // "50" shows "满 ¥50 元可用".
                    if (TextUtils.isEmpty(gift.thresholdAmount)) {
                        tvPayMoney.text = "无门槛"
                    } else {
                        if (gift.thresholdAmount.toDouble() == 0.0) {
                            tvPayMoney.text = "无门槛"
                        } else {
                            tvPayMoney.text = "满 ¥" + gift.thresholdAmount + " 元可用"
                        }
                    }
                    ivShop.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 初始化头像
     */
    private fun initIcon(lsReceives: ArrayList<String>?) {
        // Shows the first one, two or three avatars depending on list size; extra entries are
        // ignored and nothing happens for null or empty lists. Icons are never hidden again here.
        if (lsReceives != null) {
            if (lsReceives.size > 0) {
                if (lsReceives.size == 1) {
                    ivIcon1.visibility = View.VISIBLE
                    GlideUtils.defaultCircular(this, ivIcon1, lsReceives[0])
                } else if (lsReceives.size == 2) {
                    ivIcon1.visibility = View.VISIBLE
                    ivIcon2.visibility = View.VISIBLE
                    GlideUtils.defaultCircular(this, ivIcon1, lsReceives[0])
                    GlideUtils.defaultCircular(this, ivIcon2, lsReceives[1])
                } else {
                    ivIcon1.visibility = View.VISIBLE
                    ivIcon2.visibility = View.VISIBLE
                    ivIcon3.visibility = View.VISIBLE
                    GlideUtils.defaultCircular(this, ivIcon1, lsReceives[0])
                    GlideUtils.defaultCircular(this, ivIcon2, lsReceives[1])
                    GlideUtils.defaultCircular(this, ivIcon3, lsReceives[2])
                }
            }
        }

    }

    /**
     * 设置banner图片
     */
    private fun setBannerData(links: List<String>?) {
        // With null links the banner is left unconfigured and bannerAdapter stays uninitialized.
        if (links != null) {
            val lsBanner = ArrayList<Banner>()
            for (data in links) {
                val banner = Banner()
                banner.img = data
                lsBanner.add(banner)
            }
            // Screen width is passed so the adapter can size pages to the display.
            bannerAdapter = StoreBannerAdapter2(lsBanner, this, getScreenWidth())
            bnBanner.setAdapter(bannerAdapter)
            bnBanner.setIndicator(CircleIndicator(this)).start()
            bnBanner.setIndicatorSelectedColorRes(R.color.colorAccent)
            bnBanner.setIndicatorNormalColorRes(R.color.white)
            bnBanner.setOnBannerListener(object : OnBannerListener<Banner> {
                override fun OnBannerClick(data: Banner, pageSelectedPosition: Int) {
                    val intent = Intent(this@RedInfoActivity, PicasaViewerActivity::class.java)
                    // The viewer gets every banner URL, not just the tapped one.
                    val size = lsBanner.size
                    val lsBannerStr = ArrayList<String>()
                    for (i in 0 until size) {
                        lsBannerStr.add(lsBanner[i].img)
                    }
                    // The tapped position is stored on the application object rather than in the
                    // intent.
                    CBApp.getContext().pageSelectedPosition = pageSelectedPosition
                    intent.putExtra("SIZE", lsBanner.size)
                    intent.putStringArrayListExtra("IMGS", lsBannerStr)
                    startActivity(intent)
                }
            })
        }
    }

    private fun initView() {
        showDialog()
        // Both extras must be read here, before initData runs.
        id = intent.getStringExtra("STR_ID")
        redType = intent.getIntExtra("INT_ID", 3)
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT)
        // mutate gives this view its own drawable copy, so the alpha of 120 (out of 255, about 47%
        // opaque) does not change other views sharing the same resource.
        val drawableDesc = rlDesc.background.mutate()
        drawableDesc.alpha = 120
        val lootSize = rlLootSize.background.mutate()
        lootSize.alpha = 120
        val drawableMsg = rlMessage.background.mutate()
        drawableMsg.alpha = 120
        val drawableTop = rlTopMsg.background.mutate()
        drawableTop.alpha = 120
        StatusBarUtil.setStatusBarMode(this, false, R.color.transparent)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 ignores the repeats sent while back is held; returning true consumes the
        // key so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (isFinish) {
                onBackPressed()
            } else {
                messageDialog()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 判断是否想关闭页面
     */
    private fun messageDialog() {
        // Confirmation is asked only while a grab id exists, since that is when leaving early
        // forfeits the payout.
        if (!TextUtils.isEmpty(grabId)) {
            TipDialog.with(this)
                .title("温馨提示")
                .message("请耐心再看看吧 ~ \n 未看完退出无收益喔!")
                .onYes(object : SimpleCallback<Void?> {
                    override fun onResult(data: Void?) {
                        onBackPressed()
                    }

                    override fun onEditResult(data: String) {
                        LogUtil.i("onEditResult")
                    }
                })
                .cancelable(true)
                .show()
        } else {
            onBackPressed()
        }
    }


    /**
     * 获取屏幕的宽度
     * @return 屏幕的宽度
     */
    fun getScreenWidth(): Int {
        // widthPixels reflects the default display in its current orientation.
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    /**
     * 从左侧滑入的动画
     */
    private fun startLeft() {
        // Measuring with UNSPECIFIED yields the panel's natural width before layout has happened.
        val w = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0,
            View.MeasureSpec.UNSPECIFIED)
        rlMessage.measure(w, h)
        rlMessage.measuredWidth


        downTranslation =
            ObjectAnimator.ofFloat(rlMessage, "translationX", -rlMessage.measuredWidth * 1
                .toFloat(), 0f)
        val animatorSetDown = AnimatorSet()
        animatorSetDown.playTogether(downTranslation)
        // 500 ms slide with deceleration, ending at translationX 0.
        animatorSetDown.setDuration(500)
        animatorSetDown.interpolator = DecelerateInterpolator()
        animatorSetDown.start()
    }

    /**
     * Cancelling the timer stops further ticks, and cancelling the animator stops it from driving
     * a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        if (null != downTranslation) {
            downTranslation!!.cancel()
            downTranslation = null
        }
    }

}
