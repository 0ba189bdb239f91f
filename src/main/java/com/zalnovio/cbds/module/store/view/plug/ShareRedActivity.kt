/*
 * Builds and pays for a red packet tied to a chosen shop. The screen collects media, a shop, a
 * goods, voucher or discount item, target users, an amount and a split mode, then sends a publish
 * request. The reply to that request opens a payment dialog. Media live in selectFiles, which
 * normally ends with an add placeholder. Its entries move from status 0 (local, empty path) to
 * status 1 once an upload reply or a network picture supplies a link. Child screens return their
 * picks through onActivityResult, and presenter replies arrive in onSuccess keyed by tag, which
 * drives upload updates, the pay dialog and the WeChat, Alipay or balance payment steps.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.annotation.StatusBarTextColor
import com.zalnovio.cbds.app.CBApp
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.circle.presentation.activity.CommonCameraActivity
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog
import com.zalnovio.cbds.module.pay.bean.CouponBuy
import com.zalnovio.cbds.module.pay.bean.PayRequest
import com.zalnovio.cbds.module.pay.presenter.PayPresenterImpl
import com.zalnovio.cbds.module.red.adapter.FileAdapter
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.module.red.bean.PushFileResp
import com.zalnovio.cbds.module.red.bean.PushRedRequest
import com.zalnovio.cbds.module.red.bean.ShopGoods
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.red.view.ShopMenuActivity
import com.zalnovio.cbds.module.red.view.UsersActivity
import com.zalnovio.cbds.module.store.bean.Present2Bean
import com.zalnovio.cbds.module.store.bean.ShopPlaza
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.BillUtil
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter
import com.zalnovio.cbds.utils.style.WeChatPresenter
import com.zalnovio.cdbs.common.util.cache.LocationCacheUtil
import com.zalnovio.cdbs.domain.bean.response.map.SearchBean
import com.zalnovio.cdbs.domain.bean.response.map.WechatPayBean
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.zalnovio.libs.third.pay.alipay.AliPay
import com.zalnovio.libs.third.pay.alipay.AliPayListener
import com.zalnovio.libs.third.pay.alipay.PayResult2
import com.zalnovio.libs.third.pay.wxpay.WxPay
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

import java.util.ArrayList
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_share.*

import org.json.JSONObject

/**
 * Screen state is held in mutable fields shared by click handlers, activity results and presenter
 * callbacks, so each path reads whatever the most recent pick wrote.
 */
@LayoutResId(R.layout.activity_share)
@StatusBarTextColor(1)
class ShareRedActivity : BaseActivity() {
    /**
     * Created in initData and used only to request camera and storage permissions before opening
     * the camera with request 104.
     */
    lateinit var mRxPermission: RxPermissions
    /**
     * Once initPayDialog has run, exactly one of the three pay flags is true: each method row's
     * click handler sets one and clears the other two, and tvRedPublish calls the payment matching
     * the flag that is set.
     */
    private var aliPay: Boolean = false
    private var cbPay: Boolean = false
    private var wxPay: Boolean = false
    /**
     * Voucher or discount item parsed from the shop menu result; its position is passed back to
     * the menu when the menu is opened again.
     */
    var giftBean: Present2Bean? = null


    lateinit var adapter: FileAdapter
    lateinit var presenter: RedPresenterImpl
    lateinit var payPresenter: PayPresenterImpl
    lateinit var selectDialog: SelectDialog

    /**
     * Ordered media list: picked or hosted files sit at the front and the add placeholder (type
     * -1, id "-1") at the end. Status 0 entries are local files waiting for upload with an empty
     * path; status 1 entries carry a link in path.
     */
    lateinit var selectFiles: ArrayList<FileBean>
    /**
     * Region code copied from the application context in initSite and sent as regionCode.
     */
    lateinit var region: String
    /**
     * Media type sent in the publish request; it stays 0 until a shop menu pick sets GOODS or
     * TAKE. While it is 0, sending needs adapter.bodySize above 1.
     */
    var type: Int = 0
    /**
     * Recipient count returned by the users screen; it becomes totalNumber only when no user id
     * list came back.
     */
    private var amountSize: Int = 0

    var shopGoods: ShopGoods? = null
    /**
     * Shop menu item id read from the 4388 result; 0 means none and is sent as an empty
     * businessId.
     */
    private var id_2: Long = 0

    /**
     * Set to the current time, to the minute, in initTime; beginTime is formatted from it.
     */
    lateinit var startDate: Calendar
    private lateinit var endDate: Calendar

    private lateinit var beginTime: String
    var shopPlaza: ShopPlaza? = null

    /**
     * Ids picked on the users screen. A non-empty list overrides amountSize as the packet count
     * and is sent as userIds; otherwise userIds is sent as null.
     */
    var usersList: ArrayList<String>? = null
    /**
     * Built in initPayDialog and dismissed when a balance or Alipay notify reply reports success,
     * or by its close icon.
     */
    var payDialog: AlertDialog? = null

    /**
     * Both come from the users screen result. usersDesc also gates sending, which is refused while
     * it is empty.
     */
    private var usersType = ""
    private var usersDesc = ""

    /**
     * The order matters: initView creates selectDialog and adapter, which initData and initEvent
     * then use as lateinit fields. Reversing the order would throw on the first access.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("异业红包")
        initView()
        initData()
        initEvent()
    }

    /**
     * FILE_ORDINARY or FILE_VIDEO for the current media; while it is FILE_VIDEO, tapping the add
     * tile only shows a toast instead of the source dialog.
     */
    var fileType = 0
    /**
     * Sent as divideType: AVERAGE (1) by default, RANDOM (0) after the random option is tapped.
     */
    var allocationType = 1//平均
    /**
     * Kept in step with the amount field by afterTextChanged; it is 0 while the field is empty.
     */
    var money = 0.0f//金额
    /**
     * Set to 3 whenever pictures are added and to 1 whenever a video is added.
     */
    internal var maxCount = 3

    /**
     * Trade type passed with every payment call made from the pay dialog.
     */
    private val tradeType = "chargePay"

    fun initView() {
        initDialog()
        initRecycler()
    }

    /**
     * Used as the initial capacity of selectFiles and compared with file types in the send
     * handler.
     */
    val DEFAULT=4

    /**
     * Leaves selectFiles holding only the add placeholder and hands it to the adapter, so the grid
     * starts with a single add tile.
     */
    fun initData() {
        mRxPermission = RxPermissions(this)
        presenter = RedPresenterImpl(this, javaClass.name)
        payPresenter = PayPresenterImpl(this, javaClass.name)
        selectFiles = ArrayList<FileBean>(DEFAULT)
        initDefaultData()


        initTime()
        initSite()

        adapter.updateData(selectFiles)
    }

    private fun initSite() {

        // Read once here; the value is not refreshed later on this screen.
        region = CBApp.getContext().region
    }

    private fun initTime() {
        startDate = Calendar.getInstance()
        // Setting year to minute to their own values writes only those fields; seconds and
        // milliseconds keep the values they had at getInstance.
        startDate.set(
            startDate.get(Calendar.YEAR),
            startDate.get(Calendar.MONTH),
            startDate.get(Calendar.DAY_OF_MONTH),
            startDate.get(Calendar.HOUR_OF_DAY),
            startDate.get(Calendar.MINUTE)
        )
        endDate = Calendar.getInstance()

        // Calendar is lenient by default, so a day past the month's end rolls over: on Jan 30,
        // adding 3 days yields Feb 2.
        endDate.set(
            endDate.get(Calendar.YEAR),
            endDate.get(Calendar.MONTH),
            endDate.get(Calendar.DAY_OF_MONTH) + 3,
            endDate.get(Calendar.HOUR_OF_DAY),
            endDate.get(Calendar.MINUTE)
        )
        // beginTime is fixed when the screen opens, so a packet sent later still carries the
        // opening time.
        beginTime = DateUtil.dateStr(startDate.getTime())
    }

    private fun initDefaultData() {
        val defaultData = getDefaultData()
        selectFiles.add(defaultData)
    }

    /**
     * Wires every view listener. It relies on the adapter from initView and on the initial list
     * set up in initData.
     */
    fun initEvent() {
        adapter.setOnMItemDeleteClick(object : FileAdapter.OnItemDeleteClick {
            override fun onItemDelete(type: Int, position: Int, fileBean: FileBean) {
                // Removes the entry at the adapter position from selectFiles, then passes the same
                // position to the adapter through mRemove.
                selectFiles.removeAt(position)
                mRemove(position = position)
            }
        })


        // Routes a tap by the tile's status and type. An unuploaded type 0 tile reopens the source
        // dialog. Any other unuploaded tile asks for permissions and opens the camera for request
        // 104. The add tile (type -1) opens the dialog only while the media are pictures, and any
        // other tile is previewed.
        adapter.setOnItemClickListener { position, _ ->

            run {
                if (0 == adapter.getItemData(position)?.status) {
                    if (0 == adapter.getItemData(position)?.type) {
                        selectDialog.show(supportFragmentManager, "SEND")
                    } else {
                        // requestEachCombined emits one combined result, so granted is true only
                        // when all three permissions are granted.
                        mRxPermission
                            .requestEachCombined(
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                            .subscribe {
                                if (it.granted) {
                                    startActivityForResult(
                                        Intent(
                                            this@ShareRedActivity,
                                            CommonCameraActivity::class.java
                                        ), 104
                                    )
                                } else {
                                    ToastUtils.showShort("请检查权限~")
                                }
                            }

                    }
                } else if (-1 == adapter.getItemData(position)!!.type) {//添加按钮
                    // While a video is present (fileType 1), the add tile refuses a further pick
                    // and only shows the toast.
                    if (0 == fileType) {
                        selectDialog.show(supportFragmentManager, null)
                    } else {
                        Toast.show("单次只能上传一个")
                    }
                } else {
                    preview(position)
                }
            }
        }
        // The shop pick returns under request 2534 and is stored in shopPlaza.
        rlSeShop.setOnClickListener {

            val openShopMap = Intent(this, ShopPlazaActivity::class.java)
            startActivityForResult(openShopMap, 2534)
        }

        // Choosing target users needs a shop first, because its shopId is passed as LONG_ID; the
        // result comes back under 2433.
        rlSePerson.setOnClickListener {
            if (shopPlaza != null) {
                val openUsers = Intent(this, UsersActivity::class.java)
                shopPlaza?.let {
                    openUsers.putExtra("LONG_ID", it.shopId)
                }
                startActivityForResult(openUsers, 2433)
            } else {
                Toast.show("请先选择店铺")
            }
        }

        // The two options are exclusive: each tap sets allocationType and swaps the selected and
        // unselected icons.
        llAve.setOnClickListener {
            allocationType = AVERAGE
            ivAve.setImageResource(R.mipmap.ic_present_se)
            ivRandom.setImageResource(R.mipmap.ic_present_un)
        }
        llRandom.setOnClickListener {
            allocationType = RANDOM
            ivAve.setImageResource(R.mipmap.ic_present_un)
            ivRandom.setImageResource(R.mipmap.ic_present_se)
        }
        initMoney()

        // The goods row and the gift card both open the shop menu through startGoods.
        rlSeGoods.setOnClickListener {
            startGoods()
        }
        llGiftRoot.setOnClickListener {
            startGoods()
        }

        // Checks run in order, and each failure shows a toast and returns: a shop with a non-null
        // shop, a description, a per-recipient amount of at least 0.18, media when type is 0, and
        // a target-user description. Only then is the request built and sent.
        tvSend.setOnClickListener {

            if (shopPlaza == null) {
                Toast.show("请选择店铺")
                return@setOnClickListener
            }
            if (shopPlaza!!.shop == null) {
                Toast.show("请选择店铺")
                return@setOnClickListener
            }


            if (selectFiles.size > 0) {

                val text = petDesc.text.toString().trim { it <= ' ' }
                var temp = text
                // An empty description is replaced by a default text, so the emptiness checks that
                // follow do not reject a blank field.
                if (TextUtils.isEmpty(temp)) {
                    temp = "恭喜发财，大吉大利"
                }
                if (StringUtils.isEmpty(temp)) {
                    ToastUtils.showShort("至少输入一个文字")
                    return@setOnClickListener
                }



                val array = ArrayList<String>()
                for (it in selectFiles) {
                    if (it.type != DEFAULT) {
                        array.add(it.path)
                    }
                }

                if (TextUtils.isEmpty(temp)) {
                    Toast.show("请发表内容")
                    return@setOnClickListener
                }
                var pushRedRequest = PushRedRequest()

                // Example: with 12 picked user ids, totalNumber is "12" whatever amountSize holds;
                // with no ids and amountSize 30, it is "30".
                pushRedRequest.totalNumber = if (usersList != null && usersList!!.size > 0) {
                    usersList?.size.toString()
                } else {
                    amountSize.toString()
                }
                // Worked example: money 1.00 over 10 recipients gives 0.10 and is refused; 2.00
                // over 10 gives 0.20 and passes.
                if ((money / pushRedRequest.totalNumber.toFloat()) < 0.18f) {
                    Toast.show("单个用户最低金额 0.18")
                    return@setOnClickListener
                }

                if (this.type == 0) {
                    // Applies only while no shop menu item set type; goods and voucher picks skip
                    // this media check.
                    if (adapter.bodySize <= 1) {
                        Toast.show("请上传图片")
                        return@setOnClickListener
                    }
                }

                if (TextUtils.isEmpty(usersDesc)) {
                    Toast.show("请选择定向用户")
                    return@setOnClickListener
                }

                // Only status 1 entries from adapter.body are sent, so pictures still waiting for
                // their upload reply are left out of links.
                val array1 = ArrayList<String>()
                val body = adapter.body
                for (fileBean in body) {
                    if (fileBean.status == 1) {
                        array1.add(fileBean.path)
                    }
                }

                pushRedRequest.regionCode = region
                pushRedRequest.mediaType = type
                pushRedRequest.findType = 5
                pushRedRequest.divideType = allocationType.toString()//0：拼手气，1平均
                pushRedRequest.findDistance = 1


                // shop is non-null here because of the checks at the top; its id becomes the
                // shopId string.
                pushRedRequest.shopId = shopPlaza?.shop?.id.toString()


                val directionalUser = PushRedRequest.DirectionalUserBean()
                // buyer takes usersType from the users screen result.
                directionalUser.buyer = usersType
                directionalUser.userIds =
                    if (usersList != null && usersList!!.size > 0) usersList else null
                pushRedRequest.directionalUser = directionalUser
                pushRedRequest.content = temp
                pushRedRequest.totalAmount = money.toString()

                pushRedRequest.beginTime = beginTime


                pushRedRequest.links = array1

                // 0 is the value left when the shop menu returned no SHOP_MENU_ID or nothing was
                // picked, and it is sent as an empty businessId.
                if (id_2 == 0L) {
                    pushRedRequest.businessId = ""
                } else {
                    pushRedRequest.businessId = id_2.toString()
                }

                // A loading dialog is shown before the request; the reply is handled under the
                // "caibin/promote/publish" tag in onSuccess, which opens the pay dialog.
                this.showDialog()
                presenter.pushRed(pushRedRequest)

            } else {
                Toast.show("请上传图片")
            }
        }
    }

    /**
     * Opens the shop menu, passing the positions of the current voucher and goods picks when they
     * exist; the pick returns under 4388.
     */
    private fun startGoods() {
        val openShopMenu = Intent(this, ShopMenuActivity::class.java)
        giftBean?.let {
            openShopMenu.putExtra("INT_ID_2", it.position)
        }
        shopGoods?.let {
            openShopMenu.putExtra("INT_ID", it.position)
        }
        startActivityForResult(openShopMenu, 4388)
    }

    private fun initMoney() {
        // CashierInputFilter limits entry first; the watcher below then reshapes what gets
        // through.
        etRedMoney.filters = arrayOf(CashierInputFilter())

        etRedMoney.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(oStr: CharSequence, start: Int, before: Int, count: Int) {
                //小数点之后只能输入两位
                var s = oStr
                // Example: "12.345" has the point at index 2, and 6 - 1 - 2 = 3 digits follow,
                // more than 2, so the text is cut to "12.34" with the cursor at the end.
                if (s.toString().contains(".")) {
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                        // setText fires the watcher again with the corrected text; "12.34" has
                        // only two decimals, so the nested call leaves it unchanged.
                        etRedMoney.setText(s)
                        etRedMoney.setSelection(s.length)
                    }
                }
                //只输入小数点时前面补 0
                if ("." == s.toString().trim({ it <= ' ' }).substring(0)) {
                    s = "0$s"
                    etRedMoney.setText(s)
                    etRedMoney.setSelection(2)
                }

                //处理 010 这种情况
                if (s.toString().startsWith("0")) {
                    if (s.toString().trim({ it <= ' ' }).length > 1) {
                        if ("." != s.toString().substring(1, 2)) {
                            etRedMoney.setText(s.subSequence(0, 1))
                            etRedMoney.setSelection(1)
                            return
                        }
                    }
                }
            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Reads the field itself rather than ss, so the value seen is the text after any
            // correction made in onTextChanged.
            override fun afterTextChanged(ss: Editable) {
                val money = etRedMoney.text.toString()
                // An empty field sets money to 0 and shows the minimum hint if it is not already
                // visible.
                if (money.length == 0) {
                    this@ShareRedActivity.money = 0f
                    if (tvMoneyDesc.visibility != View.VISIBLE) {
                        tvMoneyDesc.text = "单个红包最少0.10元"
                        tvMoneyDesc.visibility = View.VISIBLE
                    }

                } else {
                    // Above 100000 only the hint text changes; money still holds the typed value.
                    this@ShareRedActivity.money = money.toDouble().toFloat()
                    if (this@ShareRedActivity.money > 100000) {
                        tvMoneyDesc.text = "单笔红包金额不能超过100000元"

                    } else {
                        tvMoneyDesc.text = "单个红包最少0.10元"
                    }
                }
            }
        })


    }

    /**
     * Most branches switch on resultCode; request 104 is then checked on requestCode,
     * independently of that switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (resultCode) {
            // Only saves the returned point's coordinates into LocationCacheUtil; the screen's own
            // fields are left unchanged.
            1013 -> if (data != null) {
                val searchBean = data.getParcelableExtra<SearchBean>("SearchBean")!!
                LocationCacheUtil.saveCityLat(searchBean.lat.toString())
                LocationCacheUtil.saveCityLng(searchBean.lnt.toString())

            }
            // A camera picture is inserted at the front as a local entry (status 0, empty path, id
            // set to the file path) and uploaded as "img". The placeholder stays at the end, and
            // mUpdateData enforces the size limit.
            101 -> {
                if (data != null) {
                    maxCount = 3//设置默认
                    fileType = FILE_ORDINARY
                    val path = data.getStringExtra("path")

                    val item = ImageItem()
                    item.path = path
                    item.isSelect = true
                    item.isVideo = false
                    val file = FileBean()
                    file.imageItem = item
                    file.status = 0
                    file.path = ""
                    file.id = path
                    file.type = FILE_ORDINARY

                    selectFiles.add(0, file)
                    mUpdateData()
                    presenter.updateFile("img", path)
                }
            }
            // A returned video replaces all media: the list is cleared, then holds the video and a
            // fresh placeholder, and the upload runs as "video".
            102 -> {
                fileType = FILE_VIDEO
                maxCount = 1//视频不能多选
                val path = data!!.getStringExtra("url")
                selectFiles.clear()
                val item = ImageItem()
                item.path = path
                item.isVideo = true
                val file = FileBean()
                file.imageItem = item
                file.status = 0
                file.path = ""
                file.id = path
                file.type = FILE_VIDEO
                selectFiles.add(0, file)
                selectFiles.add(getDefaultData())
                mUpdateData()
                presenter.updateFile("video", path)

            }
            103 -> ToastUtils.showShort("请检查相关权限~")
            // TYPE chooses what was picked: 1 (also the default) is goods, 2 is a voucher, and any
            // other value is a discount. Each case shows only its own card and rebuilds the media
            // list from the item's pictures. tvDesc is hidden even when no data came back.
            4388 ->

                /**
             * SHOP_MENU
             */
                {
                    tvDesc.visibility = View.GONE
                    if (data != null) {


                        val show = data.getIntExtra("TYPE", 1)

                        id_2 = data.getLongExtra("SHOP_MENU_ID", 0)

                        // Goods set type to GOODS; the card is filled only when DATA is non-empty
                        // and parses to a non-null ShopGoods.
                        if (show == 1) {  //商品
                            type = GOODS
                            val shopString = data.getStringExtra("DATA")

                            if (!TextUtils.isEmpty(shopString)) {
                                rlShopRoot.visibility = View.VISIBLE
                                llGiftRoot.visibility = View.GONE
                                llDiscount.visibility = View.GONE
                                shopGoods = JSON.parseObject(shopString, ShopGoods::class.java)

                                shopGoods?.let {
                                    llDescRoot.visibility = View.VISIBLE
                                    initShopGoodsData(it)

                                }

                            }

                        } else if (show == 2) {  //代金券
                            // Voucher and discount picks both set type to TAKE and parse DATA as
                            // Present2Bean; they differ only in which card is shown and filled.
                            type = TAKE
                            val takeString = data.getStringExtra("DATA")
                            id_2 = data.getLongExtra("SHOP_MENU_ID", 0)
                            if (!TextUtils.isEmpty(takeString)) {

                                rlShopRoot.visibility = View.GONE
                                llGiftRoot.visibility = View.VISIBLE
                                llDiscount.visibility = View.GONE
                                giftBean = JSON.parseObject(takeString, Present2Bean::class.java)

                                giftBean?.apply {
                                    llDescRoot.visibility = View.VISIBLE
                                    initGiftData(this)
                                }

                            }

                        } else {  //折扣奖励
                            type = TAKE
                            val takeString = data.getStringExtra("DATA")
                            id_2 = data.getLongExtra("SHOP_MENU_ID", 0)
                            if (!TextUtils.isEmpty(takeString)) {

                                rlShopRoot.visibility = View.GONE
                                llGiftRoot.visibility = View.GONE
                                llDiscount.visibility = View.VISIBLE
                                giftBean = JSON.parseObject(takeString, Present2Bean::class.java)

                                giftBean?.apply {
                                    llDescRoot.visibility = View.VISIBLE
                                    initDiscountData(this)

                                }

                            }


                        }

                    }
                }
            // shopPlaza is stored even when its shop is null; the label only changes for a
            // non-null shop, and sending stops on the null-shop check.
            2534 ->          //选择店铺
                if (data != null) {
                    val shopPlaza = JSON.parseObject(data.getStringExtra("ShopPlaza"), ShopPlaza::class.java)
                    if (shopPlaza != null && shopPlaza.shop != null) {
                        tvTypeName.text = "已选择${shopPlaza.shop?.name}的店铺"
                    }
                    this.shopPlaza = shopPlaza
                }
            // Each result replaces usersList, usersDesc, usersType and amountSize rather than
            // merging with the previous pick.
            2433 -> if (data != null) {
                val stringArrayList = data.getStringArrayListExtra("USERS")
                usersList = ArrayList()
                usersList?.apply { addAll(stringArrayList) }
                usersDesc = data.getStringExtra("DESC")
                usersType = data.getStringExtra("USERS_TYPE")
                amountSize = data.getIntExtra("AMOUNT_SIZE", 0)
                tvSePerson.text = usersDesc

            }


        }
        // Video recorded by the camera screen started from a tile tap; it replaces all media, like
        // the 102 branch.
        if (requestCode == 104) {
            if (data != null) {
                val path = data.getStringExtra("video-file-path")
                // A blank path is ignored, leaving the current media untouched.
                if (!StringUtils.isTrimEmpty(path)) {
                    fileType = FILE_VIDEO
                    maxCount = 1//视频不能多选
                    selectFiles.clear()

                    val item = ImageItem()
                    item.path = path
                    item.isSelect = true
                    item.isVideo = true

                    val file = FileBean()
                    file.imageItem = item
                    file.status = 0
                    file.path = ""
                    file.id = path
                    file.type = FILE_VIDEO

                    selectFiles.add(0, file)
                    selectFiles.add(getDefaultData())

                    mUpdateData()

                    presenter.updateFile("video", path)
                }
            }
        }

    }


    /**
     * 设置商品相关信息
     *
     * @param goods
     */
    private fun initShopGoodsData(goods: ShopGoods) {
        //商品
        goods?.apply {
            // Fills the goods card. tvRawMoney gets its paint flags replaced by strike-through
            // plus anti-aliasing to show the original price crossed out.
            GlideUtils.defaultBanner(this@ShareRedActivity, ivShopRedIcon, goods.icon)
            tvShopGoodsName.text = goods.title
            tvPayMoney.text = goods.payAmount.toString()
            tvRawMoney.text = "￥" + goods.tradeAmount.toString()
            tvRawMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

        }


        rlShopRoot.setOnClickListener {
            startGoods()
        }

        // The goods' promotion pictures replace all media. They are already hosted, so they get
        // status 1 with the URL as path and go straight into links. Adding each at index 0
        // reverses their order: pictures a, b, c end up as c, b, a before the placeholder.
        selectFiles.clear()
        adapter.clear()

        goods.promotePics.forEach {
            val file = FileBean()
            file.id = it
            file.path = it
            file.type = 0
            file.status = 1
            file.isNetPic = true
            selectFiles.add(0, file)
        }

        selectFiles.add(getDefaultData())

        adapter.updateData(selectFiles)
    }


    /**
     * Builds the add placeholder: type -1 and id and path "-1". pickPicture skips it by type, and
     * preview skips it by type and by its two-character id.
     */
    internal fun getDefaultData(): FileBean {
        val file = FileBean()
        file.type = -1
        file.id = "-1"
        file.path = "-1"
        return file
    }

    /**
     * 设置代金券相关信息
     */
    private fun initGiftData(it: Present2Bean) {
        //        商品名称
        it.contentList?.apply {
            // The contentList fields fill the voucher card only when contentList is non-null; the
            // received, used and remaining counts below are shown either way.
            llGiftName.text = it.contentList.title
            tvThreshold.text = it.contentList.threshold
            tvValidity.text = it.contentList.validDay
            tvThreshold.text = it.contentList.goodsScan
        }
        tvReceive.text = "已领取 : ${it.reviced}"
        tvUse.text = "已使用 : ${it.used}"
        tvSurplus.text = "剩余 : ${it.last}"
        // The voucher icon becomes the only media entry, already marked as uploaded, followed by
        // the placeholder.
        selectFiles.clear()
        adapter.clear()
        val file = FileBean()
        file.id = it.icon.toString() + ""
        file.path = it.icon.toString() + ""
        file.type = 0
        file.status = 1
        file.isNetPic = true
        selectFiles.add(0, file)
        selectFiles.add(getDefaultData())

        adapter.updateData(selectFiles)

    }

    /**
     * 设置折扣奖励信息
     *
     * @param it
     */
    private fun initDiscountData(it: Present2Bean) {
        // Fills the discount card. Type 1 shows tvMSign and hides tvMDiscount, and any other type
        // does the opposite.
        tvMValue.text = it.discount
        it.contentList?.apply {
            tvDiscountTitle.text = it.contentList.title
            tvDiscountGoodsScan.text = it.contentList.threshold
            tvDiscountValidity.text = it.contentList.validDay
            tvDiscountThreshold.text = it.contentList.goodsScan
        }
        if (it.type == 1) {
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        } else {
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }
        tvDiscountReceive.text = "已领取 : ${it.reviced}"
        tvDiscountUse.text = "已使用 : ${it.used}"
        tvDiscountSurplus.text = "剩余 : ${it.last}"
        // As in initGiftData, the item's icon becomes the only uploaded media entry, followed by
        // the placeholder.
        selectFiles.clear()
        adapter.clear()

        val file = FileBean()
        file.id = it.icon.toString() + ""
        file.path = it.icon.toString() + ""
        file.type = 0
        file.status = 1
        file.isNetPic = true
        selectFiles.add(0, file)
        selectFiles.add(getDefaultData())

        adapter.updateData(selectFiles)

    }

    private fun initDialog() {
        // Choice 1 dismisses the dialog and opens the camera; choice 2 dismisses it and opens the
        // gallery picker. Other values are ignored and the dialog stays open.
        selectDialog = SelectDialog(object : SelectDialog.SelectCallBack {
            override fun oncallback(type: Int) {
                when (type) {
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

    private fun takePicture() {
        // Started with request 100. onActivityResult dispatches on resultCode, so the branch taken
        // depends on the result code the camera screen returns.
        startActivityForResult(Intent(this, CommonCameraActivity::class.java), 100)
    }

    /**
     * 本地图片
     */
    private fun pickPicture() {
        // Ids of the current media, placeholder excluded, are handed to the picker as already
        // selected.
        val ids = ArrayList<String?>()
        for (bean in selectFiles) {
            if (bean.type != -1) {
                if (!TextUtils.isEmpty(bean.id)) {
                    ids.add(bean.id)
                }
            }
        }
        // The picker allows at most 3 items, hides the camera, filters out GIF and MP4, allows
        // videos up to 150000 ms picked alone, and completes a single image or video pick at once.
        ImagePicker.withMulti(WeChatPresenter())//指定presenter
                .showCamera(false)
                .mimeTypes(MimeType.ofAll())
                .filterMimeTypes(MimeType.GIF, MimeType.MP4)
                .setMaxCount(3)
                .setColumnCount(4)
                .setLastImageList(ids)//指定已经选中的图片地址
                .setMaxVideoDuration((150 * 1000).toLong())
                .setVideoSinglePick(true)//视频单选
                .setSinglePickImageOrVideoType(true)//图片视频单选
                .setSinglePickWithAutoComplete(true)
                .setPreviewVideo(true)//视频预览
                .setPreview(true)
                .pick(this, object : OnImagePickCompleteListener {
                    override fun onImagePickComplete(items: java.util.ArrayList<ImageItem>) {//图片选择回调
                        if (items == null)
                            return

                        // For new picks the add tile is taken out before the new entries are
                        // inserted at the front. Both branches add it back at the end.
                        if (items[0].isAdd2Cart) {


                            // The loop breaks right after removing, since continuing a for-each
                            // over a list changed inside it would throw
                            // ConcurrentModificationException.
                            for (bean in selectFiles) {
                                if (bean.type == -1) {//添加按钮占位
                                    selectFiles.remove(bean)
                                    break
                                }
                            }

                            // Only the first item is used for a video; it is inserted like the
                            // camera video branch and uploaded as "video".
                            if (items[0].isVideo) {//视频
                                maxCount = 1//设置默认
                                fileType = FILE_VIDEO

                                val path = items[0].path
                                val item = ImageItem()
                                item.path = path
                                item.isSelect = true
                                item.isVideo = true

                                val file = FileBean()
                                file.imageItem = item
                                file.status = 0
                                file.path = ""
                                file.id = path
                                file.type = FILE_VIDEO
                                selectFiles.add(0, file)
                                selectFiles.add(getDefaultData())

                                mUpdateData()

                                presenter.updateFile("video", path)

                            } else {//图片
                                // Example: picks p1, p2 are each inserted at index 0 in both
                                // lists, giving p2, p1 at the front of selectFiles and in addList,
                                // so uploads fire in the order shown.
                                fileType = FILE_ORDINARY
                                maxCount = 3//设置默认
                                val addList = ArrayList<FileBean>()
                                for (item in items) {
                                    val file = FileBean()
                                    file.imageItem = item
                                    file.status = 0
                                    file.path = ""
                                    file.id = item.path
                                    file.type = FILE_ORDINARY
                                    selectFiles.add(0, file)
                                    addList.add(0, file)
                                }
                                selectFiles.add(getDefaultData())

                                mUpdateData()

                                for (myItem in addList) {
                                    presenter.updateFile("img", myItem.id as String)

                                }
                            }


                        } else {//替换原有图片
                            // Without the add flag, uploaded entries (status 1) whose id matches a
                            // returned item's id are removed.
                            val indexArray = ArrayList<FileBean>()
                            for (item in selectFiles) {
                                if (item.status == 1) {
                                    indexArray.add(item)
                                }
                            }
                            val indexs = ArrayList<Int>()
                            for (item in items) {
                                for (index in indexArray) {
                                    if (item.id == index.id) {
                                        indexs.add(selectFiles.indexOf(index))
                                    }
                                }

                            }

                            // Indices are removed from highest to lowest so each removal leaves
                            // the pending lower indices valid; indices 0 and 2 remove 2 first,
                            // then 0.
                            for (index in indexs.sortedDescending()) {
                                selectFiles.removeAt(index)
                            }
                            mUpdateData()
                        }
                    }
                })
    }

    /**
     * The list holds at most three files plus the add placeholder. At five or more entries the
     * newest entry at the front is dropped, the adapter is not refreshed and the toast shows.
     */
    internal fun mUpdateData() {
        // Example: with three files and the placeholder, a camera picture added at the front makes
        // 5 entries, so that new entry is dropped again, leaving 4.
        if (selectFiles.size >= 5) {
            selectFiles.removeAt(0)
            Toast.show("最多上传3张图片")
        } else {
            adapter.updateData(selectFiles)
        }

    }

    /**
     * A three-column grid over FileAdapter. It must exist before initData hands it selectFiles and
     * before initEvent attaches listeners.
     */
    private fun initRecycler() {
        adapter = FileAdapter()
        rlPictures.adapter = adapter
        rlPictures.layoutManager = GridLayoutManager(this, 3)
    }

    private fun mRemove(position: Int) {

        adapter.remove(position)

    }

    /**
     * Builds the preview list from the ids of non-placeholder entries longer than three characters
     * and opens the preview at pos.
     */
    internal fun preview(pos: Int) {
        val array = ArrayList<String>()
        for (fileBean in selectFiles) {
            if (fileBean.type != -1 && fileBean.id.length > 3) {
                val path = fileBean.id
                array.add(path)
            }
        }
        ImagePicker.preview(this, WeChatPresenter(), array, pos, null)
    }

    /**
     * Replies are dispatched by tag; tags not listed here get only the base class handling.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)

        when (tag) {
            "uploadFile" -> {
                // An upload reply becomes an entry with status 1, id set to sign and path set to
                // link, passed to adapter.updateItemData with selectFiles. A mode of "video" gives
                // FILE_VIDEO, and any other mode gives FILE_ORDINARY.
                val resp = entity as PushFileResp
                if (mode.equals("video")) {
                    val itemVideo = ImageItem()
                    itemVideo.path = resp.sign
                    itemVideo.isVideo = true
                    val defaultData = FileBean()
                    defaultData.id = resp.sign
                    defaultData.path = resp.link
                    defaultData.status = 1
                    defaultData.type = FILE_VIDEO
                    defaultData.imageItem
                    adapter.updateItemData(defaultData, selectFiles)
                } else {
                    val itemPicture = ImageItem()
                    itemPicture.path = resp.sign
                    itemPicture.isVideo = true
                    val defaultData = FileBean()
                    defaultData.id = resp.sign
                    defaultData.path = resp.link
                    defaultData.status = 1
                    defaultData.type = FILE_ORDINARY
                    defaultData.imageItem
                    adapter.updateItemData(defaultData, selectFiles)
                }


            }
            "caibin/promote/publish" -> {
                // The publish reply carries the amounts and enabled methods that the pay dialog is
                // built from.
                initPayDialog(entity as CouponBuy)
            }
            "caibin/wxpay/{tradeType}" -> {
                val weChatString = entity as String
                // The WeChat reply is a JSON string parsed with Gson, whose fields go one to one
                // into the WxPay builder.
                val bean = Gson().fromJson<WechatPayBean>(weChatString, WechatPayBean::class.java)
                val builder = WxPay.Builder(this)
                builder.appId(bean.appid)
                        .partnerId(bean.partnerid)
                        .prepayId(bean.prepayid)
                        .nonceStr(bean.noncestr)
                        .timeStamp(bean.timestamp)
                        .packageValue(bean.packageX)
                        .sign(bean.sign)
                        .build().pay()
            }
            "caibin/alipay/{tradeType}" -> {
                val aliString = entity as String
                val builder = AliPay.Builder(this)
                // The Alipay reply string is passed unchanged as the order info.
                builder.orderInfo(aliString)
                builder.listener(object : AliPayListener {
                    override fun aliPaying(status: String, json: String, description: String) {

                    }

                    override fun aliPaySuccess(status: String, result: String, memo: String) {
                        // JSONObject.get throws if any of the three keys is missing; the catch
                        // only prints the trace, so aliPay2 is not called and no notify reply
                        // follows.
                        try {
                            val resultEntity2 = PayResult2()
                            val jsonObject = JSONObject(result)
                            val alipay_trade_app_pay_response = jsonObject.get("alipay_trade_app_pay_response").toString()
                            val sign = jsonObject.get("sign").toString()
                            val sign_type = jsonObject.get("sign_type").toString()
                            resultEntity2.setAlipay_trade_app_pay_response(alipay_trade_app_pay_response)
                            resultEntity2.setSign(sign)
                            resultEntity2.setSign_type(sign_type)
                            payPresenter.aliPay2(resultEntity2)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }


                    override fun aliPayFail(status: String, json: String, description: String) {
                        ToastUtils.showShort("支付失败")
                    }
                })
                builder.loading(true)
                builder.build().pay()
            }
            "caibin/balancepay/{tradeType}" -> {
                // Balance payment needs no third-party step: a toast, then the dialog closes and
                // the screen is left.
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
                finish()
            }
            "caibin/alipay/notify" -> {
                // Reached after aliPay2 reports the Alipay result; the user sees the toast, then
                // the dialog closes and the screen goes back.
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()

            }
        }
    }


    /**
     * Builds the payment dialog from the publish reply: the amounts, the preselected method, one
     * row per enabled method, and a publish button that sends a PayRequest through the chosen
     * method.
     */
    private fun initPayDialog(couponBuy: CouponBuy) {
        val rootView = LayoutInflater.from(this).inflate(R.layout.code_dialog_pay2, null, false)
        payDialog = AlertDialog.Builder(this).setView(rootView).create()
        val iv_close = rootView.findViewById<ImageView>(R.id.iv_close)
        val tvMoney = rootView.findViewById<TextView>(R.id.tvMoney)
        val tvOldMoney = rootView.findViewById<TextView>(R.id.tvOldMoney)
        val tvPayOther = rootView.findViewById<TextView>(R.id.tvPayOther)
        val tvCBPayMoney = rootView.findViewById<TextView>(R.id.tvCBPayMoney)
        val ivAlipayBottom = rootView.findViewById<ImageView>(R.id.ivAlipayBottom)
        val ivWechatBottom = rootView.findViewById<ImageView>(R.id.ivWechatBottom)
        val tvRedPublish = rootView.findViewById<TextView>(R.id.tvRedPublish)
        val ivCBBottom = rootView.findViewById<ImageView>(R.id.ivCBBottom)
        val rlCBRoot = rootView.findViewById<RelativeLayout>(R.id.rlCBRoot)
        val rlAlipayRoot = rootView.findViewById<RelativeLayout>(R.id.rlAlipayRoot)
        val llMoney = rootView.findViewById<LinearLayout>(R.id.llMoney)
        val rlWechatRoot = rootView.findViewById<RelativeLayout>(R.id.rlWechatRoot)
        val tvCBPay1 = rootView.findViewById<TextView>(R.id.tvCBPay1)



        // In mixed mode the shown amount is payAmount minus balance, so 20 and 5 show 15 after
        // formatting by BillUtil.Tof2; otherwise payAmount is shown as is.
        if (couponBuy.isUseMixed) {
            tvMoney.text = BillUtil.Tof2(couponBuy.payAmount - couponBuy.balance, "")
        } else {
            tvMoney.text = couponBuy.payAmount.toString()
        }
        tvPayOther.text = "可用零钱¥:" + couponBuy.balance
        tvOldMoney.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        tvOldMoney.text = "原价¥:" + couponBuy.tradeAmount
        val payment = couponBuy.payment

        // Balance alone is preselected when it covers the amount. For example, balance 10 and
        // amount 10 preselects balance; otherwise WeChat is preselected and the balance row stops
        // taking clicks.
        if (couponBuy.balance >= couponBuy.payAmount) {
            tvCBPay1.visibility = View.GONE
            tvCBPayMoney.visibility = View.GONE
            ivCBBottom.visibility = View.VISIBLE
            cbPay = true
            aliPay = false
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)

        } else {
            tvCBPayMoney.text = "" + couponBuy.balance
            tvCBPay1.visibility = View.VISIBLE
            tvCBPayMoney.visibility = View.VISIBLE
            ivCBBottom.visibility = View.GONE

            cbPay = false
            aliPay = false
            wxPay = true
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            rlCBRoot.isEnabled = false
        }


        // Each method row is shown only when the reply's payment settings enable it, independently
        // of which method was preselected above.
        if (payment.balance.isEnable) {
            rlCBRoot.visibility = View.VISIBLE
        } else {
            rlCBRoot.visibility = View.GONE
        }

        if (payment.alipay.isEnable) {
            rlAlipayRoot.visibility = View.VISIBLE
        } else {
            rlAlipayRoot.visibility = View.GONE
        }

        if (payment.weixin.isEnable) {
            rlWechatRoot.visibility = View.VISIBLE
        } else {
            rlWechatRoot.visibility = View.GONE
        }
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

        rlWechatRoot.setOnClickListener {
            cbPay = false
            aliPay = false
            wxPay = true

            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
        }

        tvRedPublish.setOnClickListener {
            // balancePayAmount is set only in mixed mode. Because the flags are exclusive, one tap
            // makes one payment call, whose reply arrives in onSuccess under the matching tag.
            val payRequest = PayRequest()
            payRequest.body = (couponBuy.body)
            payRequest.extendParams = (couponBuy.extendParams)
            payRequest.payAmount = (couponBuy.payAmount.toString())
            payRequest.tradeAmount = (couponBuy.tradeAmount)
            if (couponBuy.isUseMixed) {
                payRequest.balancePayAmount = (couponBuy.balance.toString())
            }


            if (cbPay) {
                payPresenter.cbPay(tradeType, payRequest)
            }
            if (aliPay) {
                payPresenter.aliPay(tradeType, payRequest)
            }
            if (wxPay) {
                payPresenter.wechatPay(tradeType, payRequest)
            }
        }

        iv_close.setOnClickListener {
            payDialog?.dismiss()
        }
        payDialog?.show()
    }

    /**
     * AVERAGE and RANDOM are sent as divideType, and GOODS and TAKE as mediaType. FILE_ORDINARY
     * and FILE_VIDEO serve both as fileType values and as FileBean.type values, beside -1 for the
     * placeholder.
     */
    companion object {
        const val PICTURE = 0
        const val AVERAGE = 1
        const val RANDOM = 0
        const val GOODS = 3
        const val TAKE = 4
        const val FILE_ORDINARY = 0//普通图片
        const val FILE_VIDEO = 1//视频
    }

}
