/*
 * Builds a store coupon from a form and submits it through StorePresenterImpl.addGift. init wires
 * the views first (file grid, pick dialog, product-scope bottom sheet), then the data (presenters,
 * placeholder tile, default time range, region), then the click and text listeners, which depend
 * on both. A single image or video is put into selectFiles ahead of a trailing placeholder and
 * uploaded through RedPresenterImpl.updateFile. onSuccess then stores the uploaded link with
 * status 1, and onActivityResult feeds camera, trimming and product-list results into the same
 * list and scope fields. The send handler reads all of this state, stops at the first missing
 * value with a toast, and the screen finishes when a success arrives under the add-or-edit tag.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.app.CBApp
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.circle.presentation.activity.CommonCameraActivity
import com.zalnovio.cbds.module.circle.presentation.activity.CommonVideoTrimActivity
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog
import com.zalnovio.cbds.module.red.adapter.FileAdapter
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.module.red.bean.PushFileResp
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.store.bean.PresentRequest
import com.zalnovio.cbds.module.store.presenter.StorePresenterImpl
import com.zalnovio.cbds.module.xmap.adapter.MapItemAdapter
import com.zalnovio.cbds.utils.comm.KeybordS
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter2
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax
import com.zalnovio.cbds.utils.style.WeChatPresenter
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_create_discount.*

import top.zibin.luban.Luban

/**
 * 创建礼券
 */
@LayoutResId(R.layout.activity_create_discount)
class CreateDiscountActivity : BaseActivity() {

    /**
     * Grid adapter for selectFiles. initRecycler creates it, and init runs that before initData
     * pushes the first list to it and before initEvent attaches its click and delete listeners.
     */
    lateinit var adapter: FileAdapter
    /**
     * 0 when the current file is an image and 1 when it is a video. It is set together with each
     * new selection.
     */
    var fileType = 0
    private var maxCount = 1
    /**
     * Filled from CBApp's context by initSite during initData.
     */
    lateinit var region: String //定位地址
    lateinit var selectDialog: SelectDialog
    lateinit var presenter: RedPresenterImpl
    /**
     * Files shown in the grid. The placeholder from getDefaultData stays at the end and real
     * entries are inserted at index 0. tvSend treats a size below 2 as no upload.
     */
    lateinit var selectFiles: ArrayList<FileBean>
    lateinit var mRxPermission: RxPermissions
    private var avg = 0f // 每个 平均值
    var count = 0 // 数量
    /**
     * Threshold amount mirrored from etMoney by its watcher. It is 0 while the field is empty.
     */
    var money = 0f
    /**
     * Discount text kept in step by the etDiscount watcher. tvSend sends it only when type2 is
     * DISCOUNT.
     */
    var mDiscount = ""
    /**
     * Read from etDeduction when tvSend is pressed, not by a watcher.
     */
    var mDeduction = ""
    /**
     * Bounds of the time picker. startDate is the moment initTime runs and endDate is a fixed
     * later date. initTime also turns both into the default beginTime and endTime.
     */
    lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    /**
     * Submits the coupon. Like presenter, it is built with this activity and its class name.
     */
    lateinit var storePresenterImpl: StorePresenterImpl

    /**
     * DEDUCTION and DISCOUNT are the values type2 takes. The three string constants are the values
     * of shopType and are sent as searchCouponType.
     */
    companion object {
        const val GIFT: Int = 0
        const val EFFECTIVE = 1
        const val ASSIGN = 2
        // 全部优惠券可用
        const val ALL_COUPON_USED = "allCouponUsed"
        // 某些优惠券可用
        const val SOME_COUPON_USED = "someCouponUsed"
        // 某些优惠券不可用的
        const val SOME_COUPON_NOT_USED = "someCouponNotUsed"
        // 减满
        const val DEDUCTION = 1
        // 折扣
        const val DISCOUNT = 2
    }

    /**
     * Order matters here. initView creates adapter, selectDialog and managerDialog, and initData
     * fills selectFiles and the time fields. initEvent then attaches listeners that use all of
     * them.
     */
    override fun init(savedInstanceState: Bundle?) {
        setBaseTitle("新建优惠券")
        initView()
        initData()
        initEvent()
    }

    /**
     * Sets up the discount field with one input filter and a watcher that rewrites the typed text
     * and mirrors it into mDiscount.
     */
    private fun initDiscount() {

        // Replaces any filters the layout set on etDiscount with CashierInputFilter2 alone.
        val inputFilters = arrayOfNulls<InputFilter>(1)
        inputFilters[0] = CashierInputFilter2()
        etDiscount.filters = inputFilters

        etDiscount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Normalises the typed discount in place. Each setText below runs this watcher again
            // on the new text, so the rewritten value passes the same checks.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var s = s

                // 小数点后最多保留两位
                if (s.toString().contains(".")) {
                    // Counts the digits after the dot. For "8.125" the dot is at index 1 and 5 - 1
                    // - 1 = 3 > 2, so the text is cut to "8.12" and the cursor is moved to its
                    // end.
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3)
                        etDiscount.setText(s)
                        etDiscount.setSelection(s.length)
                    }
                }

                // 去除首尾多余空格
                val str = s.toString().trim { it <= ' ' }

                //若第一个字符是“.”则前面加上0
                if (str.substring(0) == ".") {
                    // A lone "." becomes "0." with the cursor placed after the dot.
                    s = "0$s"
                    etDiscount.setText(s)
                    etDiscount.setSelection(2)
                }

                // A leading zero followed by a digit is dropped back to the zero: "07" becomes
                // "0". "0.7" is kept because its second character is the dot.
                if (s.toString().startsWith("0")) {
                    // 去除首尾多余空格
                    val trim = s.toString().trim { it <= ' ' }
                    if (trim.length > 1) {
                        //第二个字符如果是小数点则不移动
                        val substring = s.toString()
                            .substring(1, 2)
                        if (substring != ".") {
                            etDiscount.setText(s.subSequence(0, 1))
                            etDiscount.setSelection(1)
                            return
                        }
                    }
                }


            }

            override fun afterTextChanged(s: Editable) {
                var s1 = etDiscount.text.toString()

                if (!TextUtils.isEmpty(s1)) {
                    // Non-empty text is stored; clearing the field empties mDiscount too.
                    mDiscount = s1
                } else {
                    mDiscount = ""
                }
            }
        })
    }


    /**
     * Opens the picker's preview for real files only. Entries must not be the placeholder and must
     * have ids longer than three characters. Because the placeholder is last, an adapter position
     * on a real tile is also its index in this list.
     */
    fun preview(pos: Int) {
        val previewList: MutableList<String> = ArrayList<String>()
        for (selectFile in selectFiles) {
            if (selectFile.type != -1 && selectFile.id.length > 3) {
                previewList.add(selectFile.id)
            }
        }
        ImagePicker.preview(this, WeChatPresenter(), previewList, pos, null)
    }

    /**
     * Product ids returned with the product-list result. They are attached to the request only
     * when shopType is one of the two SOME values.
     */
    private var shopIds = arrayListOf<String>()
    var type = 1 //  1 有效天数   2指定时间
    /**
     * 1 for full reduction (DEDUCTION) and 2 for discount (DISCOUNT). llDeduction and llDiscount
     * switch it, and tvSend uses it to choose which input to validate.
     */
    var type2 = 1
    /**
     * Product scope. It starts as all products and is changed by the bottom sheet or by the
     * product-list result.
     */
    var shopType = ALL_COUPON_USED
    fun initEvent() {
        //选择类型
        rlShopRoot.setOnClickListener {
            // Opens the scope bottom sheet only when it is not already showing.
            if (managerDialog != null && !managerDialog!!.isShowing) {
                managerDialog!!.show()
            }
        }
        // 门槛
        sDoorsill.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // The threshold amount row is visible only while the switch is on. tvSend reads
                // the same switch to decide limited and whether etMoney is checked.
                rlMoney.visibility = View.VISIBLE
            } else {
                rlMoney.visibility = View.GONE
            }
        }

        // Limits etNum through InputFilterMinMax with bounds "1" and "100000". tvSend still
        // rejects an empty field.
        var filters1 = arrayOfNulls<InputFilter>(1)
        filters1[0] = InputFilterMinMax("1", "100000")
        etNum.filters = filters1
        etNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // 输入优惠券数量
                    var couponAmount = s.toString().toIntOrNull()
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })


        // 门槛金额
        initMoney()

        // 折扣
        initDiscount()
        // 减满
        initDeduction()

        // Selecting full reduction shows its input row and hides the discount row. The two icons
        // act as a radio pair.
        llDeduction.setOnClickListener {
            type2 = 1
            ivDeduction.setImageResource(R.mipmap.ic_present_se)
            ivDiscount.setImageResource(R.mipmap.ic_present_un)
            rlDeductionRoot.visibility = View.VISIBLE
            rlDiscountRoot.visibility = View.GONE
        }
        llDiscount.setOnClickListener {
            type2 = 2
            ivDeduction.setImageResource(R.mipmap.ic_present_un)
            ivDiscount.setImageResource(R.mipmap.ic_present_se)
            rlDeductionRoot.visibility = View.GONE
            rlDiscountRoot.visibility = View.VISIBLE
        }
        // 类型
        llEffectiveDay.setOnClickListener {
            // Valid-days mode hides both time pickers and shows the days field. tvSend then
            // validates etDay instead of the times.
            type = 1
            ivEffectiveDay.setImageResource(R.mipmap.ic_present_se)
            ivAssignDay.setImageResource(R.mipmap.ic_present_un)
            rlStartTime.visibility = View.GONE
            rlEndTime.visibility = View.GONE

            rlDay.visibility = View.VISIBLE
        }
        // Fixed-period mode is the reverse. tvSend then sends beginTime and endTime.
        llAssignDay.setOnClickListener {
            type = 2
            ivEffectiveDay.setImageResource(R.mipmap.ic_present_un)
            ivAssignDay.setImageResource(R.mipmap.ic_present_se)
            rlStartTime.visibility = View.VISIBLE
            rlEndTime.visibility = View.VISIBLE

            rlDay.visibility = View.GONE

        }
        // 图片
        adapter.setOnItemClickListener { position, bean ->
            if (bean.type == -1) {
                // The placeholder tile (type -1) asks for camera and storage permissions. Only
                // when all are granted does it open the choose dialog, otherwise a toast explains
                // the refusal. Any other tile opens the preview at its position.
                mRxPermission.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe { granted ->
                        if (granted) {
                            selectDialog.show(supportFragmentManager, "selectDialog")
                        } else {
                            Toast.show("您已拒绝该权限，前往设置打开拍照权限后再试！")
                        }
                    }
            } else {
                preview(position)
            }
        }
        // 删除
        adapter.setOnMItemDeleteClick(object : FileAdapter.OnItemDeleteClick {
            override fun onItemDelete(type: Int, position: Int, fileBean: FileBean) {
                // Deleting the only real file leaves just the placeholder, so tvSend asks for an
                // upload again.
                selectFiles.removeAt(position)
                adapter.remove(fileBean)
            }
        }
        )

        // 开始时间
        etStartTime.setOnClickListener {
            // Hides the soft keyboard through etMoney and etNum before the picker opens in start
            // mode.
            if (KeybordS.isSoftInputShow(this@CreateDiscountActivity)) {
                KeybordS.closeKeybord(etMoney, this);
                KeybordS.closeKeybord(etNum, this);
            }
            selectPushTime(1)
        }

        // 结束时间
        etEndTime.setOnClickListener {
            // Same keyboard handling as the start field, then the picker opens in end mode.
            if (KeybordS.isSoftInputShow(this@CreateDiscountActivity)) {
                KeybordS.closeKeybord(etMoney, this);
                KeybordS.closeKeybord(etNum, this);
            }
            selectPushTime(2)
        }
        // 发送
        tvSend.setOnClickListener {
            // The deduction is read here at send time. The discount was already copied into
            // mDiscount by its watcher.
            mDeduction = etDeduction.text.toString()

            // 优惠券创建时所需的数据对象
            val present = PresentRequest()
            // A restricted scope needs at least one product id. With all products, couponIds stays
            // unset even if earlier ids remain in shopIds.
            if (shopType == SOME_COUPON_NOT_USED || shopType == SOME_COUPON_USED) {
                if (shopIds.size == 0) {
                    Toast.show("请选择商品数据")
                    return@setOnClickListener
                }
                present.couponIds = shopIds
            }

            // Both modes write into present.discount, and present.type tells them apart. For
            // example, type2 2 with "8.5" sends discount "8.5" and type 2.
            if (type2 == DISCOUNT) {
                if (TextUtils.isEmpty(mDiscount)) {
                    Toast.show("请填写折扣")
                    return@setOnClickListener
                } else {
                    present.discount = mDiscount
                }
            }
            if (type2 == DEDUCTION) {
                if (TextUtils.isEmpty(mDeduction)) {
                    Toast.show("请填写减满金额")
                    return@setOnClickListener
                } else {
                    present.discount = mDeduction
                }
            }

            present.type = type2
            present.let {
                it.searchCouponType = shopType
            }
            // 详情描述
            present.detail = etDesc.text.toString()

            // 判断图片
            if (selectFiles.size < 2) {
                Toast.show("请上传图片")
                return@setOnClickListener
            } else {
                // getDefaultData's placeholder tile is always kept last, so a list of fewer than
                // two entries holds no real file, and index 0 is the chosen image or video. Its
                // status is 1 once onSuccess has put the uploaded link in its path.
                val fileBean = selectFiles[0]
                if (fileBean.status != 1) {
                    Toast.show("请上传图片")
                    return@setOnClickListener
                }
                // The icon is the path that onSuccess set from resp.link. A pending entry has an
                // empty path and was already stopped above by its status.
                present.icon = fileBean.path
            }
            // 优惠券名字
            if (TextUtils.isEmpty(etName.text.toString())) {
                Toast.show("请填写优惠券名")
                return@setOnClickListener
            }

            // 数量
            if (TextUtils.isEmpty(etNum.text.toString())) {
                Toast.show("请填写优惠券数量")
                return@setOnClickListener
            }

            // 是否限制
            if (sDoorsill.isChecked) {
                // limited 1 needs a positive threshold. Blank text and "0" both become 0 and are
                // refused, while "0.5" is sent exactly as typed.
                present.limited = 1
                // 满多少
                if ((etMoney.text.toString().toFloatOrNull() ?: 0f) <= 0) {
                    Toast.show("输入的金额过低")
                    return@setOnClickListener
                } else {
                    present.thresholdAmount = etMoney.text.toString()
                }

            } else {
                present.limited = 0
            }
            // 优惠券名称
            present.let {
                // Name and quantity were checked for emptiness above, so here they are only
                // copied. The quantity is then parsed as a Long.
                it.name = etName.text.toString()
            }
            // 数量
            present.quota = etNum.text.toString().toLong()
            // 固定天数 or 固定时间
            if (type == 1) {
                // 有效天数
                if ((etDay.text.toString().toIntOrNull() ?: 0) <= 0) {
                    // etDay defaults to "30" from initData. Blank or non-numeric text counts as 0
                    // and is refused.
                    Toast.show("有效天数过低")
                    return@setOnClickListener
                }
                present.validDays = etDay.text.toString().toInt()
            } else {
                // initTime pre-fills beginTime and endTime. Without a picker choice they hold the
                // moment the screen opened and endDate.
                if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
                    Toast.show("请选择时间")
                    return@setOnClickListener
                } else {
                    present.beginTime = beginTime
                    present.endTime = endTime
                }
            }
            // onSuccess finishes the activity when a success arrives under the
            // caibin/shop/gift/addOrEdit tag.
            storePresenterImpl.addGift(present)
        }
    }

    /**
     * Limits etDeduction through InputFilterMinMax with bounds 1 and 9999. Unlike the discount and
     * threshold fields, it has no text watcher.
     */
    private fun initDeduction() {
        var filters1 = arrayOfNulls<InputFilter>(1)
        filters1[0] = InputFilterMinMax(1, 9999)
        etDeduction.filters = filters1
    }

    /**
     * Handles presenter results by tag. For uploadFile, the response's sign becomes the bean id
     * and its link the path, with status 1, which tvSend requires on selectFiles[0]. A mode of
     * "video" gives type 1 and any other mode gives type 0.
     */
    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        when (tag) {
            "uploadFile" -> {
                var resp: PushFileResp = entity as PushFileResp
                if (mode.equals("video")) {
                    // 视频处理逻辑
                    var mediaFile = ImageItem()
                    mediaFile.path = resp.sign
                    mediaFile.isVideo = true
                    // 创建自定义实体数据
                    val bean = FileBean()
                    bean.id = resp.sign
                    bean.path = resp.link
                    bean.status = 1
                    bean.type = 1

                    bean.imageItem
                    adapter.updateItemData(bean, selectFiles)
                } else {
                    // 图片处理流程
                    var imgFile = ImageItem()
                    imgFile.setPath(resp.sign)
                    imgFile.isVideo = true
                    // 创建自定义实体数据
                    val bean = FileBean()
                    bean.id = resp.sign
                    bean.path = resp.link
                    bean.status = 1
                    bean.type = 0

                    bean.imageItem
                    adapter.updateItemData(bean, selectFiles)

                }
            }
            "caibin/shop/gift/addOrEdit" -> {
                finish()
            }
        }
    }

    /**
     * Handles results by request code 104 and by result codes 101, 102, 103 and 4388. Every file
     * branch resets selectFiles to the new file plus the placeholder, redraws the grid and starts
     * the upload, so the list holds a single file.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 104 needs both data and a non-blank video-file-path extra. Otherwise nothing
        // changes.
        if (requestCode == 104 && data != null) {
            // 自定义视频录制
            val path = data.getStringExtra("video-file-path")
            if (!StringUtils.isTrimEmpty(path)) {
                fileType = 1
                maxCount = 1
                selectFiles.clear()
                val item = ImageItem()
                item.setPath(path)
                item.isSelect = true
                item.isVideo = true
                val bean = FileBean()
                bean.imageItem = item
                bean.status = 0
                bean.path = ""
                bean.id = path
                // 视频
                bean.type = 1
                selectFiles.add(0, bean)
                selectFiles.add(getDefaultData())
                mUpdateData()
                presenter.updateFile("video", path)

            }

        } else if (resultCode == 101) {
            // 自定义图片选择，回调数据
            maxCount = 1
            fileType = 0
            // The image arrives in the path extra and is uploaded under mode "img" with status 0
            // until onSuccess.
            val path = data!!.getStringExtra("path")
            // 创建自定义实体数据
            val item = ImageItem()
            item.setPath(path)
            item.isSelect = true
            item.isVideo = false
            val bean = FileBean()
            bean.imageItem = item
            bean.status = 0
            bean.path = ""
            bean.id = path
            // 图片
            bean.type = 0
            // Like the video branches, the list is reset to the image and the placeholder.
            selectFiles.clear()
            selectFiles.add(0, bean)
            selectFiles.add(getDefaultData())
            mUpdateData()
            presenter.updateFile("img", path)
        } else if (resultCode == 102) {
            // 自定义视频选择，回调数据
            fileType = 1
            maxCount = 1
            // This video arrives in the url extra rather than path and is uploaded under mode
            // "video".
            val url = data!!.getStringExtra("url")
            selectFiles.clear()
            val item = ImageItem()
            item.setPath(url)
            item.isVideo = true
            val bean = FileBean()
            bean.imageItem = item
            bean.status = 0
            bean.path = ""
            bean.id = url
            // 视频
            bean.type = 1
            selectFiles.add(0, bean)
            selectFiles.add(getDefaultData())
            mUpdateData()
            presenter.updateFile("video", url)
        } else if (resultCode == 103) {
            // Result 103 only shows a permission hint and leaves the list as it is.
            ToastUtils.showShort("请检查相关权限~")
        } else if (resultCode == 4388) {
            data?.let {
                // TYPE defaults to 1, so a missing extra counts as usable products. DATA replaces
                // shopIds and its size feeds the label, so three ids give 选中3个可用商品.
                var type = it.getIntExtra("TYPE", 1)
                shopIds = it.getStringArrayListExtra("DATA")
                if (type == 1) {
                    shopType = SOME_COUPON_USED
                    tvShopType.text = "选中" + shopIds.size + "个可用商品"
                } else {
                    shopType = SOME_COUPON_NOT_USED
                    tvShopType.text = "选中" + shopIds.size + "个不可用商品"
                }
            }
        }
    }

    // 筛选框
    lateinit var managerDialog: BottomSheetDialog
    /**
     * Builds the scope sheet from three fixed labels. Clicks are matched by label text, so the
     * list order sets the mapping: first is all products, second is usable products and third is
     * excluded products.
     */
    private fun initBottomDialog() {
        managerDialog = BottomSheetDialog(this)
        val list = arrayListOf<String>()
        list.add("全部商品")
        list.add("指定商品可用")
        list.add("指定商品不可用")

        var view = LayoutInflater.from(this).inflate(R.layout.map_list_menu, null, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rl_music_list_content)
        val tvDevicePower = view.findViewById<View>(R.id.tvCancel) as TextView
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val mapItemAdapter = MapItemAdapter(list)

        tvDevicePower.setOnClickListener(View.OnClickListener { managerDialog.dismiss() })
        recyclerView.adapter = mapItemAdapter
        managerDialog.setContentView(view)

        mapItemAdapter.setOnItemClickListener(object : MapItemAdapter.OnItemClickListener {
            override fun OnItemClick(s: String?, i: Int) {
                // All products needs no list screen. shopType and the label are set here, and
                // shopIds is left untouched.
                if (s == list[0]) {
                    // 全部商户可用（不需要跳转到商品选择列表）
                    shopType = ALL_COUPON_USED
                    val tvShopType = findViewById<TextView>(R.id.tvShopType)
                    tvShopType.text = list[0]

                } else if (s == list[1]) {
                    // TYPE 1 or 2 is sent with request 4388. The 4388 branch in onActivityResult
                    // reads TYPE back to choose the SOME constant.
                    val intent = Intent(this@CreateDiscountActivity, ShopListActivity::class.java)
                    intent.putExtra("TYPE", 1)
                    startActivityForResult(intent, 4388)
                } else if (s == list[2]) {
                    val intent = Intent(this@CreateDiscountActivity, ShopListActivity::class.java)
                    intent.putExtra("TYPE", 2)
                    startActivityForResult(intent, 4388)

                }


                // The sheet closes after any choice, including the two that open another screen.
                managerDialog.dismiss()
            }
        })
    }

    fun initView() {
        initDialog()
        initRecycler()
        initBottomDialog()
    }

    /**
     * Both presenters are bound to this activity and its class name. selectFiles starts with only
     * the placeholder. initTime must run here because tvSend and selectPushTime read the fields it
     * sets.
     */
    fun initData() {
        mRxPermission = RxPermissions(this)
        presenter = RedPresenterImpl(this, this::class.java.name)
        storePresenterImpl = StorePresenterImpl(this, this::class.java.name)
        selectFiles = arrayListOf()

        // 有效时间
        etDay.setText("30")

        initDefaultData()

        initTime()

        initSite()


        adapter.updateData(selectFiles)

    }

    private fun initRecycler() {
        adapter = FileAdapter()
        rlPictures.adapter = adapter
        // Files are shown in three columns.
        rlPictures.layoutManager = GridLayoutManager(this, 3)
    }

    private fun initDialog() {
        selectDialog = SelectDialog(object : SelectDialog.SelectCallBack {
            // SelectDialog reports 1 for the camera and 2 for the gallery picker. The dialog is
            // dismissed before either one opens.
            override fun oncallback(type: Int) {
                if (type == 1) {
                    selectDialog.dismiss()
                    takePicture()
                } else if (type == 2) {
                    selectDialog.dismiss()
                    pickPicture()
                }
            }
        })
    }

    /**
     * 拍照
     */
    private fun takePicture() {
        // Started with request code 100. onActivityResult has no branch for 100, so this reply is
        // matched by its result code only.
        startActivityForResult(Intent(this, CommonCameraActivity::class.java), 100)
    }

    /**
     * Passes the current real files as the previous selection. Picking is limited to one item,
     * which is either an image or a video.
     */
    private fun pickPicture() {
        val imagePaths = arrayListOf<ImageItem?>()
        for (selectFile in selectFiles) {
            if (selectFile.type != -1) {
                if (selectFile.imageItem != null) {
                    imagePaths.add(selectFile.imageItem)
                }
            }

        }
        ImagePicker
            .withMulti(WeChatPresenter()) //指定presenter
            .showCamera(false)
            .mimeTypes(MimeType.ofAll())
            .filterMimeTypes(MimeType.GIF, MimeType.MP4)
            .setMaxCount(1)
            .setColumnCount(4)
            .setLastImageList(imagePaths)
            .setMaxVideoDuration(1000 * 150)
            .setVideoSinglePick(true)
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(true)
            .setPreviewVideo(true)
            .setPreview(true)
            .pick(this, object : OnImagePickCompleteListener {
                // The list is reset to only the placeholder before anything is added. A failed
                // compression therefore leaves no real file, and tvSend refuses to send.
                override fun onImagePickComplete(itemList: java.util.ArrayList<ImageItem>?) {
                    // 先将数据集合重置，然后添加一个默认的
                    selectFiles.clear()
                    selectFiles.add(getDefaultData())
                    if (itemList != null && itemList.size > 0) {
                        val imageItem = itemList.get(0)
                        if (!imageItem.isVideo) {
                            // 只可以上传一张图片
                            // 图片集合
                            val picList = ArrayList<String>();
                            for (item in itemList) {
                                // Each item's getVideoImageUri is used as its source path for
                                // compression.
                                val path = item.getVideoImageUri()
                                picList.add(path)
                            }

                            // 压缩后上传
                            Flowable.just(picList)
                                .observeOn(Schedulers.io())
                                .map(object : Function<List<String>, List<File>> {
                                    override fun apply(t: List<String>): List<File> {
                                        // Luban runs synchronously here, on the io thread chosen
                                        // by the observeOn above. The next observeOn moves the
                                        // result back to the main thread before selectFiles is
                                        // touched.
                                        return Luban.with(this@CreateDiscountActivity)
                                            .load(t)
                                            .get()
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Consumer<List<File>?> {
                                    override fun accept(t: List<File>?) {
                                        t?.let {
                                            if (it.isNotEmpty()) {
                                                // 判断数据列表里面有没有视频文件
                                                val arrayList = arrayListOf<FileBean>()
                                                arrayList.addAll(selectFiles)
                                                for (fileBean in arrayList) {
                                                    if (fileBean.type == 1) {
                                                        // 数据列表中有视频，需要清空集合
                                                        selectFiles.clear()
                                                        // 添加一个默认选项
                                                        selectFiles.add(getDefaultData())
                                                    }
                                                }
                                                // Each compressed file goes in at index 0, ahead of
                                                // the placeholder, with status 0 and an empty path
                                                // until its upload succeeds. Its upload starts at
                                                // once.
                                                for (i in it.indices) {
                                                    val item = ImageItem();
                                                    item.path = t[i].absolutePath
                                                    // 创建自定义实体数据
                                                    val bean = FileBean()
                                                    bean.imageItem = item
                                                    bean.path = ""
                                                    bean.type = 0
                                                    bean.id = t[i].absolutePath
                                                    bean.status = 0
                                                    selectFiles.add(0, bean)
                                                    // 上传图片
                                                    presenter.updateFile(
                                                        "img",
                                                        t[i].absolutePath
                                                    )
                                                }
                                                // The grid is redrawn once, after all files are
                                                // inserted.
                                                maxCount = 1
                                                fileType = 0
                                                mUpdateData()
                                            }
                                        }
                                    }
                                }, Consumer<Throwable> { it.printStackTrace() })

                        } else {
                            // 当前选择的为视频
                            val imageItem = itemList.get(0)
                            // 选择的第一个图片或视频
                            if (imageItem.duration > 15 * 1000) {
                                // Videos with a duration above 15 * 1000 go to the trim screen
                                // instead, and nothing is added here.
                                CommonVideoTrimActivity.call(
                                    this@CreateDiscountActivity,
                                    imageItem.videoImageUri
                                )
                            } else {
                                // Shorter videos are used directly. The list becomes the video
                                // plus the placeholder, and the upload starts before the grid
                                // redraws.
                                selectFiles.clear()
                                maxCount = 1
                                fileType = 1
                                // 创建自定义实体数据
                                val bean = FileBean()
                                bean.imageItem = imageItem
                                bean.path = ""
                                bean.type = 1
                                bean.id = imageItem.videoImageUri
                                bean.status = 0
                                selectFiles.add(0, bean)
                                selectFiles.add(getDefaultData())
                                // 上传文件视频
                                presenter.updateFile("video", imageItem.videoImageUri)
                                mUpdateData()
                            }
                        }
                    }
                }
            })
    }

    /**
     * 获取一个有意义的默认数据
     */
    fun getDefaultData(): FileBean {
        // The placeholder tile. Type -1 is what the click handler, preview and pickPicture test to
        // tell it apart from real files.
        val fileBean = FileBean()
        // 自定义类型为-1
        fileBean.type = -1
        fileBean.id = "-1"
        fileBean.path = "-1"
        return fileBean
    }


    /**
     * 更新数据
     */
    fun mUpdateData() {
        // Hands the same list object to the adapter after each change.
        adapter.updateData(selectFiles)
    }

    /**
     * 默认数据
     */
    private fun initDefaultData() {
        val defaultData = getDefaultData()
        selectFiles.add(defaultData)
    }

    private fun initTime() {
        // startDate is taken when initTime runs and becomes the earliest time selectPushTime
        // allows.
        startDate = Calendar.getInstance()
        startDate.set(
            startDate.get(Calendar.YEAR), startDate.get(
                Calendar.MONTH
            ), startDate.get(Calendar.DAY_OF_MONTH), startDate.get(
                Calendar.HOUR_OF_DAY
            ), startDate.get(Calendar.MINUTE)
        )
        endDate = Calendar.getInstance()
        // endDate is fixed. It caps the picker and becomes the default endTime.
        endDate.set(2050, 1, 1, 1, 1)
        // Both strings are filled now, so the lateinit fields are set before tvSend reads them.
        // Fixed-period mode also has values even if no picker choice is made.
        beginTime = DateUtil.dateStr(startDate.time).toString()
        endTime = DateUtil.dateStr(endDate.time).toString()
    }

    private lateinit var beginTime: String
    private lateinit var endTime: String

    /**
     * Init site.
     */
    private fun initSite() {
        region = CBApp.getContext().region
    }

    /**
     * Sets up the threshold field with the same rewriting as the discount field. Its watcher keeps
     * money in step.
     */
    private fun initMoney() {
        val filters =
            arrayOfNulls<InputFilter>(1)
        // etMoney uses CashierInputFilter, whereas etDiscount uses CashierInputFilter2.
        filters[0] = CashierInputFilter()
        etMoney.filters = filters

        etMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                var s = charSequence
                if (s.toString().contains(".")) {
                    // For example, "100.999" has its dot at index 3 and 7 - 1 - 3 = 3 digits after
                    // it, so it becomes "100.99".
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3)
                        etMoney.setText(s)
                        etMoney.setSelection(s.length)
                    }
                }
                // 去除首尾多余空格
                val str = s.toString().trim { it <= ' ' }

                // A lone "." becomes "0." with the cursor at 2.
                if (str.substring(0) == ".") {
                    s = StringBuilder("0$s")
                    etMoney.setText(s)
                    etMoney.setSelection(2)
                }

                // "05" is cut back to "0", while "0.5" stays.
                if (s.toString().startsWith("0")) {
                    // 去除首尾多余空格
                    val trim = s.toString().trim { it <= ' ' }
                    if (trim.length > 1) {
                        //第二个字符如果是小数点则不移动
                        val subStr = s.toString()
                            .substring(1, 2)
                        if (subStr != ".") {
                            etMoney.setText(s.subSequence(0, 1))
                            etMoney.setSelection(1)
                            return
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                val trim = etMoney.text.toString()

                if (trim.isEmpty()) {
                    // Empty text resets the amount to 0.
                    money = 0f
                } else {
                    money = trim.toDouble().toFloat()
                    if (count != 0) {
                        avg = (Math.round(money / count * 100000).toDouble() / 100000).toFloat()
                        if (avg < 0.1) {
                            Toast.show("每个红包最低0.1元")
                        }
                    }
                }
            }
        })

    }


    /**
     * type 1 writes beginTime and the start field, and any other value writes endTime and the end
     * field. The picker shows year through minute and starts on the current time.
     */
    private fun selectPushTime(type: Int) {
        val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date, v: View?) {
                if (type == 1) {
                    beginTime = DateUtil.dateStr(date);
                    etStartTime.text = DateUtil.dateStr(date).toString();
                } else {
                    endTime = DateUtil.dateStr(date);
                    etEndTime.text = DateUtil.dateStr(date).toString();
                }

            }
        })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setTitleText("开始时间")
            .setCancelText("取消")
            .setSubCalSize(14)
            .setContentTextSize(16)
            .setCancelColor(resources.getColor(R.color.colorAccent))
            .setSubmitColor(resources.getColor(R.color.colorAccent))
            .setLabel("年", "月", "日", "时", "分", "")
            .isCenterLabel(false)
            .isDialog(false)
            .setDate(Calendar.getInstance())
        // Choices before startDate or after endDate can't be picked.
        pvTime.setRangDate(startDate, endDate)
        pvTime.build().show()
    }
}
