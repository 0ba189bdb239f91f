/*
 * Lets a user compose and publish a red packet made of text, pictures or a video, an amount and a
 * packet count, a distance scope, a start time and a region, and then pay for it. Media comes back
 * from the camera, the gallery picker or the video recorder through onActivityResult. It is added
 * to selectFiles with status 0 and uploaded through the presenter. The "uploadFile" branch of
 * onSuccess then stores the returned link and sets status 1. The send button validates the form,
 * builds a PushRedRequest and calls pushRed. Later presenter results arrive in onSuccess by tag:
 * the publish result opens the payment dialog, and a payment result closes the screen. selectFiles
 * and the adapter are kept index-aligned and always end with a placeholder entry.
 */
package com.zalnovio.cbds.module.red.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.app.CBApp
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.base.BasePresenter
import com.zalnovio.cbds.module.circle.presentation.activity.CommonCameraActivity
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog
import com.zalnovio.cbds.module.pay.bean.CouponBuy
import com.zalnovio.cbds.module.pay.bean.PayRequest
import com.zalnovio.cbds.module.pay.presenter.PayPresenterImpl
import com.zalnovio.cbds.module.red.adapter.FileAdapter
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.module.red.bean.PushFileResp
import com.zalnovio.cbds.module.red.bean.PushRedRequest
import com.zalnovio.cbds.module.red.bean.Scope
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.view.ShopGoodsActivity
import com.zalnovio.cbds.module.xmap.view.GDSearchMapActivity
import com.zalnovio.cbds.ui.dialog.CommonPopWindow
import com.zalnovio.cbds.ui.view.PickerScrollView
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.BillUtil
import com.zalnovio.cbds.utils.comm.KeybordS
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax
import com.zalnovio.cbds.utils.style.WeChatPresenter
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.zalnovio.libs.third.pay.alipay.AliPay
import com.zalnovio.libs.third.pay.alipay.AliPayListener
import com.zalnovio.libs.third.pay.alipay.PayResult2
import com.zalnovio.libs.third.pay.wxpay.WxPay
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType

import java.util.ArrayList
import java.util.Calendar

import kotlin.math.roundToInt

import org.json.JSONObject

/**
 * Implements CommonPopWindow.ViewClickListener so that getChildView can bind the scope picker
 * inside the popup that setAddressSelectorPopup builds.
 */
@LayoutResId(R.layout.activity_red_push)
@StatusBarTextColor(1)
class RedPushActivity : BaseActivity(), CommonPopWindow.ViewClickListener {

    lateinit var mRxPermission: RxPermissions
    /**
     * Handles file uploads, publishing and the shop-goods fetch; its results come back through
     * onSuccess and onFailed, keyed by tag.
     */
    lateinit var presenter: RedPresenterImpl
    lateinit var payPresenter: PayPresenterImpl
    /**
     * The six fixed scope choices built by initPic and handed to the picker popup in getChildView.
     */
    var scopes: ArrayList<Scope>? = null
    /**
     * Null until the user scrolls the scope picker; while it is null, send falls back to findType
     * 1 and findDistance 5.
     */
    var scope: Scope? = null
    /**
     * Set to the first item of the goods fetch or to the goods returned by ShopGoodsActivity; it
     * is sent as businessId only when type is 3 (GOODS).
     */
    var shopGoods: ShopGoods? = null
    /**
     * Parsed from the amount field in afterTextChanged and reset to 0 when the field is empty;
     * send refuses 0.
     */
    var money = 0f
    /**
     * Passed unchanged as the trade type to every payPresenter call in the payment dialog.
     */
    private val tradeType = "chargePay"
    /**
     * Per-packet amount rounded to five decimals; both text watchers recompute it but it only
     * drives the hint text.
     */
    private var avg = 0f
    /**
     * Packet count from the count field, 0 when empty; send refuses 0, and both watchers divide by
     * it only when it is non-zero.
     */
    var count = 0
    /**
     * Created in initRecycler, which init runs before initData and initEvent touch it.
     */
    lateinit var adapter: FileAdapter

    //+++++++picturePicker+++++++
    lateinit var selectFiles: ArrayList<FileBean>
    /**
     * Set to FILE_VIDEO after a recorded or picked video and to FILE_PICTURE after a photo in
     * onActivityResult.
     */
    var fileType: Int = RedPushActivity.FILE_PICTURE
    /**
     * Set to 3 after a photo and to 1 after a video in onActivityResult.
     */
    var maxCount = 3
    //+++++++picturePicker+++++++

    var type: Int = PICTURE

    /**
     * Camera/gallery chooser built in initDialog: callback 1 dismisses and opens the camera, 2
     * dismisses and opens the picker.
     */
    lateinit var selectDialog: SelectDialog
    /**
     * Tracks whether the red-type list is expanded, so the type row toggles it on each tap.
     */
    private var isOpen = false
    private var isShopClick = false
    /**
     * Start of the allowed publish window, set to the current minute by initTime.
     */
    lateinit var startDate: Calendar
    /**
     * End of the allowed publish window, three days after startDate; it bounds both the time
     * picker and the check on the chosen time.
     */
    private lateinit var endDate: Calendar
    /**
     * Formatted start time sent with the request; initTime sets it to now, so it must run before
     * the send or time-picker handlers read it.
     */
    private lateinit var beginTime: String
    /**
     * Region code taken from the app context and replaced by the adCode of a place picked on the
     * map.
     */
    lateinit var region: String

    /**
     * The order matters: initView creates the adapter, initData fills selectFiles and pushes it to
     * the adapter, and initEvent attaches listeners to the adapter.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("发布图片红包")
        initView()
        initData()
        initEvent()
    }

    private fun initEvent() {
        //全局红包的金额处理和个数处理
        initRedCount()
        // Each watcher updates its own field (money or count) and recomputes avg from the other's
        // latest value, so the hint reflects whichever field changed last.
        initMoney()

        // Hides the soft keyboard for both input fields before showing the bottom scope popup
        // anchored at this row.
        findViewById<RelativeLayout>(R.id.rlScope).setOnClickListener {
            if(KeybordS.isSoftInputShow(this)){
                KeybordS.closeKeybord(findViewById<EditText>(R.id.etRedMoney),this)
                KeybordS.closeKeybord(findViewById<EditText>(R.id.etRedCount),this)
            }
            setAddressSelectorPopup(it)
        }
        adapter.setOnItemClickListener(ItemClickListener(this))
        adapter.setOnMItemDeleteClick(object : FileAdapter.OnItemDeleteClick {
            override fun onItemDelete(type: Int, position: Int, fileBean: FileBean) {
                // The same index is removed from selectFiles and from the adapter so the two lists
                // stay aligned for later updateItemData and preview calls.
                selectFiles.removeAt(position)
                mRemove(position)
            }
        })

        //发布按钮
        findViewById<TextView>(R.id.tvSend).setOnClickListener {
            // The checks run in this order: any entries, non-empty text, non-zero amount, non-zero
            // count, at least 0.05 per packet, then uploaded media; the first failure shows a
            // toast and stops.
            if (selectFiles.size > 0) {
                val petDesc = findViewById<EditText>(R.id.petDesc).text.toString().trim()
                if (!StringUtils.isEmpty(petDesc)) {
                    val imgList = ArrayList<String>()
                    selectFiles.forEach {
                        if (it.type != DEFAULT) {
                            imgList.add(it.path)
                        }
                    }
                    if (TextUtils.isEmpty(petDesc)) {
                        Toast.show("请发表内容")
                        return@setOnClickListener
                    }

                    if (money == 0f) {
                        Toast.show("请输入的金额")
                        return@setOnClickListener
                    }
                    if (count == 0) {
                        Toast.show("请输入的红包个数")
                        return@setOnClickListener
                    }
                    // Per-packet amount rounded to five decimals. For example, 0.20 over 5 packets
                    // gives 0.04 and is rejected, while 0.25 over 5 gives 0.05 and passes.
                    if ((Math.round((money / count.toFloat()) * 100000).toDouble()) / 100000 < 0.05) {
                        Toast.show("单个红包最低为0.05元")
                        return@setOnClickListener
                    }
                    // A body size of 1 or less is treated as no media uploaded yet.
                    if (adapter.getBodySize() <= 1) {
                        Toast.show("请上传图片")
                        return@setOnClickListener
                    }
                    // initTime already fills beginTime; this falls back to the formatted startDate
                    // if it is empty.
                    if (TextUtils.isEmpty(beginTime)) {
                        beginTime = DateUtil.dateStr(startDate.time)
                    }
                    val request = PushRedRequest()
                    request.regionCode = region
                    // mediaType carries the selected red type: PICTURE 0, VIDEO 1 or GOODS 3.
                    request.mediaType = type
                    // Only a goods packet (type 3) carries the goods id as businessId; every other
                    // type sends null.
                    if (type == 3) {
                        if (shopGoods != null) {
                            request.businessId = shopGoods?.id.toString()
                        } else {
                            request.businessId = null
                        }
                    } else {
                        request.businessId = null
                    }

                    // Only entries with status 1, whose path holds the uploaded link, are sent;
                    // entries still uploading (status 0) and the placeholder are left out.
                    val imgs = ArrayList<String>()
                    adapter.getBody().forEach {
                        if (it.status == 1) {
                            imgs.add(it.path)
                        }
                    }
                    // The scope id becomes findType and its distance becomes findDistance. For
                    // example, "3公里" gives findType 0 and findDistance 3.
                    if (scope != null) {
                        request.findType = scope!!.id.toInt()
                        request.findDistance = scope!!.distance.toInt()
                    } else {
                        request.findType = 1
                        request.findDistance = 5
                    }
                    request.directionalUser
                    request.setContent(petDesc)
                    request.links = imgs
                    // Amount and count are sent as strings, e.g. money 10.5f becomes "10.5" and
                    // count 20 becomes "20".
                    request.setTotalAmount(money.toString())
                    request.setTotalNumber(count.toString())
                    request.beginTime = beginTime
                    // The loading dialog is shown before the request; the result arrives through
                    // onSuccess or onFailed.
                    showDialog()
                    presenter.pushRed(request)

                } else {
                    ToastUtils.showShort("至少输入一个文字")
                }
            } else {
                Toast.show("请上传图片")
            }
        }
        //红包类型展开
        findViewById<RelativeLayout>(R.id.rlRedType).setOnClickListener {
            // Toggles the red-type list between GONE and VISIBLE and keeps isOpen in step.
            if (isOpen) {
                findViewById<LinearLayout>(R.id.llRedTypeRoot).visibility = View.GONE
                isOpen = false
            } else {
                findViewById<LinearLayout>(R.id.llRedTypeRoot).visibility = View.VISIBLE
                isOpen = true
            }
        }
        //图片红包
        findViewById<RelativeLayout>(R.id.rlPictureRed).setOnClickListener {
            // Switching to a picture packet hides the goods block and clears the text, the adapter
            // and selectFiles. It then re-adds the placeholder so the add tile comes back.
            type = RedPushActivity.PICTURE
            setBaseTitle("发布图片红包")
            findViewById<RelativeLayout>(R.id.rlShopRoot).visibility = View.GONE
            findViewById<EditText>(R.id.petDesc).setText("")
            findViewById<TextView>(R.id.tvTypeName).text = "图片红包"
            adapter.clear()
            selectFiles.clear()
            selectFiles.add(getDefaultData())
            mUpdateData()
            findViewById<ImageView>(R.id.ivPictureRed).setImageResource(R.mipmap.ic_red_se)
            findViewById<ImageView>(R.id.ivGoodsRed)
                .setImageResource(R.mipmap.ic_red_un)
            findViewById<ImageView>(R.id.ivVideoRed)
                .setImageResource(R.mipmap.ic_red_un)
        }
        //商品红包(默认不可选中，获取商品成功后可以选择)
        findViewById<RelativeLayout>(R.id.rlGoodsRed).isEnabled = false
        // This row stays disabled until the goods fetch in onSuccess returns a non-empty list.
        findViewById<RelativeLayout>(R.id.rlGoodsRed).setOnClickListener {
            type = RedPushActivity.GOODS
            setBaseTitle("发布商品红包")
            findViewById<RelativeLayout>(R.id.rlShopRoot).visibility = View.VISIBLE
            //初始化商品数据
            if (shopGoods != null) {
                // Fills the goods block and replaces the media list with the goods' promotion
                // pictures.
                initShopGoodsData(shopGoods!!)
                findViewById<TextView>(R.id.tvTypeName).text = "商品红包"

            }
            // Without goods the type still switches to GOODS and the icons update; only this toast
            // is shown.
            if (shopGoods == null) Toast.show("您暂无上架的商品")
            findViewById<ImageView>(R.id.ivPictureRed)
                .setImageResource(R.mipmap.ic_red_un)
            findViewById<ImageView>(R.id.ivGoodsRed)
                .setImageResource(R.mipmap.ic_red_se)
            findViewById<ImageView>(R.id.ivVideoRed)
                .setImageResource(R.mipmap.ic_red_un)
        }
        //视频红包
        findViewById<RelativeLayout>(R.id.rlVideoRed).setOnClickListener {
            // Switching to video only changes type, title and icons; the media list, the text and
            // the goods block are left as they were.
            type = RedPushActivity.VIDEO
            setBaseTitle("发布视频红包")
            findViewById<ImageView>(R.id.ivPictureRed)
                .setImageResource(R.mipmap.ic_red_un)
            findViewById<ImageView>(R.id.ivGoodsRed)
                .setImageResource(R.mipmap.ic_red_un)
            findViewById<ImageView>(R.id.ivVideoRed)
                .setImageResource(R.mipmap.ic_red_se)

        }
        //发布时间
        findViewById<RelativeLayout>(R.id.rlPushTime).setOnClickListener {
            // Same keyboard handling as the scope row, before showing the time picker.
            if(KeybordS.isSoftInputShow(this)){
                KeybordS.closeKeybord(findViewById<EditText>(R.id.etRedMoney),this)
                KeybordS.closeKeybord(findViewById<EditText>(R.id.etRedCount),this)
            }
            selectPushTime()
        }
        findViewById<RelativeLayout>(R.id.rlSite).setOnClickListener {
            // Request code 1010; onActivityResult uses the result only when the result code is
            // 1013.
            val intent = Intent(this, GDSearchMapActivity::class.java)
            startActivityForResult(intent, 1010)
        }
    }

    //红包金额(第一位不能是点)
    private fun initMoney() {
        // The amount field keeps at most two decimals, turns a lone "." into "0." and blocks a
        // leading zero followed by a digit.
        val filters = arrayOf<InputFilter>(
            CashierInputFilter()
        )
        findViewById<EditText>(R.id.etRedMoney).filters = filters
        findViewById<EditText>(R.id.etRedMoney).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s
                if (s.toString().contains(".")) {
                    // "12.345" has three digits after the dot at index 2 (6 - 1 - 2 = 3), so it is
                    // cut to "12.34". setText fires the watcher again, which then finds two
                    // decimals and stops.
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                            .subSequence(0, s.toString().indexOf(".") + 3)
                        findViewById<EditText>(R.id.etRedMoney).setText(s)
                        findViewById<EditText>(R.id.etRedMoney).setSelection(s.length)
                    }
                }
                // substring(0) is the whole trimmed text, so this matches only when the field is
                // exactly "." and turns it into "0." with the cursor after the dot.
                if (s.toString().trim()
                        .substring(0) == "."
                ) {
                    s = "0$s"
                    findViewById<EditText>(R.id.etRedMoney).setText(s)
                    findViewById<EditText>(R.id.etRedMoney).setSelection(2)
                }
                // "05" has a second character that is not a dot, so the field is reset to "0" with
                // the cursor at 1; "0.5" is kept.
                if (s.toString().startsWith("0")
                    && s.toString().trim().length > 1
                ) {
                    if (s.toString().substring(
                            1,
                            2
                        ) != "."
                    ) {
                        findViewById<EditText>(R.id.etRedMoney).setText(s.subSequence(0, 1))
                        findViewById<EditText>(R.id.etRedMoney).setSelection(1)
                        return
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // Reads the field instead of s because setText in onTextChanged may already have
                // replaced the text.
                val redMoneyStr = findViewById<EditText>(R.id.etRedMoney).text.toString()
                if (redMoneyStr.isEmpty()) {
                    money = 0f
                    if (findViewById<TextView>(R.id.tvMoneyDesc).visibility != View.VISIBLE) {
                        findViewById<TextView>(R.id.tvMoneyDesc).text = "单个红包最少0.05元"
                        findViewById<TextView>(R.id.tvMoneyDesc).visibility = View.VISIBLE
                    }
                } else {
                    // The text is parsed as a Double and then narrowed to Float.
                    money = redMoneyStr.toDouble().toFloat()
                    if (count != 0) {
                        // For example, money 1.00 over 30 packets: 0.0333… × 100000 = 3333.3,
                        // rounded to 3333, giving 0.03333, which is below 0.05, so the minimum
                        // hint is shown.
                        avg = ((Math.round((money / count.toFloat()) * 100000).toDouble()) / 100000).toFloat()
                        if (avg < 0.05) {
                            findViewById<TextView>(R.id.tvMoneyDesc).text = "单个红包最少0.05元"
                        }
                    } else {
                        findViewById<TextView>(R.id.tvMoneyDesc).text = "单个红包最少0.05元"
                    }
                }

            }
        })
    }

    //红包个数(第一位不能是0)
    private fun initRedCount() {
        // The count field is filtered by InputFilterMinMax with the bounds "1" and "100000".
        findViewById<EditText>(R.id.etRedCount).filters = arrayOf<InputFilter>(
            InputFilterMinMax(
                "1",
                "100000"
            )
        )
        findViewById<EditText>(R.id.etRedCount).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Shows a limit toast when the text reaches 10 characters.
                if (s.length == 10) {
                    ToastUtils.showShort("达到个数限制")
                }
            }

            override fun afterTextChanged(s: Editable) {
                val redCountStr = findViewById<EditText>(R.id.etRedCount).text.toString()
                if (redCountStr.isEmpty()) {
                    count = 0
                    if (findViewById<TextView>(R.id.tvMoneyDesc).visibility != View.VISIBLE) {
                        findViewById<TextView>(R.id.tvMoneyDesc).visibility = View.VISIBLE
                    }
                } else {
                    // The count is parsed as an Int.
                    count = redCountStr.toInt()
                    if (money != 0f) {
                        //最大限度度
                        avg =
                            ((money / count.toFloat()) * 100000f).roundToInt() / 100000f
                        if (avg < 0.05) {
                            findViewById<TextView>(R.id.tvMoneyDesc).text = "单个红包最少0.05元"
                        } else {
                            findViewById<TextView>(R.id.tvMoneyDesc).text = "最多发送额度1万"
                        }

                    } else {
                        findViewById<TextView>(R.id.tvMoneyDesc).text = "单个红包最少0.05元"
                    }
                }
            }
        })
    }


    /**
     * selectFiles gets its placeholder before it is pushed to the adapter. The goods fetch runs in
     * MODE_UPDATE, which is the only mode the coupons branch of onSuccess acts on.
     */
    private fun initData() {
        mRxPermission = RxPermissions(this)
        presenter = RedPresenterImpl(this, javaClass.name)
        payPresenter = PayPresenterImpl(this, javaClass.name)
        selectFiles = ArrayList(4)
        initDefaultData()
        initTime()
        initSite()
        initPic()
        adapter.updateData(selectFiles)
        presenter.getShopCoupons(BasePresenter.MODE_UPDATE, "def")
    }


    /**
     * Each Scope holds the id sent as findType, the label shown in the picker and on tvPushScope,
     * and the distance sent as findDistance.
     */
    private fun initPic() {
        scopes = ArrayList()
        val scope1 = Scope("0", "1公里", "1", "1")
        val scope2 = Scope("0", "3公里", "3", "1")
        val scope3 = Scope("0", "5公里", "5", "1")
        val scope5 = Scope("1", "全区/县", "5", "1")
        val scope4 = Scope("2", "全市", "5", "1")
        val scope6 = Scope("4", "全国", "5", "1")
        scopes?.add(scope1)
        scopes?.add(scope2)
        scopes?.add(scope3)
        scopes?.add(scope5)
        scopes?.add(scope4)
        scopes?.add(scope6)
    }


    /**
     * Every media list starts with this placeholder so the grid shows an add entry.
     */
    private fun initDefaultData() {
        selectFiles.add(getDefaultData())
    }


    /**
     * The placeholder has type DEFAULT (-1) and "-1" as id and path. Code that collects media
     * skips entries with type DEFAULT.
     */
    fun getDefaultData(): FileBean {
        val fileBean = FileBean()
        fileBean.type = RedPushActivity.DEFAULT
        fileBean.id = RedPushActivity.DEFAULT.toString()
        fileBean.path = RedPushActivity.DEFAULT.toString()
        return fileBean
    }

    private fun initSite() {
        // Default region code, used unless a place is picked on the map.
        region = CBApp.getContext().region
    }

    private fun initView() {
        initDialog()
        initRecycler()
    }

    private fun initRecycler() {
        adapter = FileAdapter()
        val rlPictures = findViewById<RecyclerView>(R.id.rlPictures)
        rlPictures.adapter = adapter
        // Media is shown in a three-column grid.
        rlPictures.layoutManager = GridLayoutManager(this, 3)
    }


    /**
     * The map result is matched on both request and result code, and the recorded video on request
     * code 104. The photo (101), video (102), permission (103) and goods (4399) branches match on
     * result code alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1010 && resultCode == 1013 && data != null) {
            val searchBean =
                data.getParcelableExtra<SearchBean>("SearchBean")
            // The picked place's coordinates are saved to the location cache, and its address and
            // adCode replace the displayed site and region.
            LocationCacheUtil.saveCityLat(searchBean.lat.toString())
            LocationCacheUtil.saveCityLng(searchBean.lnt.toString())
            findViewById<TextView>(R.id.tvPushSite).text = searchBean.address
            region = searchBean.adCode
        } else if (requestCode == 104 && data != null) {
            // A recorded video replaces all media: the list is cleared and rebuilt as the video at
            // index 0 with status 0, followed by the placeholder. The upload then starts.
            val imgPath = data.getStringExtra("video-file-path")
            if (!StringUtils.isTrimEmpty(imgPath)) {
                fileType = RedPushActivity.FILE_VIDEO
                maxCount = 1
                selectFiles.clear()
                val imageItem = ImageItem()
                imageItem.path = imgPath
                imageItem.isSelect = true
                imageItem.isVideo = true
                val fileBean = FileBean()
                fileBean.imageItem = imageItem
                fileBean.status = 0
                fileBean.path = ""
                fileBean.id = imgPath
                fileBean.type = RedPushActivity.FILE_VIDEO

                selectFiles.add(0, fileBean)
                selectFiles.add(getDefaultData())
                mUpdateData()
                presenter.updateFile("video", imgPath)
            }
        } else if (resultCode == 101) {
            // A photo is inserted at the front and the placeholder stays last. mUpdateData may
            // drop the photo again once the list reaches five entries.
            maxCount = 3
            fileType = RedPushActivity.FILE_PICTURE
            val pictureFile = data!!.getStringExtra("path")
            val imageItem = ImageItem()
            imageItem.path = pictureFile
            imageItem.isSelect = true
            imageItem.isVideo = false

            val fileBean = FileBean()
            fileBean.imageItem = imageItem
            fileBean.status = 0
            fileBean.path = ""
            fileBean.id = pictureFile
            fileBean.type = RedPushActivity.FILE_PICTURE
            selectFiles.add(0, fileBean)
            mUpdateData()
            presenter.updateFile("img", pictureFile)
        } else if (resultCode == 102) {
            // A picked video, like a recorded one, clears the list and becomes the only media item
            // ahead of the placeholder.
            fileType = RedPushActivity.FILE_VIDEO
            maxCount = 1
            val videoPath = data!!.getStringExtra("url")
            selectFiles.clear()
            val imageItem = ImageItem()
            imageItem.path = videoPath
            imageItem.isVideo = true

            val fileBean = FileBean()
            fileBean.imageItem = imageItem
            fileBean.status = 0
            fileBean.path = ""
            fileBean.id = videoPath
            fileBean.type = RedPushActivity.FILE_VIDEO

            selectFiles.add(0, fileBean)
            selectFiles.add(getDefaultData())
            mUpdateData()
            presenter.updateFile("video", videoPath)
        } else if (resultCode == 103) {
            ToastUtils.showShort("请检查相关权限~")
        } else if (resultCode == 4399 && data != null) {
            //选择商品
            val string = data.getStringExtra("ShopGoods")
            // The goods JSON is parsed with fastjson; only a non-null result replaces shopGoods
            // and rebinds the goods block and media.
            if (!TextUtils.isEmpty(string)) {
                val parseObject = JSON.parseObject(string, ShopGoods::class.java)
                if (parseObject != null) {
                    shopGoods = parseObject
                    initShopGoodsData(parseObject)
                }
            }
        }
    }

    private fun initDialog() {
        selectDialog = SelectDialog(object : SelectDialog.SelectCallBack {
            override fun oncallback(i: Int) {
                when (i) {
                    1 -> {
                        selectDialog.dismiss()
                        takePicture()
                    }
                    2 -> {
                        selectDialog.dismiss()
                        pickPicture()
                    }
                }
            }
        })
    }

    /**
     * Dispatches presenter results by tag; tags that are not listed are left to the base class
     * call above.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "uploadFile" -> {
                // The upload response's sign becomes the entry id and its link becomes the path,
                // with status 1. updateItemData receives it together with selectFiles.
                val resp = entity as PushFileResp
                if (mode.equals("video")) {
                    val imageItem = ImageItem()
                    imageItem.path = resp.sign
                    imageItem.isVideo = true

                    val fileBean = FileBean()
                    fileBean.id = resp.sign
                    fileBean.path = resp.link
                    fileBean.status = 1
                    fileBean.type = RedPushActivity.FILE_VIDEO
                    fileBean.imageItem
                    adapter.updateItemData(fileBean, selectFiles)

                } else {
                    val imageItem = ImageItem()
                    imageItem.path = resp.sign
                    imageItem.isVideo = true

                    val fileBean = FileBean()
                    fileBean.id = resp.sign
                    fileBean.path = resp.link
                    fileBean.status = 1
                    fileBean.type = RedPushActivity.FILE_PICTURE
                    fileBean.imageItem
                    adapter.updateItemData(fileBean, selectFiles)
                }
            }
            "caibin/promote/publish" -> {
                // The publish result is the order to pay, and it opens the payment dialog.
                initPayDialog(entity as CouponBuy)
            }
            "caibin/alipay/notify" -> {
                Toast.show("支付成功")
                // On payment confirmation the dialog is closed and the screen is left.
                payDialog?.dismiss()
                onBackPressed()
            }
            "caibin/shop/index/coupons" -> {
                // The first goods item becomes the default choice and enables the goods row. An
                // empty list keeps the row disabled and hides the goods block.
                val list = entity as List<ShopGoods>
                if (mode == BasePresenter.MODE_UPDATE) {
                    if (!list.isEmpty()) {
                        //默认选择第一个商品
                        findViewById<RelativeLayout>(R.id.rlGoodsRed).isEnabled = true
                        shopGoods = list[0]
                    } else {
                        //没有商品不显示详情入口
                        findViewById<RelativeLayout>(R.id.rlGoodsRed).isEnabled = false
                        findViewById<RelativeLayout>(R.id.rlShopRoot).visibility = View.GONE
                    }
                }
            }
            "caibin/balancepay/{tradeType}" -> {
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
                finish()
            }
            "caibin/alipay/{tradeType}" -> {
                // The order string goes to the Alipay SDK. On success its result JSON is split
                // into the response, sign and sign type and passed to aliPay2. Any parse error is
                // only printed.
                val orderinfo = entity as String
                val builder = AliPay.Builder(this)
                builder.orderInfo(orderinfo)
                builder.listener(object : AliPayListener {
                    override fun aliPaySuccess(
                        status: String,
                        result: String,
                        memo: String
                    ) {
                        try {
                            val payResult = PayResult2()
                            val jsonObject = JSONObject(result)
                            val alipay_trade_app_pay_response =
                                jsonObject["alipay_trade_app_pay_response"].toString()
                            val sign = jsonObject["sign"].toString()
                            val sign_type = jsonObject["sign_type"].toString()
                            payResult.alipay_trade_app_pay_response =
                                alipay_trade_app_pay_response
                            payResult.sign = sign
                            payResult.sign_type = sign_type
                            payPresenter.aliPay2(payResult)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun aliPayFail(status: String, json: String, description: String) {
                        ToastUtils.showShort("支付失败")
                    }

                    override fun aliPaying(status: String, json: String, description: String) {

                    }
                })
                builder.loading(true)
                builder.build().pay()
            }
            "caibin/wxpay/{tradeType}" -> {
                val data = entity as String
                // The server's WeChat payment parameters are parsed with Gson and copied field by
                // field into the WxPay builder.
                val data2pay = Gson().fromJson(data, WechatPayBean::class.java)
                val builder = WxPay.Builder(this)
                val appid = data2pay.appid
                val tradeNo = data2pay.tradeNo
                val partnerid = data2pay.partnerid
                val prepayid = data2pay.prepayid
                val packageX = data2pay.packageX
                val noncestr = data2pay.noncestr
                val timestamp = data2pay.timestamp
                val sign = data2pay.sign

                builder.appId(appid)
                builder.partnerId(partnerid)
                builder.prepayId(prepayid)
                builder.nonceStr(noncestr)
                builder.timeStamp(timestamp)
                builder.packageValue(packageX)
                builder.sign(sign)
                val wxPay = builder.build()
                wxPay.pay()
            }
        }
    }


    /**
     * Shows the goods icon, title, pay amount and struck-through original price, and fills the
     * description with the title. It also points the goods block at ShopGoodsActivity with request
     * 4399.
     */
    private fun initShopGoodsData(parseObject: ShopGoods) {
        GlideUtils.defaultBanner(
            this,
            findViewById<ImageView>(R.id.ivShopRedIcon),
            parseObject.icon
        )
        findViewById<TextView>(R.id.tvShopGoodsName).text = parseObject.title
        findViewById<TextView>(R.id.tvPayMoney).text = parseObject.payAmount.toString()
        findViewById<TextView>(R.id.tvRawMoney).text = "￥${parseObject.tradeAmount}"
        findViewById<EditText>(R.id.petDesc).setText(parseObject.title)
        findViewById<TextView>(R.id.tvRawMoney).paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        findViewById<RelativeLayout>(R.id.rlShopRoot).setOnClickListener {
            val intent = Intent(this, ShopGoodsActivity::class.java)
            startActivityForResult(
                intent,
                4399
            )
        }
        //初始化默认数据
        selectFiles.clear()
        adapter.clear()
        // Promotion pictures count as already uploaded (status 1, network pictures). Each one is
        // inserted at index 0, so [a, b] ends up as [b, a, placeholder].
        parseObject.promotePics.forEach {
            val fileBean = FileBean()
            fileBean.id = it
            fileBean.path = it
            fileBean.type = 0
            fileBean.status = 1
            fileBean.isNetPic = true
            selectFiles.add(0, fileBean)
        }
        selectFiles.add(getDefaultData())
        adapter.updateData(selectFiles)

    }

    override fun onFailed(mode: Int, msg: String?) {
        // Failures are shown as a toast unless mode is 1.
        if (mode != 1) Toast.show(msg)
    }


    private fun takePicture() {
        val takePicture = Intent(this, CommonCameraActivity::class.java)
        // Request code 100; the camera's answer is handled by the result-code branches 101, 102
        // and 103 in onActivityResult.
        startActivityForResult(takePicture, 100)
    }

    private fun pickPicture() {
        // Ids of the current non-placeholder entries are passed to the picker as already selected;
        // picked items arrive in PickPictureListener.
        val selectList2Img = ArrayList<String>()
        selectFiles.forEach {
            if (it.type != DEFAULT) {
                if (!TextUtils.isEmpty(it.id))
                    selectList2Img.add(it.id)
            }
        }
        ImagePicker.withMulti(WeChatPresenter())//指定presenter
            .showCamera(false)//是否显示拍照
            .mimeTypes(MimeType.ofAll())//扫描文件类型，可指定视频，图片
            .filterMimeTypes(MimeType.GIF, MimeType.MP4)//过滤视频或者图片
            .setMaxCount(3)//最大选择数量
            .setColumnCount(4)//列数
            .setLastImageList(selectList2Img)//传入已选的图片List
            .setMaxVideoDuration(30 * 1000 * 5L)//设置视频选择的最大时长
            .setVideoSinglePick(true)//设置是否是视频单选
            .setSinglePickImageOrVideoType(true)//单独拍照或单独选图
            .setSinglePickWithAutoComplete(true)//单选自动返回
            .setPreviewVideo(true)//预览视频
            .setPreview(true)
            .pick(this, PickPictureListener(this))//开启页面

    }


    //预览
    fun preview(pos: Int) {
        // Builds the preview list from non-placeholder entries whose id is longer than three
        // characters; pos indexes this filtered list.
        val selectList2Img = ArrayList<String>()
        selectFiles.forEach {
            if (it.type != DEFAULT) {
                if (it.id.length > 3) selectList2Img.add(it.id)
            }
        }
        ImagePicker.preview(
            this@RedPushActivity,
            WeChatPresenter(),
            selectList2Img,
            pos,
            null
        )
    }

    /**
     * Reads the current display width in pixels from the WindowManager on each access.
     */
    val screenWidth: Int
        get() {
            val wm = this.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val dm = DisplayMetrics()
            wm.defaultDisplay.getMetrics(dm)
            return dm.widthPixels
        }

    /**
     * Converts dp to pixels and truncates; 10dp at density 2.75 gives 27.5, which becomes 27.
     */
    fun dp(dpVal: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dpVal, resources.displayMetrics
        ).toInt()
    }


    /**
     * Kept as a field so the payment-success branches in onSuccess can dismiss it.
     */
    var payDialog: AlertDialog? = null
    /**
     * After initPayDialog and after each row tap, exactly one of these three flags is true; the
     * publish button calls the matching payment method.
     */
    private var wxPay = false
    private var aliPay = false
    private var cbPay = false
    /**
     * Builds the payment dialog from a CouponBuy. It shows the amount still to pay and the
     * available balance, and shows or hides each payment row by its enable flag.
     */
    private fun initPayDialog(couponBuy: CouponBuy) {

        val view = LayoutInflater.from(this).inflate(R.layout.code_dialog_pay2, null, false)
        payDialog = AlertDialog.Builder(this)
            .setView(view)
            .create()
        val iv_close = view.findViewById<ImageView>(R.id.iv_close)
        val tvRedNum = view.findViewById<TextView>(R.id.tvRedNum)
        val tvOldMoney = view.findViewById<TextView>(R.id.tvOldMoney)
        val tvPayOther = view.findViewById<TextView>(R.id.tvPayOther)
        val tvCBPayMoney = view.findViewById<TextView>(R.id.tvCBPayMoney)
        val ivAlipayBottom = view.findViewById<ImageView>(R.id.ivAlipayBottom)
        val ivWechatBottom = view.findViewById<ImageView>(R.id.ivWechatBottom)
        val tvRedPublish = view.findViewById<TextView>(R.id.tvRedPublish)
        val ivCBBottom = view.findViewById<ImageView>(R.id.ivCBBottom)
        val rlCBRoot = view.findViewById<RelativeLayout>(R.id.rlCBRoot)
        val rlAlipayRoot = view.findViewById<RelativeLayout>(R.id.rlAlipayRoot)
        val rlWechatRoot = view.findViewById<LinearLayout>(R.id.llMoney)
        val rlWechatRoot2 = view.findViewById<RelativeLayout>(R.id.rlWechatRoot)
        val tvCBPay = view.findViewById<TextView>(R.id.tvCBPay1)
        //实付金额 payAmount
        if (couponBuy.isUseMixed) {
            tvRedNum.text = BillUtil.Tof2(
                couponBuy.payAmount - couponBuy.balance.toDouble(),
                ""
            )
        } else {
            tvRedNum.text = couponBuy.payAmount.toString()
        }
        tvPayOther.text = "可用零钱¥:${couponBuy.balance}"
        tvOldMoney.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        tvOldMoney.text = "原价¥:${couponBuy.tradeAmount}"
        val payment = couponBuy.payment
        // The balance is preselected when it covers the amount. Otherwise WeChat is preselected
        // and the balance row is disabled.
        if (couponBuy.balance >= couponBuy.payAmount) {
            // For example, balance 30 against payAmount 20 takes this branch: the balance check is
            // shown and selected.
            tvCBPay.visibility = View.GONE
            tvCBPayMoney.visibility = View.GONE
            ivCBBottom.visibility = View.VISIBLE
            cbPay = true
            aliPay = false
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        } else {
            // The balance amount is shown in the balance row when it falls short.
            tvCBPayMoney.text = "" + couponBuy.balance.toString()
            tvCBPay.visibility = View.VISIBLE
            tvCBPayMoney.visibility = View.VISIBLE
            ivCBBottom.visibility = View.GONE
            cbPay = false
            aliPay = false
            wxPay = true
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            rlCBRoot.setEnabled(false)
        }
        //isEnable是否支持支付
        if (payment.balance.isEnable) {
            //零钱
            rlCBRoot.visibility = View.VISIBLE
        } else {
            // Each row is hidden when the server marks that payment method as not enabled.
            rlCBRoot.visibility = View.GONE
        }
        //支付宝
        if (payment.alipay.isEnable) {
            rlAlipayRoot.visibility = View.VISIBLE
        } else {
            rlAlipayRoot.visibility = View.GONE
        }
        //微信
        if (payment.weixin.isEnable) {
            rlWechatRoot2.visibility = View.VISIBLE
        } else {
            rlWechatRoot2.visibility = View.GONE
        }


        // Each row tap selects its own method, clears the other two flags and swaps the check
        // icons.
        rlCBRoot.setOnClickListener {
            cbPay = true
            aliPay = false
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        }
        rlAlipayRoot.setOnClickListener {
            cbPay = false
            aliPay = true
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        }
        rlWechatRoot2.setOnClickListener {
            cbPay = false
            aliPay = false
            wxPay = true
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
        }

        // Copies body, extendParams and both amounts into the request, adds balancePayAmount only
        // for mixed payment, and sends it to the selected method with tradeType.
        tvRedPublish.setOnClickListener {
            val payRequest = PayRequest()
            payRequest.body = couponBuy.body
            payRequest.extendParams = couponBuy.extendParams
            payRequest.payAmount = "" + couponBuy.payAmount.toString()
            payRequest.tradeAmount = couponBuy.tradeAmount
            if (couponBuy.isUseMixed) payRequest.balancePayAmount = couponBuy.balance.toString()
            if (cbPay) payPresenter.cbPay(tradeType, payRequest)
            if (aliPay) payPresenter.aliPay(tradeType, payRequest)
            if (wxPay) payPresenter.wechatPay(tradeType, payRequest)
        }

        iv_close.setOnClickListener {
            payDialog?.dismiss()
        }
        payDialog?.show()
    }


    /**
     * Offers year through minute, no seconds, limited to startDate..endDate. A date
     * DateUtil.between accepts becomes beginTime and the label. Otherwise a toast is shown,
     * beginTime falls back to startDate and the label reads "立即".
     */
    private fun selectPushTime() {
        //时间选择器
        val pvTime =
            TimePickerBuilder(this, OnTimeSelectListener { date, v ->
                //选中事件回调
                if (DateUtil.between(startDate.time, endDate.time, date)) {
                    beginTime = DateUtil.dateStr(date)
                    findViewById<TextView>(R.id.tvPushTime).text =
                        DateUtil.dateStr(date)
                } else {
                    ToastUtils.showShort("红包发布时间只能三天之内")
                    findViewById<TextView>(R.id.tvPushTime).text = "立即"
                    beginTime = DateUtil.dateStr(startDate.time)

                }
            }) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .setTitleText("开始时间")
                .setCancelText("取消")
                .setSubCalSize(14)
                .setContentTextSize(16)
                .setCancelColor(resources.getColor(R.color.colorAccent))
                .setSubmitColor(resources.getColor(R.color.colorAccent))
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .isDialog(false)//是否显示为对话框样式
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .build()

        pvTime.show()
    }

    private fun initTime() {
        // startDate is set to the current date, hour and minute.
        startDate = Calendar.getInstance()
        startDate.set(
            startDate.get(Calendar.YEAR),
            startDate.get(Calendar.MONTH),
            startDate.get(Calendar.DAY_OF_MONTH),
            startDate.get(Calendar.HOUR_OF_DAY),
            startDate.get(Calendar.MINUTE)
        )
        endDate = Calendar.getInstance()
        // The day of month is raised by 3; Calendar's default lenient mode rolls over, so January
        // 30 becomes February 2.
        endDate.set(
            endDate.get(Calendar.YEAR),
            endDate.get(Calendar.MONTH),
            endDate.get(Calendar.DAY_OF_MONTH) + 3,
            endDate.get(Calendar.HOUR_OF_DAY),
            endDate.get(Calendar.MINUTE)
        )
        beginTime = DateUtil.dateStr(startDate.time)
    }


    /**
     * The scope popup is full width and 30% of the screen height, e.g. 600px on a 2000px-high
     * screen, and shows below the tapped row.
     */
    private fun setAddressSelectorPopup(v: View) {
        val dm = resources.displayMetrics
        val deviceHeight = dm.heightPixels
        CommonPopWindow.newBuilder()
            .setView(R.layout.pop_picker_selector_bottom)
            .setBackgroundDrawable(BitmapDrawable())
            .setSize(WindowManager.LayoutParams.MATCH_PARENT, (deviceHeight * 0.3f).roundToInt())
            .setViewOnClickListener(this)
            .setBackgroundDarkEnable(true)
            .setBackgroundAlpha(0.7f)
            .setBackgroundDrawable(ColorDrawable(999999))
            .build(this)
            .showAsBottom(v)
    }

    /**
     * Binds the scope picker when the popup inflates its layout. Each scroll selection is stored
     * in scope right away, but tvPushScope only updates when the popup is closed.
     */
    override fun getChildView(mPopupWindow: PopupWindow?, view: View, mLayoutResId: Int) {
        if (mLayoutResId == R.layout.pop_picker_selector_bottom) {
            val mCloseImg = view.findViewById<View>(R.id.img_guanbi) as TextView
            val scrollView = view.findViewById<View>(R.id.address) as PickerScrollView

            //设置数据
            scrollView.setData(scopes)

            // setSelected(3) is called on the picker right after it receives scopes.
            scrollView.setSelected(3)

            scrollView.setOnSelectListener(object : PickerScrollView.onSelectListener {
                override fun onSelect(scope: Scope) {
                    this@RedPushActivity.scope = scope
                }
            })
            mCloseImg.setOnClickListener {
                mPopupWindow!!.dismiss()
                if (scope != null) {
                    findViewById<TextView>(R.id.tvPushScope).text =
                        scope!!.categoryName
                }
            }
        }
    }


    fun mUpdateData() {
        // selectFiles also carries the trailing placeholder entry. At a size of 5 or more the newest
        // entry at the front is dropped, the list is not pushed to the adapter and a toast is shown.
        if (selectFiles.size >= 5) {
            selectFiles.removeAt(0)
            Toast.show("最多上传3张图片")
        } else {
            adapter.updateData(selectFiles)
        }
    }

    /**
     * Removes the same position from the adapter that the delete callback removed from
     * selectFiles.
     */
    private fun mRemove(position: Int) = adapter.remove(position)

    companion object {
        const val FILE_PICTURE = 0
        const val FILE_VIDEO = 1

        // Type, id and path marker of the placeholder entry created by getDefaultData.
        const val DEFAULT = -1

        const val FAIL = -1
        const val SUCCESS = 1
        // PICTURE, VIDEO and GOODS are the values stored in type and sent as mediaType.
        const val PICTURE = 0
        const val VIDEO = 1
        const val STORE = 2
        const val GOODS = 3
        const val GIFT = 4

        const val PUSH = 0
    }

}
