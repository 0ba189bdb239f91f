/*
 * Lets the user compose a directed red packet, publish it and pay for it. Click listeners and
 * onActivityResult fill shared fields (target users, amount, allocation mode, packet type, an
 * attached goods, gift or coupon id in id_2, and the media list selectFiles mirrored into
 * FileAdapter). tvSend turns these fields into a PushRedRequest for RedPresenterImpl. Server
 * replies come back through onSuccess by tag: the publish reply opens the pay dialog, whose button
 * calls PayPresenterImpl, and later tags start the payment SDKs or close the screen. init must run
 * initView first, because initData and initEvent both use the adapter that initRecycler creates.
 */
package com.zalnovio.cbds.module.red.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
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
import com.zalnovio.cbds.base.IBaseNetResp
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
import com.zalnovio.cbds.module.store.bean.Present2Bean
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
import java.util.ArrayList
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_orient.*
import org.json.JSONObject

/**
 * State is mutable and shared by the click listeners, onActivityResult and onSuccess. type and
 * id_2 say what the packet is tied to, selectFiles and adapter hold the media, usersList,
 * usersDesc, usersType and amountSize hold the targets, money and allocationType hold the funds,
 * and cbPay, wxPay and aliPay hold the chosen payment route.
 */
@LayoutResId(R.layout.activity_orient)
@StatusBarTextColor(1)
class OrientActivity : BaseActivity() {

    /**
     * Records whether llRedTypeRoot was last made visible by the rlRedType tap. It starts false,
     * so the first tap shows the panel and the next one hides it.
     */
    private var isOpen = false

    private var isShopClick: Boolean = false

    /**
     * Values that reach the server: allocationType (RANDOM or AVERAGE) is sent as divideType, and
     * type (FILE_ORDINARY, GOODS or TAKE) is sent as mediaType. PICTURE and FILE_ORDINARY share
     * the value 0, and FILE_VIDEO equals the FileBean.type given to video entries.
     */
    companion object {

        //随机
        const val RANDOM = 0

        //平均
        const val AVERAGE = 1

        //普通红包
        const val PICTURE = 0

        //视频文件
        const val FILE_VIDEO = 1

        //礼包
        const val TAKE = 4

        //商品
        const val GOODS = 3

        /**
         * The starting packet type and the only one for which tvSend demands uploaded pictures
         * before publishing.
         */
        const val FILE_ORDINARY = 0
    }

    //默认-更多上传按钮
    val DEFAULT = 4

    /**
     * Created in initData. pushRed publishes the packet and updateFile uploads a picked photo or
     * video, and the replies are handled by tag in onSuccess.
     */
    lateinit var presenter: RedPresenterImpl

    /**
     * Used only by the pay dialog button (cbPay, aliPay, wechatPay) and by the Alipay success
     * callback (aliPay2).
     */
    lateinit var payPresenter: PayPresenterImpl

    /**
     * Media chosen for the packet, with the getDefaultData placeholder kept at the end as the add
     * slot. The capacity of 4 matches three media plus that placeholder.
     */
    lateinit var selectFiles: ArrayList<FileBean>

    lateinit var adapter: FileAdapter

    /**
     * Set to 1 when a video is chosen and to 0 when an image is chosen in onActivityResult.
     */
    var fileType = 0

    /**
     * Starts as AVERAGE (1), which matches the default when neither allocation row has been
     * tapped.
     */
    var allocationType = 1

    /**
     * Parsed from etRedMoney in afterTextChanged. It falls back to 0 when the field is empty, and
     * tvSend divides it by the recipient count.
     */
    var money: Float = 0f

    /**
     * Filled from the app context by initSite and replaced by the adCode of a location result. It
     * is sent as regionCode.
     */
    lateinit var region: String

    //选择发布的红包类型 文件 图片
    var type = FILE_ORDINARY

    /**
     * Rebuilt on each publish reply and dismissed when a balance or Alipay payment succeeds.
     */
    var payDialog: AlertDialog? = null

    /**
     * Its callback opens the camera for choice 1 and the gallery picker for choice 2, dismissing
     * itself first.
     */
    lateinit var selectDialog: SelectDialog

    lateinit var mRxPermission: RxPermissions

    /**
     * The moment the screen opened, formatted by DateUtil.dateStr. It is sent as the claim start
     * time.
     */
    private lateinit var beginTime: String

    /**
     * startDate is the current minute. endDate is the same time three days later. Only startDate
     * feeds beginTime.
     */
    lateinit var startDate: Calendar
    private lateinit var endDate: Calendar


    /**
     * Payment route flags. Every assignment group in initPayDialog sets exactly one of the three
     * to true, so tvRedPublish fires a single presenter call.
     */
    private var cbPay = false
    private var wxPay = false
    private var aliPay = false
    /**
     * Passed as the first argument of every payPresenter call. onSuccess matches the reply tags by
     * their literal text, including "{tradeType}".
     */
    private val tradeType = "chargePay"


    /**
     * Count received with the user selection as AMOUNT_SIZE. It becomes totalNumber whenever
     * usersList is null or empty.
     */
    private var amountSize = 0

    /**
     * Explicit target user ids from the selection screen. Null until a selection result arrives.
     */
    var usersList: ArrayList<String>? = null


    //商品礼包
    var giftBean: Present2Bean? = null


    //商品博弈
    var shopGoods: ShopGoods? = null


    /**
     * initView must come first: initData calls adapter.updateData and initEvent registers adapter
     * listeners, and initRecycler inside initView creates the adapter.
     */
    override fun init(savedInstanceState: Bundle?) {

        setBaseTitle("发布定向红包")

        initView()

        initData()

        initEvent()

    }

    /**
     * Calendar.set is lenient by default, so adding 3 to the day can overflow into the next month.
     * For example, 29 June becomes day 32 of June, which resolves to 2 July. Seconds and
     * milliseconds are left as getInstance set them.
     */
    private fun initTime() {

        startDate = Calendar.getInstance()

        var year = startDate.get(Calendar.YEAR)
        var month = startDate.get(Calendar.MONTH)
        var day = startDate.get(Calendar.DAY_OF_MONTH)
        var hour = startDate.get(Calendar.HOUR_OF_DAY)
        var min = startDate.get(Calendar.MINUTE)

        startDate.set(year, month, day, hour, min)


        endDate = Calendar.getInstance()
        year = endDate.get(Calendar.YEAR)
        month = endDate.get(Calendar.MONTH)
        day = endDate.get(Calendar.DAY_OF_MONTH) + 3
        hour = endDate.get(Calendar.HOUR_OF_DAY)
        min = endDate.get(Calendar.MINUTE)

        endDate.set(year, month, day, hour, min)


        beginTime = DateUtil.dateStr(startDate.time)

    }


    private fun initView() {

        initDialog()

        initRecycler()


    }

    /**
     * The cast assumes this activity implements IBaseNetResp through BaseActivity. Both presenters
     * send their replies to it tagged with this class name.
     */
    private fun initData() {
        var resp = this as IBaseNetResp

        mRxPermission = RxPermissions(this)

        presenter = RedPresenterImpl(resp, javaClass.name)

        payPresenter = PayPresenterImpl(resp, javaClass.name)

        // selectFiles must exist before initDefaultData adds the placeholder to it, and before
        // initEvent's listeners read it.
        selectFiles = ArrayList<FileBean>(4)

        initDefaultData()

        //初始化时间控件
        initTime()


        initSite()


        // Shows the initial list, which holds only the placeholder add slot.
        adapter.updateData(selectFiles)


    }


    private fun mRemove(position: Int) {

        adapter.remove(position)

    }


    private fun initEvent() {


        //删除
        adapter.setOnMItemDeleteClick(object : FileAdapter.OnItemDeleteClick {
            // The entry is removed from selectFiles and from the adapter at the same index, which
            // keeps the two lists aligned for later index-based calls.
            override fun onItemDelete(
                fileType: Int,
                position: Int,
                t: FileBean
            ) {

                selectFiles.removeAt(position)
                mRemove(position)

            }

        })


        adapter.setOnItemClickListener(OrientItemClickListener<FileBean>(this))


        //选择定向用户
        rlSePerson.setOnClickListener {
            // The reply is handled in onActivityResult by the branch testing resultCode 2433,
            // which reads USERS, DESC, USERS_TYPE and AMOUNT_SIZE.
            val intent = Intent(this@OrientActivity, UsersActivity::class.java)
            startActivityForResult(intent, 2433)
        }


        //资金 平均
        llAve.setOnClickListener {
            // Only allocationType changes here. It is read when tvSend builds divideType.
            allocationType = AVERAGE
            ivAve.setImageResource(R.mipmap.ic_present_se)
            ivRandom.setImageResource(R.mipmap.ic_present_un)
        }


        //资金 随机
        llRandom.setOnClickListener {

            allocationType = RANDOM
            ivAve.setImageResource(R.mipmap.ic_present_un)
            ivRandom.setImageResource(R.mipmap.ic_present_se)

        }




        //选择红包类型
        rlRedType.setOnClickListener {
            if (isOpen) {
                isOpen = false
                llRedTypeRoot.visibility = View.GONE
            } else {
                isOpen = true
                llRedTypeRoot.visibility = View.VISIBLE
            }
        }


        // Installs the amount filter and watcher once, at startup.
        initMoney()


        //选择定向普通红包
        rlOrdinaryRed.setOnClickListener {

            // Resets the screen to the ordinary type. The attached id and the goods and gift data
            // are cleared, so the request carries an empty businessId and no shop pictures, and
            // the media list is rebuilt as just the placeholder.
            type = FILE_ORDINARY

            id_2 = 0L

            giftBean = null

            shopGoods = null

            setBaseTitle("定向普通红包")

            rlShopRoot.visibility = View.GONE

            petDesc.setText("")

            tvTypeName.text =  "定向普通红包"

            // The adapter is cleared before selectFiles is refilled, so mUpdateData pushes a list
            // holding only the placeholder.
            adapter.clear()

            selectFiles.clear()

            var fileBean = getDefaultData()

            selectFiles.add(fileBean)

            mUpdateData()


            ivOrdinaryRed.setImageResource(R.mipmap.ic_red_se)

            ivTakeRed.setImageResource(R.mipmap.ic_red_un)


            //切回定向普通红包
            rlShopRoot.visibility = View.GONE

            llGiftRoot.visibility = View.GONE

            rlSeGoods.visibility = View.GONE

            llDescRoot.visibility = View.VISIBLE

        }


        //选择定向搭载红包
        rlTakeRed.setOnClickListener {

            // type is not changed here. It becomes GOODS or TAKE only after ShopMenuActivity
            // returns with result 4388, so until then a send is still validated as FILE_ORDINARY.
            this.setBaseTitle("定向搭载红包")


            petDesc.setText("")


            tvTypeName.text = "定向搭载红包"

            ivOrdinaryRed.setImageResource(R.mipmap.ic_red_un)

            ivTakeRed.setImageResource(R.mipmap.ic_red_se)


            //切换为定向搭载红包
            rlSeGoods.visibility = View.VISIBLE

            llDescRoot.visibility = View.GONE

            rlShopRoot.visibility = View.GONE

        }


        //选择商品礼包
        rlSeGoods.setOnClickListener {

            //切换为商品礼包
            startGoods()

        }


        //选择商品礼包
        llGiftRoot.setOnClickListener {

            //切换为商品礼包
            startGoods()

        }


        //确认发送
        tvSend.setOnClickListener {

            // Checks run in this order: media list not empty, description (with a default),
            // per-user minimum, pictures for the ordinary type, chosen targets. Only then is the
            // request built and sent.
            if (selectFiles.size > 0) {

                var desc = petDesc.text.toString().trim()

                if (desc.isEmpty()) {
                    // An empty description is replaced by this default greeting, so the two
                    // emptiness checks below pass.
                    desc = "恭喜发财，大吉大利"
                }

                if (StringUtils.isEmpty(desc)) {
                    ToastUtils.showShort("至少输入一个文字")
                    return@setOnClickListener
                }

                //过滤不为图片的类型
                val links = ArrayList<String>()

                for ( bean in  selectFiles) {
                    if(bean?.type != DEFAULT) {
                            links.add(bean.path)
                        }
                }

                var content = desc

                if (TextUtils.isEmpty(content)) {
                    Toast.show("请发表内容")
                    return@setOnClickListener
                }


                val request = PushRedRequest()


                //发布的红包人数


                if (usersList != null) {
                    if (usersList!!.size > 0) {
                        request.totalNumber = usersList!!.size.toString()
                    } else {
                        request.totalNumber = amountSize.toString()
                    }
                } else {
                    request.totalNumber = amountSize.toString()
                }


                //单个用户最低0.18金额
                if (money / request.totalNumber.toFloat() < 0.18f) {
                    Toast.show("单个用户最低金额 0.18")
                    return@setOnClickListener
                }


                if (type != FILE_ORDINARY) {

                }else {

                    if (adapter.getBodySize() <= 1) {
                        Toast.show("请上传图片")
                        return@setOnClickListener
                    }

                }

                // usersDesc stays empty until a user selection result sets it from the DESC extra.
                if (TextUtils.isEmpty(usersDesc)) {
                    Toast.show("请选择定向用户")
                    return@setOnClickListener
                }


                val temporary = ArrayList<String>()


                val body = adapter.getBody()


                // Only entries with status 1 are sent as links. These are entries replaced after a
                // successful upload in onSuccess, or network pictures from goods, gift or coupon
                // data. Local picks still at status 0 are left out.
                body.forEach {
                    if (it?.status == 1) {
                        temporary.add(it.path)
                    }
                }

                request.regionCode = region

                request.mediaType = type

                //发布类型
                request.findType = 5

                //资金分配
                request.divideType = allocationType.toString()

                //分享距离
                request.findDistance = 1

                //定向用户
                val bean = PushRedRequest.DirectionalUserBean()

                bean.buyer = usersType

                //定向用户
                if (usersList != null && usersList!!.size > 0) {
                    bean.userIds = usersList!!
                } else {
                    bean.userIds = null
                }

                request.directionalUser = bean

                //描述
                request.content = content

                //金额
                request.totalAmount = money.toString()

                //认领开始时间
                request.beginTime = beginTime

                //图片视频
                request.links = temporary

                // id_2 is 0 when no goods, gift or coupon is attached, and then businessId is sent
                // as an empty string.
                if (id_2 == 0L) {
                    request.businessId = ""
                } else {
                    request.businessId = id_2.toString()
                }

                // A progress dialog is shown before publishing. When the reply tagged
                // "caibin/promote/publish" arrives with a CouponBuy, onSuccess opens the pay
                // dialog.
                showDialog()

                presenter.pushRed(request)


            } else {
                Toast.show("请上传图片")
            }


        }

    }

    /**
     * Passes the position of any currently held gift as INT_ID_2 and of any goods as INT_ID. The
     * reply comes back with result code 4388.
     */
    private fun startGoods() {
        val intent = Intent(this, ShopMenuActivity::class.java)
        giftBean?.let {
            intent.putExtra("INT_ID_2", it.position)
        }

        shopGoods?.let {
            intent.putExtra("INT_ID", it.position)
        }

        startActivityForResult(intent, 4388)
    }


    /**
     * The placeholder is excluded both by type -1 and by its id "-1" being shorter than four
     * characters. pos indexes the filtered list, not selectFiles.
     */
    internal fun preview(pos: Int) {
        val list = ArrayList<String>()
        for (bean in selectFiles) {
            if (bean.type != -1 && bean.id.length > 3) {
                list.add(bean.id)
            }
        }

        ImagePicker.preview(this, WeChatPresenter(), list, pos, null)
    }


    /**
     * Dispatches on the request tag and casts entity to the type each tag carries. A reply of
     * another type would throw ClassCastException.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "caibin/promote/publish" -> {
                initPayDialog(entity as CouponBuy)
            }

            "caibin/alipay/notify" -> {
                Toast.show("支付成功")

                payDialog?.dismiss()
                onBackPressed()
            }

            "uploadFile" -> {
                val resp = entity as PushFileResp

                if ("video".equals(mode)) {
                    val imgPath = ImageItem()
                    imgPath.path = (resp.sign)

                    imgPath.isVideo = true

                    val fileBean = FileBean()

                    fileBean.id = resp.sign

                    fileBean.path = resp.link

                    fileBean.status = 1


                    //视频
                    fileBean.type = 1


                    fileBean.imageItem


                    // The uploaded entry and the whole selectFiles list are handed to
                    // adapter.updateItemData.
                    adapter.updateItemData(fileBean, selectFiles)

                } else {

                    val imgPath = ImageItem()
                    imgPath.path = (resp.sign)

                    imgPath.isVideo = true

                    val fileBean = FileBean()

                    fileBean.id = resp.sign

                    fileBean.path = resp.link

                    fileBean.status = 1


                    //图片
                    fileBean.type = 0


                    fileBean.imageItem

                    adapter.updateItemData(fileBean, selectFiles)
                }
            }


            "caibin/alipay/{tradeType}" -> {

                // entity is the signed order string for the Alipay SDK. On success, three fields
                // of the result JSON are copied into PayResult2 and sent back through aliPay2. The
                // "caibin/alipay/notify" reply then closes the screen.
                val s = entity as String

                val builder = AliPay.Builder(this)

                builder.orderInfo(s) //订单信息

                builder.listener(object : AliPayListener {
                    override fun aliPaySuccess(
                        status: String,
                        json: String,
                        description: String
                    ) {
                        // A missing key or malformed JSON lands in the catch block, which only
                        // prints the trace, so aliPay2 is not called in that case.
                        try {
                            val result2 = PayResult2()

                            val alipayJson = JSONObject(json)

                            val alipay_trade_app_pay_response =
                                alipayJson["alipay_trade_app_pay_response"].toString()

                            val sign = alipayJson["sign"].toString()

                            val sign_type = alipayJson["sign_type"].toString()



                            result2.alipay_trade_app_pay_response = alipay_trade_app_pay_response

                            result2.sign = sign

                            result2.sign_type = sign_type

                            payPresenter.aliPay2(result2)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Intermediate status is ignored. Only success and failure have handlers.
                    override fun aliPaying(status: String, json: String, description: String) {}

                    override fun aliPayFail(status: String, json: String, description: String) {
                        ToastUtils.showShort("支付失败")
                    }
                })

                builder.loading(true) //显示调用支付宝的等待对话框

                val aliPay = builder.build()
                aliPay.pay()

            }

            "caibin/balancepay/{tradeType}" -> {
                Toast.show("支付成功")
                payDialog?.dismiss()
                onBackPressed()
                finish()
            }


            "caibin/wxpay/{tradeType}" -> {
                // The reply is a JSON string parsed by Gson into WechatPayBean, and its fields are
                // forwarded one by one to the WxPay builder.
                val payJson = entity as String

                val payBean = Gson().fromJson(payJson, WechatPayBean::class.java)

                val builder = WxPay.Builder(this)
                payBean.tradeNo
                builder.appId(payBean.appid)
                builder.partnerId(payBean.partnerid)
                builder.prepayId(payBean.prepayid)
                builder.nonceStr(payBean.noncestr)
                builder.timeStamp(payBean.timestamp)
                builder.packageValue(payBean.packageX)
                builder.sign(payBean.sign)

                val wxPay = builder.build()
                wxPay.pay()

            }
        }

    }


    /**
     * CashierInputFilter screens input as it is typed, and the watcher below reshapes what still
     * gets through. onTextChanged trims and normalizes the text, and afterTextChanged parses the
     * final field value into money.
     */
    private fun initMoney() {

        val mFilter = CashierInputFilter()

        val filters: Array<InputFilter?> = arrayOf<InputFilter?>(mFilter)

        etRedMoney.filters = filters

        etRedMoney.addTextChangedListener(object : TextWatcher {

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var s = s


                if ((s.toString().contains("."))) {
                    // More than two digits after the dot are cut off. For "1.234": length 5, dot
                    // at index 1, 5 - 1 - 1 = 3 > 2, so the text becomes subSequence(0, 4) =
                    // "1.23".
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(
                            0,
                            s.toString().indexOf(".") + 3
                        )

                        // setText fires this watcher again with the trimmed text, and setSelection
                        // keeps the caret at the end.
                        etRedMoney.setText(s)

                        etRedMoney.setSelection(s.length)
                    }
                }

                // A lone "." becomes "0." with the caret placed after the dot.
                if (".".equals(s.toString().trim({ it <= ' ' }).substring(0))) {
                    s = "0" + s

                    etRedMoney.setText(s)

                    etRedMoney.setSelection(2)
                }

                // A leading zero may only be followed by a dot. For example, "07" is cut back to
                // "0", while "0.5" is left as typed.
                if (s.toString().startsWith("0")) {

                    if (s.toString().trim({ it <= ' ' }).length > 1) {
                        if (!".".equals(
                                s.toString().substring(1, 2)
                            )
                        ) {
                            etRedMoney.setText(s.subSequence(0, 1))
                            etRedMoney.setSelection(1)
                            return
                        }
                    }
                    return
                }


            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Reads the field itself rather than s, so any text rewritten in onTextChanged is what
            // gets parsed. Example: "12.5" sets money to 12.5. An amount above 100000 only changes
            // the hint text and does not block sending.
            override fun afterTextChanged(s: Editable) {
                val str = etRedMoney.text.toString()

                if (str.isEmpty()) {
                    money = 0f
                    if (tvMoneyDesc.visibility != View.VISIBLE) {
                        // The hint text is set only when the hint was hidden, so an existing
                        // message stays while the field is empty.
                        tvMoneyDesc.text = "单个红包最少0.10元"
                        tvMoneyDesc.visibility = View.VISIBLE
                    }

                } else {

                    money = str.toDouble().toFloat()

                    if (money > 100000) {
                        tvMoneyDesc.text = "单笔红包金额不能超过100000元"
                    } else {
                        tvMoneyDesc.text = "单个红包最少0.10元"
                    }
                }
            }
        })

    }


    private fun initDialog() {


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



    /**
     * Media are shown in a three-column grid backed by the FileAdapter used throughout this class.
     */
    private fun initRecycler() {
        adapter = FileAdapter()

        rlPictures.adapter = adapter

        rlPictures.layoutManager = GridLayoutManager(this, 3)
    }


    /**
     * onActivityResult picks camera outcomes by resultCode, not by this request code 100: 101
     * carries an image "path", 102 a video "url", and 103 only shows a permissions message.
     */
    private fun takePicture() {

        val intent = Intent(this, CommonCameraActivity::class.java)

        startActivityForResult(intent, 100)

    }

    /**
     * Set to 1 after a video and to 3 after an image in onActivityResult.
     */
    var maxCount = 3

    /**
     * Ids of the real entries are handed back as the previous selection, so the picker can show
     * them as chosen. The placeholder is skipped by type -1. The picked files go to
     * OrientPickCompleteListener.
     */
    private fun pickPicture() {


        val list = ArrayList<String>()

        for (bean in selectFiles) {
            if (bean.type != -1 && !TextUtils.isEmpty(bean.id)) {
                list.add(bean.id)
            }

        }



        ImagePicker.withMulti(WeChatPresenter())// 指定presenter
            .showCamera(false) // 不显示拍照
            .mimeTypes(MimeType.ofAll())// 设置要加载的文件类型
            .filterMimeTypes(MimeType.GIF, MimeType.MP4)//过滤Gif图片和MP4视频
            .setMaxCount(3) // 最大选择数量
            .setColumnCount(4) // 列数
            .setLastImageList(list) // 设置上次已选的文件列表
            .setMaxVideoDuration((2.5 * 60 * 1000).toLong())// 可选的最大视频时长
            .setVideoSinglePick(true)// 视频单选
            .setSinglePickImageOrVideoType(true)// 图片和视频单一类型选择
            .setSinglePickWithAutoComplete(true)// 视频单选下, 选择视频后直接返回
            .setPreviewVideo(true)// 多选下可以预览视频
            .setPreview(true)// 打开多选预览功能
            .pick(this, OrientPickCompleteListener(this));

    }


    /**
     * Three media plus the placeholder make a list of size 4, which is shown. At size 5 or more,
     * only a toast appears and the adapter keeps its previous data.
     */
    internal fun mUpdateData() {
        if (selectFiles.size >= 5) {
            Toast.show("最多上传3张图片")
        } else {
            adapter.updateData(selectFiles)
        }
    }


    /**
     * The add-slot placeholder. Its -1 values in type, id and path are what preview and
     * pickPicture filter on.
     */
    internal fun getDefaultData(): FileBean {
        val fileBean = FileBean()
        fileBean.type = (-1)
        fileBean.id = ("-1")

        fileBean.path = ("-1")

        return fileBean
    }


    private fun initDefaultData() {

        val fileBean = getDefaultData()
        selectFiles.add(fileBean)
    }


    /**
     * Branches mix request-code and result-code tests, so the order of the else-if chain decides
     * which branch handles a given reply.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A location result caches the picked coordinates and switches region to the area code,
        // which tvSend sends as regionCode.
        if (requestCode == 1010 && resultCode == 1013 && data != null) {
            //定位
            val it = data.getParcelableExtra<SearchBean>("SearchBean")

            LocationCacheUtil.saveCityLat(it.lat.toString())
            LocationCacheUtil.saveCityLng(it.lnt.toString())

            this.region = it.adCode

        } else if (requestCode == 104 && data != null) {
            var path = data.getStringExtra("video-file-path");
            if (!StringUtils.isTrimEmpty(path)) {
                fileType = 1
                //单个视频
                maxCount = 1


                // A video replaces all earlier media, leaving the video first and a fresh
                // placeholder after it.
                this.selectFiles.clear()


                val imgPath = ImageItem()
                imgPath.path = path
                imgPath.isSelect = true
                imgPath.isVideo = true


                val fileBean = FileBean()
                fileBean.imageItem = imgPath

                // status 0 marks a local file still uploading. The uploadFile reply replaces the
                // entry with a status 1 copy.
                fileBean.status = 0

                fileBean.path = ""

                fileBean.id = path

                //单张视频
                fileBean.type = (FILE_VIDEO)
                //保存到选择的文件列表
                this.selectFiles.add(0, fileBean)

                this.selectFiles.add(getDefaultData());

                mUpdateData()
                presenter.updateFile("video", path)
            }


        } else if (resultCode == 101) {

            //选择多张图片
            maxCount = 3

            fileType = 0

            val path = data!!.getStringExtra("path"); //picture here.


            val imgPath = ImageItem()
            imgPath.path = (path)
            imgPath.isSelect = true
            imgPath.isVideo = false

            val fileBean = FileBean()

            fileBean.imageItem = imgPath

            fileBean.status = 0

            fileBean.path = ""

            fileBean.id = path

            //单张图片
            fileBean.type = (0)
            //保存到选择的文件列表


            if (this.selectFiles.size >= 4) {
                Toast.show("最多上传3张图片")
                return
            }

            this.selectFiles.add(0, fileBean)

            mUpdateData()

            presenter.updateFile("img", path)

        } else if (resultCode == 102) {

            //选择视频
            fileType = 1

            maxCount = 1

            val url = data!!.getStringExtra("url")


            this.selectFiles.clear()


            val imgPath = ImageItem()
            imgPath.path = (url)
            imgPath.isVideo = true


            val fileBean = FileBean()

            fileBean.imageItem = imgPath

            fileBean.status = 0

            fileBean.path = ""

            fileBean.id = url

            //单张视频
            fileBean.type = (1)
            //保存到选择的文件列表
            this.selectFiles.add(0, fileBean)

            this.selectFiles.add(getDefaultData())


            mUpdateData()

            presenter.updateFile("video", url)


        } else if (resultCode == 103) {

            ToastUtils.showShort("请检查相关权限~")

        } else if (resultCode == 4388) {
            //4388 商品选择完成

            data?.let {

                // A missing TYPE extra defaults to 1, the goods branch.
                val type = it.getIntExtra("TYPE", 1)

                id_2 = it.getLongExtra("SHOP_MENU_ID", 0)

                if (type == 1) {
                    //1商品博弈
                    this.type = GOODS
                    // 2商品礼包
                    // 3商品优惠券



                    val str_data = it.getStringExtra("DATA")

                    // With empty DATA, type and id_2 are still updated but no card is shown and
                    // the media list is left unchanged.
                    if (!TextUtils.isEmpty(str_data)) {

                        rlShopRoot.visibility = View.VISIBLE

                        llGiftRoot.visibility = View.GONE

                        llDiscount.visibility = View.GONE

                        val shopGoods = JSON.parseObject(str_data, ShopGoods::class.java)

                        this.shopGoods = shopGoods

                        if (shopGoods != null) {

                            llDescRoot.visibility = View.VISIBLE

                            initShopGoodsData(shopGoods)

                        }


                    }

                } else if (type == 2) {

                    this.type = TAKE
                    //商品礼包

                    val str_data = it.getStringExtra("DATA")

                    id_2 = it.getLongExtra("SHOP_MENU_ID", 0)

                    if (!TextUtils.isEmpty(str_data)) {

                        rlShopRoot.visibility = View.GONE

                        llGiftRoot.visibility = View.VISIBLE

                        llDiscount.visibility = View.GONE

                        var present2Bean = JSON.parseObject(str_data, Present2Bean::class.java)

                        giftBean = present2Bean

                        if (present2Bean != null) {

                            llDescRoot.visibility = View.VISIBLE

                            initGiftData(present2Bean)

                        }


                    }

                } else if (type == 3) {
                    this.type = TAKE
                    //商品优惠券
                    val str_data = it.getStringExtra("DATA")

                    id_2 = it.getLongExtra("SHOP_MENU_ID", 0)

                    if (!TextUtils.isEmpty(str_data)) {


                        rlShopRoot.visibility = View.GONE

                        llGiftRoot.visibility = View.GONE

                        llDiscount.visibility = View.VISIBLE

                        val present2Bean = JSON.parseObject(str_data, Present2Bean::class.java)

                        giftBean = present2Bean

                        if (present2Bean != null) {
                            llDescRoot.visibility = View.VISIBLE

                            initDiscountData(present2Bean)

                        }


                    }

                }


            }


        } else if (resultCode == 2433 && data != null) {
            val list = data.getStringArrayListExtra("USERS")

            this.usersList = ArrayList()


            this.usersList?.addAll(list!!)

            val desc = data.getStringExtra("DESC")!!

            this.usersDesc = desc

            this.usersType = data.getStringExtra("USERS_TYPE")!!

            this.amountSize = data.getIntExtra("AMOUNT_SIZE", 0)

            tvSePerson.text = desc

        }


    }


    /**
     * Sent as DirectionalUserBean.buyer.
     */
    private var usersType = ""

    /**
     * Shown in tvSePerson. While it is empty, tvSend refuses to publish.
     */
    private var usersDesc = ""


    /**
     * 0 means nothing from ShopMenuActivity is attached. The ordinary-type tap resets it to 0.
     */
    private var id_2 = 0L


    /**
     * Fills the gift card and replaces the media with the gift icon. The icon is marked as an
     * already uploaded network picture (status 1), so tvSend sends it as a link, and a placeholder
     * follows it.
     */
    private fun initGiftData(it: Present2Bean) {


        val contentList = it.contentList

        if (contentList != null) {
            llGiftName.text = contentList.title
            tvThreshold.text = contentList.threshold
            tvValidity.text = contentList.validDay
            tvThreshold.text = contentList.goodsScan
        }

        tvReceive.text = "已领取 : ${it.reviced}"

        tvUse.text = "已使用 : ${it.used}"


        tvSurplus.text = "剩余 : ${it.last}"


        selectFiles.clear()

        adapter.clear()


        val fileBean = FileBean()

        fileBean.id = "${it.icon}"

        fileBean.path = "${it.icon}"

        fileBean.type = (0)

        fileBean.status = 1

        fileBean.isNetPic = true

        selectFiles.add(0, fileBean)

        selectFiles.add(getDefaultData())

        adapter.updateData(selectFiles)

    }


    /**
     * Fills the coupon card. A coupon of type 1 shows tvMSign, and any other type shows
     * tvMDiscount instead. The media list is replaced by the icon plus the placeholder, as for a
     * gift.
     */
    private fun initDiscountData(it: Present2Bean) {


        tvMValue.text = it.discount

        val contentList = it.contentList

        if (contentList != null) {

            tvDiscountTitle.text = contentList.title
            tvDiscountGoodsScan.text = contentList.goodsScan
            tvDiscountValidity.text = contentList.validDay
            tvDiscountThreshold.text = contentList.threshold

        }

        if (it.type == 1) {
            //满减
            tvMSign.visibility = View.VISIBLE
            tvMDiscount.visibility = View.GONE
        } else {
            //折扣
            tvMSign.visibility = View.GONE
            tvMDiscount.visibility = View.VISIBLE
        }

        tvDiscountReceive.text = "已领取 : ${it.reviced}"

        tvDiscountUse.text = "已使用 : ${it.used}"


        tvDiscountSurplus.text = "剩余 : ${it.last}"


        selectFiles.clear()

        adapter.clear()


        val fileBean = FileBean()

        fileBean.id = "${it.icon}"

        fileBean.path = "${it.icon}"

        fileBean.type = (0)

        fileBean.status = 1

        fileBean.isNetPic = true

        selectFiles.add(0, fileBean)

        selectFiles.add(getDefaultData())

        adapter.updateData(selectFiles)

    }


    /**
     * Fills the goods card, strikes through the original price and pre-fills the description with
     * the title. The card tap is re-bound to reopen the goods picker.
     */
    private fun initShopGoodsData(it: ShopGoods) {

        if (it != null) {

            GlideUtils.defaultBanner(this, ivShopRedIcon, it.icon)

            tvShopGoodsName.text = it.title

            tvPayMoney.text = it.payAmount.toString()

            tvRawMoney.text = "￥${it.tradeAmount}"


            petDesc.setText(it.title)

            val paint = tvRawMoney.paint

            paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }

        rlShopRoot.setOnClickListener {

            startGoods()

        }

        selectFiles.clear()

        adapter.clear()

        // Each picture is inserted at index 0, so the order is reversed: pictures [a, b, c] become
        // [c, b, a, placeholder].
        it.promotePics.forEach {

            val fileBean = FileBean()

            fileBean.id = "$it"

            fileBean.path = "$it"

            fileBean.type = (0)

            fileBean.status = 1

            fileBean.isNetPic = true

            selectFiles.add(0, fileBean)


        }

        selectFiles.add(getDefaultData())

        adapter.updateData(selectFiles)

    }


    private fun initSite() {

        region = CBApp.getContext().region

    }


    /**
     * Builds a fresh payment dialog from the publish reply. It shows the amount due and preselects
     * a route. Each route row is shown only if its payment option is enabled. The button then
     * sends a PayRequest through the chosen presenter call.
     */
    @SuppressLint("SetTextI18n")
    private fun initPayDialog(couponBuy: CouponBuy) {

        val dialog = LayoutInflater.from(this).inflate(R.layout.code_dialog_pay2, null, false)

        payDialog = AlertDialog.Builder(this).setView(dialog).create()

        val tv_close = dialog.findViewById<ImageView>(R.id.iv_close)

        val payMoney = dialog.findViewById<TextView>(R.id.tvPayMoney)

        val tvOldMoney = dialog.findViewById<TextView>(R.id.tvOldMoney)

        val tvPayOther = dialog.findViewById<TextView>(R.id.tvPayOther)
        val tvCBPayMoney = dialog.findViewById<TextView>(R.id.tvCBPayMoney)


        val ivAlipayBottom = dialog.findViewById<ImageView>(R.id.ivAlipayBottom)
        val ivWechatBottom = dialog.findViewById<ImageView>(R.id.ivWechatBottom)


        val tvRedPublish = dialog.findViewById<TextView>(R.id.tvRedPublish)

        val ivCBBottom = dialog.findViewById<ImageView>(R.id.ivCBBottom)

        val rlCBRoot = dialog.findViewById<RelativeLayout>(R.id.rlCBRoot)
        val rlAlipayRoot = dialog.findViewById<RelativeLayout>(R.id.rlAlipayRoot)
        val llMoney = dialog.findViewById<LinearLayout>(R.id.llMoney)

        val rlWechatRoot = dialog.findViewById<RelativeLayout>(R.id.rlWechatRoot)

        val tvCBPay1 = dialog.findViewById<TextView>(R.id.tvCBPay1)


        // With mixed payment, the shown amount is the remainder after balance. For example,
        // payAmount 10 and balance 3 passes 7 to BillUtil.Tof2 for display.
        if (couponBuy.isUseMixed) {
            payMoney.setText(
                BillUtil.Tof2(
                    couponBuy.payAmount - couponBuy.balance, ""
                )
            )
        } else {
            payMoney.setText(couponBuy.payAmount.toString())

        }


        //可用零钱
        tvPayOther.setText("可用零钱¥:${couponBuy.balance}")


        tvOldMoney.paint.flags =
            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG //中划线


        tvOldMoney.text = "原价¥:${couponBuy.tradeAmount}"

        var payment = couponBuy.getPayment()


        // Balance is preselected when it covers the amount. Otherwise WeChat is preselected and
        // the balance row is disabled.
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

            tvCBPayMoney.text = "${couponBuy.balance}"

            tvCBPay1.visibility = View.VISIBLE
            tvCBPayMoney.visibility = View.VISIBLE
            ivCBBottom.visibility = View.GONE

            cbPay = false
            aliPay = false
            wxPay = true

            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            // A disabled row does not deliver clicks, so its listener below has no effect and
            // balance cannot be chosen when it falls short.
            rlCBRoot.isEnabled = false
        }


        //窗口弹出,  支付方式默认显示

        val banner = couponBuy.getPayment().balance


        if (banner.isEnable) {

            rlCBRoot.visibility = View.VISIBLE

        } else {

            rlCBRoot.visibility = View.GONE

        }

        //支付宝
        val alipayBanner = couponBuy.getPayment().alipay

        if (alipayBanner.isEnable) {

            rlAlipayRoot.visibility = View.VISIBLE

        } else {

            rlAlipayRoot.visibility = View.GONE

        }


        //微信
        val wechatBanner = couponBuy.getPayment().weixin

        if (wechatBanner.isEnable) {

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

        //支付宝
        rlAlipayRoot.setOnClickListener {

            cbPay = false
            aliPay = true
            wxPay = false
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_en)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_un)
        }

        //微信

        rlWechatRoot.setOnClickListener {

            cbPay = false
            aliPay = false
            wxPay = true
            ivCBBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivAlipayBottom.setImageResource(R.mipmap.ic_pay_check_un)
            ivWechatBottom.setImageResource(R.mipmap.ic_pay_check_en)
        }

        // balancePayAmount is filled only for mixed payment. Exactly one route flag is true, so
        // one presenter call is made, and its reply tag is handled in onSuccess.
        tvRedPublish.setOnClickListener {
            val pReques = PayRequest()

            //支付描述
            pReques.body = couponBuy.body

            //业务详情


            pReques.extendParams = couponBuy.extendParams

            //支付金额
            pReques.payAmount = couponBuy.payAmount.toString()

            pReques.tradeAmount = couponBuy.getTradeAmount()


            if (couponBuy.isUseMixed) {
                //零钱金额
                pReques.balancePayAmount = couponBuy.balance.toString()
            }



            if (cbPay) {

                payPresenter.cbPay(
                    tradeType,
                    pReques
                )
            }

            if (aliPay) {

                payPresenter.aliPay(
                    tradeType,
                    pReques
                )

            }

            if (wxPay) {

                payPresenter.wechatPay(
                    tradeType,
                    pReques
                )
            }
        }




        // Closing only dismisses the dialog. The packet published before payment is not withdrawn
        // here.
        tv_close.setOnClickListener {
            //关闭
            payDialog?.dismiss()
        }

        payDialog?.show()

    }

}
