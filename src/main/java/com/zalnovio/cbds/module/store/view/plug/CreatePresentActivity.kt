/*
 * Runs a screen that creates a gift coupon. The user attaches one image or video and fills in a
 * name, a quantity, an optional spending threshold and a validity rule, then the form is sent as a
 * PresentRequest through StorePresenterImpl. Media comes from the camera screen, the ImagePicker
 * gallery or the video trim screen. Each new file becomes a FileBean at the head of selectFiles
 * with status 0 and is uploaded through RedPresenterImpl.updateFile, and onSuccess then hands the
 * uploaded version, with status 1, to the adapter. initView must run before initData because
 * initData uses the adapter that initRecycler creates, and a successful add request finishes the
 * activity.
 */
package com.zalnovio.cbds.module.store.view.plug

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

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
import com.zalnovio.cbds.utils.comm.KeybordS
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.inputfilter.CashierInputFilter
import com.zalnovio.cbds.utils.inputfilter.InputFilterMinMax
import com.zalnovio.cbds.utils.style.WeChatPresenter
import com.zalnovio.cdbs.mvpbase.utils.DateUtil
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_create_present.*

import top.zibin.luban.Luban

/**
 * Views such as etName, etMoney and rlPictures are reached through the Kotlin synthetic import of
 * activity_create_present, the same layout named in this annotation.
 */
@LayoutResId(R.layout.activity_create_present)
class CreatePresentActivity : BaseActivity() {


    /**
     * Asks for camera and storage permissions before the media chooser dialog is shown.
     */
    lateinit var mRxPermission: RxPermissions
    /**
     * Uploads the chosen media; its results come back to onSuccess under the tag "uploadFile".
     */
    lateinit var presenter: RedPresenterImpl
    /**
     * Sends the finished request; a result tagged "caibin/shop/gift/addOrEdit" closes the
     * activity.
     */
    lateinit var storePresenterImpl: StorePresenterImpl
    private var isShopClick: Boolean = false
    /**
     * Start and end of the assigned validity period as DateUtil strings. initTime fills both with
     * defaults, so they are set before any tap on tvSend, and the time picker overwrites them.
     */
    private lateinit var beginTime: String
    private lateinit var endTime: String;
    /**
     * Lower and upper bounds passed to the time picker through setRangDate.
     */
    lateinit var startDate: Calendar
    private lateinit var endDate: Calendar
    /**
     * Filled from the application context in initSite.
     */
    lateinit var region: String


    /**
     * The order matters: initView creates the adapter and selectDialog, and initData and the
     * handlers set up by initEvent rely on both.
     */
    override fun init(savedInstanceState: Bundle?) {

        initView()

        initData()

        initEvent()
    }


    private fun initView() {
        setBaseTitle("新建赠品券")

        initDialog()

        initRecycler()

    }

    private fun initData() {
        mRxPermission = RxPermissions(this)

        presenter = RedPresenterImpl(this, this.javaClass.name)

        storePresenterImpl = StorePresenterImpl(this, this.javaClass.name)

        // Starts empty. initDefaultData then adds the placeholder, so at first the grid shows only
        // the add tile.
        selectFiles = ArrayList()

        // Default number of valid days, used while type is EFFECTIVE.
        etDay.setText("30")

        initDefaultData()

        initTime()

        initSite()


        // Shows the initial list, which at this point holds just the placeholder.
        adapter.updateData(selectFiles)
    }


    private fun initEvent() {

        // Shows the threshold amount row only while the switch is on; tvSend reads the same
        // isChecked state to decide whether a threshold is sent.
        sDoorsill.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rlMoney.visibility = View.VISIBLE
            } else {
                rlMoney.visibility = View.GONE
            }
        }

        // Bounds are given to InputFilterMinMax as the strings "1" and "100000"; tvSend still
        // checks separately that the field is not empty.
        etNum.filters = Array<InputFilter>(1) { InputFilterMinMax("1", "100000") }


        etNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {


            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    val num = s.toString().toIntOrNull()

                }

            }

        })

        // Validates the form in a fixed order and stops at the first failure with a toast; addGift
        // is called only when every check passes.
        tvSend.setOnClickListener {

            val presentRequest = PresentRequest();

            presentRequest.detail = etDesc.text.toString()

            // With the placeholder in the list, a size below 2 means only the add tile is present.
            // For example, [placeholder] has size 1 and is rejected, while [image, placeholder]
            // has size 2 and goes on.
            if (selectFiles.size < 2) {
                Toast.show("请上传图片")
                return@setOnClickListener
            }


            // New entries are inserted at index 0, so the first item is the most recently added
            // file.
            val fileBean = selectFiles[0];

            // Locally added entries start with an empty path and status 0. onSuccess hands
            // adapter.updateItemData a FileBean whose path is the uploaded link, with status 1.
            if (fileBean.status != 1) {
                Toast.show("请上传图片")
                return@setOnClickListener
            }
            // After the upload, path holds the link from the upload response, and that link
            // becomes the coupon icon.
            presentRequest.icon = fileBean.path

            if (TextUtils.isEmpty(etName.text.toString())) {
                Toast.show("请填写赠品券名")
                return@setOnClickListener
            }


            if (TextUtils.isEmpty(etNum.text.toString())) {
                Toast.show("请填写赠品券数量")
                return@setOnClickListener
            }

            // limited is 1 with a threshold and 0 without. An amount that is empty or cannot be
            // parsed counts as 0 and is rejected, so "" and "0" fail while "0.5" passes. The raw
            // field text is sent, not the parsed float.
            if (sDoorsill.isChecked) {
                presentRequest.limited = 1
                if ((etMoney.text.toString().toFloatOrNull() ?: 0f) <= 0) {
                    Toast.show("输入的金额过低")
                    return@setOnClickListener
                }

                presentRequest.thresholdAmount = etMoney.text.toString()


            } else {
                presentRequest.limited = 0
            }


            presentRequest.name = etName.text.toString()

            presentRequest.quota = etNum.text.toString().toLong()

            // type starts at 1, which equals EFFECTIVE, so a validity in days is sent until
            // llAssignDay switches to ASSIGN. For example, "30" sends validDays 30, while "", "0"
            // or "-3" is rejected.
            if (type == EFFECTIVE) {
                if ((etDay.text.toString().toIntOrNull() ?: 0) <= 0) {
                    Toast.show("有效天数过低")
                    return@setOnClickListener
                }

                presentRequest.validDays = etDay.text.toString().toInt()
            } else {

                // initTime fills both strings with defaults, so this check fails only if one of
                // them ends up empty; the picker rewrites whichever side was tapped.
                if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(
                        endTime
                    )
                ) {
                    Toast.show("请选择时间")
                    return@setOnClickListener
                }

                presentRequest.beginTime = beginTime
                presentRequest.endTime = endTime

            }


            // The response arrives in onSuccess, which finishes the activity on the add/edit tag.
            storePresenterImpl.addGift(presentRequest)

        }


        // Installs the amount filter and the watchers on etMoney.
        initMoney()


        // Switches to a validity counted in days: shows the day row, hides the start and end rows
        // and swaps the two selection icons.
        llEffectiveDay.setOnClickListener {
            type = EFFECTIVE
            ivEffectiveDay.setImageResource(R.mipmap.ic_present_se)
            ivAssignDay.setImageResource(R.mipmap.ic_present_un)
            rlStartTime.visibility = View.GONE
            rlEndTime.visibility = View.GONE
            rlDay.visibility = View.VISIBLE

        }


        // Switches to a fixed start and end time. The day field keeps its text, but tvSend ignores
        // it in this mode.
        llAssignDay.setOnClickListener {
            type = ASSIGN
            ivEffectiveDay.setImageResource(R.mipmap.ic_present_un)
            ivAssignDay.setImageResource(R.mipmap.ic_present_se)
            rlStartTime.visibility = View.VISIBLE
            rlEndTime.visibility = View.VISIBLE
            rlDay.visibility = View.GONE
        }


        // The placeholder, with type -1, acts as the add button; tapping any other item opens the
        // preview.
        adapter.setOnItemClickListener { position, item ->
            if (item.type == -1) {


                // RxPermissions emits a single true only when all three permissions are granted,
                // and then the chooser dialog opens; any denial shows a toast instead.
                mRxPermission.request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean) {
                            if (t) {
                                selectDialog.show(supportFragmentManager, "selectDialog")
                            } else {
                                Toast.show("您已拒绝该权限，前往设置打开拍照权限后再试！")
                            }
                        }

                    })


            } else {
                preview(position)
            }
        }



        // Removes the entry from selectFiles and from the adapter so the two stay in step;
        // position is the one reported by FileAdapter.
        adapter.setOnMItemDeleteClick(object : FileAdapter.OnItemDeleteClick {
            override fun onItemDelete(type: Int, position: Int, fileBean: FileBean) {
                selectFiles.removeAt(position)
                adapter.remove(fileBean)
            }
        })


        etStartTime.setOnClickListener {

            // Closes the keyboard from the two numeric fields before the picker opens.
            if (KeybordS.isSoftInputShow(this)) {
                KeybordS.closeKeybord(etMoney, this)
                KeybordS.closeKeybord(etNum, this)
            }

            // 1 selects the begin time; any other value, such as the 2 passed by the end-time
            // click, selects the end time.
            selectPushTime(1)
        }


        etEndTime.setOnClickListener {

            if (KeybordS.isSoftInputShow(this)) {
                KeybordS.closeKeybord(etMoney, this)
                KeybordS.closeKeybord(etNum, this)
            }
            selectPushTime(2)
        }

    }

    /**
     * Opens a date-time picker limited to startDate..endDate and starting at the current time. The
     * chosen Date is formatted with DateUtil.dateStr and stored in both the field and beginTime or
     * endTime, chosen by pushType.
     */
    private fun selectPushTime(pushType: Int) {
        val calendar = Calendar.getInstance()
        val pvTime =
            TimePickerBuilder(
                this, object : OnTimeSelectListener {
                    override fun onTimeSelect(date: Date, v: View?) {
                        if (pushType == 1) {
                            // The same formatted string goes to the field and to the stored value,
                            // so the text shown and the value sent agree.
                            beginTime = DateUtil.dateStr(date)
                            etStartTime.setText(DateUtil.dateStr(date).toString())
                        } else {
                            endTime = DateUtil.dateStr(date)
                            etEndTime.setText(DateUtil.dateStr(date).toString())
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
                .setDate(calendar)

        // The bounds are the Calendars built once by initTime, so the earliest time that can be
        // chosen is the moment the screen was opened.
        pvTime.setRangDate(startDate, endDate).build()
            .show()
    }


    /**
     * Builds the preview list from the id of each real entry (the placeholder is skipped) whose id
     * is longer than three characters, and passes pos through unchanged. For example, with [image,
     * placeholder] and pos 0, the preview opens on that image's id.
     */
    fun preview(pos: Int) {

        val photoUrls = ArrayList<String>()

        selectFiles.forEach {
            if (it.type != -1) {
                if (it.id.length > 3) {
                    photoUrls.add(it.id)
                }
            }
        }
        ImagePicker.preview(this, WeChatPresenter(), photoUrls, pos, null)
    }


    /**
     * etMoney gets CashierInputFilter plus a watcher that normalises the text as it is typed and
     * recomputes money.
     */
    private fun initMoney() {
        val _filters = arrayOfNulls<InputFilter>(1)
        _filters[0] = CashierInputFilter()
        etMoney.filters = _filters;

        etMoney.addTextChangedListener(object : TextWatcher {
            // Empty text resets money to 0. Otherwise money is parsed and, when count is nonzero,
            // avg is money/count rounded to five decimals. For example, 1 over a count of 20
            // scales to 5000, so avg is 0.05 and the minimum warning shows.
            override fun afterTextChanged(s: Editable) {
                val et_total = etMoney.text.toString()
                if (et_total.length == 0) {
                    money = 0f

                } else {
                    money = et_total.toDouble().toFloat()
                    // count here is the activity field, unlike the parameter of the same name in
                    // the other two callbacks; while it is 0 only money is updated.
                    if (count != 0) {
                        val avgValue: Float = money / count * 100000
                        avg = (Math.round(avgValue).toDouble() / 100000).toFloat()
                        if (avg < 0.1) {
                            Toast.show("每个红包最低0.1元")
                        }
                    }
                }
            }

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
                // Keep at most two digits after the decimal point
                var s = s
                if (s.toString().contains(".")) {
                    // Digits after the point are counted as length minus one minus the index of
                    // the point. For example, "12.345" has 3, so it is cut to "12.34" and the
                    // cursor moves to the end. setText runs this watcher again, and the shortened
                    // text then passes unchanged.
                    if (s.length - 1 - s.toString().indexOf(".") > 2) {
                        s =
                            s.toString().subSequence(0, s.toString().indexOf(".") + 3)
                                .toString()
                        etMoney.setText(s)
                        etMoney.setSelection(s.length)
                    }
                }

                // A leading "." becomes "0."
                val content: String = s.toString().trim { it <= ' ' }
                // substring(0) is the whole trimmed text, so this matches only text that is
                // exactly "."; it becomes "0." with the cursor after the point.
                if (".".equals(content.substring(0))) {
                    s = "0$s"
                    this@CreatePresentActivity.etMoney.setText(s)
                    this@CreatePresentActivity.etMoney.setSelection(2)
                }

                // A leading "0" may only be followed by "."
                if (s.toString().startsWith("0")) {
                    // A zero followed by anything other than the point is cut back to "0", so "05"
                    // becomes "0"; "0.5" and a lone "0" are left as they are.
                    if (s.toString().trim { it <= ' ' }.length > 1) {
                        val substring = s.toString().substring(1, 2)
                        if (".".equals(substring)) {
                            return
                        } else {
                            this@CreatePresentActivity.etMoney.setText(s.subSequence(0, 1))
                            this@CreatePresentActivity.etMoney.setSelection(1)
                            return
                        }
                    } else {
                        return
                    }
                }
            }
        })
    }


    private fun initSite() {
        region = CBApp.getContext().region
    }

    /**
     * Puts the placeholder in the list so the add tile appears before any file is chosen.
     */
    private fun initDefaultData() {
        val fileBean: FileBean = getDefaultData()
        selectFiles.add(fileBean)
    }

    /**
     * startDate is the current moment; the five-field set leaves its seconds and milliseconds as
     * they were. endDate is a fixed distant bound, and its month argument is zero-based as in
     * Calendar. Both are formatted into beginTime and endTime as defaults for the assigned-period
     * mode.
     */
    private fun initTime() {

        startDate = Calendar.getInstance()

        startDate.set(
            startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH),
            startDate.get(Calendar.DATE), startDate.get(Calendar.HOUR_OF_DAY),
            startDate.get(Calendar.MINUTE)
        );

        endDate = Calendar.getInstance()

        endDate.set(2050, 1, 1, 1, 1);

        beginTime = DateUtil.dateStr(startDate.time)
        endTime = DateUtil.dateStr(endDate.time)


    }


    lateinit var selectDialog: SelectDialog

    private var maxCount = 1

    /**
     * Holds the last amount parsed from etMoney; tvSend sends the field text instead.
     */
    var money: Float = 0.toFloat()

    // 0-图文 ,1-视频
    var fileType = 0
    /**
     * Divisor for avg in the amount watcher; while it is 0 the average step is skipped.
     */
    var count = 0
    /**
     * Validity mode, holding EFFECTIVE or ASSIGN from the companion object; it starts as
     * EFFECTIVE.
     */
    var type = 1
    private var avg: Float = 0.toFloat()


    /**
     * Creates the add-tile placeholder. Type -1 is what the click handler, preview and pickPicture
     * test for, and the id "-1" is too short to pass the length filter in preview.
     */
    fun getDefaultData(): FileBean {
        val fileBean = FileBean()
        fileBean.type = -1
        fileBean.id = "-1"
        fileBean.path = "-1"

        return fileBean
    }


    /**
     * Working list behind the grid: real files first, newest at index 0, followed by the
     * placeholder in the paths that rebuild the list. Status 0 means the entry is waiting for its
     * upload; status 1 means onSuccess has supplied the uploaded link in path.
     */
    lateinit var selectFiles: ArrayList<FileBean>

    lateinit var adapter: FileAdapter

    /**
     * Lays the grid out in three columns per row.
     */
    private fun initRecycler() {

        adapter = FileAdapter()
        rlPictures.adapter = adapter
        rlPictures.layoutManager = GridLayoutManager(this, 3)
    }


    /**
     * Callback type 1 opens the camera screen and type 2 opens the gallery picker, each after
     * dismissing the dialog; other values do nothing.
     */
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
     * Request code 100 has no branch of its own in onActivityResult; the result is handled by
     * whichever resultCode branch matches.
     */
    private fun takePicture() {
        startActivityForResult(
            Intent(
                this@CreatePresentActivity,
                CommonCameraActivity::class.java
            ), 100
        )
    }

    /**
     * Opens the gallery picker for one image or video, with the current real entries preselected.
     * On return the list is reset to just the placeholder. An image is compressed with Luban off
     * the main thread and then added and uploaded; a video of at most 15 seconds is added and
     * uploaded at once.
     */
    private fun pickPicture() {

        val lastImageList = ArrayList<ImageItem>()
        selectFiles.forEach {
            if (it.type != -1) {
                it.imageItem?.let { it1 -> lastImageList.add(it1) }
            }
        }

        ImagePicker.withMulti(WeChatPresenter())
            .showCamera(false)// 设置是否显示拍照按钮
            .mimeTypes(MimeType.ofAll())
            .filterMimeTypes(MimeType.GIF, MimeType.MP4)// 需要过滤掉的类型
            .setMaxCount(1)// 最大选择数量
            .setColumnCount(4)// 每行显示个数
            .setLastImageList(lastImageList)
            .setMaxVideoDuration((15 * 1000 * 10).toLong())// 拍摄视频的最大时长
            .setVideoSinglePick(true)// 是否作为视频的单选
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(true)//单选后自动完成选取
            .setPreviewVideo(true)
            .setPreview(true)// 是否支持预览大图
            .pick(this) { list ->

                selectFiles.clear()

                // The reset happens here, before any compression work starts.
                selectFiles.add(getDefaultData())

                if (list != null) {
                    if (list.size > 0) {

                        if (!list[0].isVideo) {
                            val paths = mutableListOf<String>()
                            list.forEach {
                                paths.add(it.videoImageUri)
                            }

                            // observeOn(Schedulers.io()) before map moves the Luban compression
                            // onto an IO thread. The second observeOn brings the result back to
                            // the main thread, where selectFiles and the adapter are changed.
                            Flowable.just(paths)
                                .observeOn(Schedulers.io())
                                .map(object : Function<List<String>, List<File>> {
                                    override fun apply(strings: List<String>): List<File> {
                                        return Luban.with(this@CreatePresentActivity)
                                            .load(strings).get()
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Consumer<List<File>> {
                                    override fun accept(files: List<File>?) {

                                        if (files != null) {
                                            if (files.size > 0) {

                                                //在此将全部的FileBean暂存

                                                val tempFileData: MutableCollection<FileBean> =
                                                    ArrayList()

                                                tempFileData.addAll(selectFiles)
                                                // If any entry is a video (type 1), the list is
                                                // reset to the placeholder so that an image never
                                                // sits beside a video.
                                                for (fileBean in tempFileData) {
                                                    if (fileBean.type == 1) {
                                                        selectFiles.clear()
                                                        selectFiles.add(getDefaultData())
                                                    }
                                                }
                                                var position = 0
                                                val pathSize = files.size
                                                // Each compressed file is inserted at index 0 with
                                                // status 0 and an empty path, with its absolute path
                                                // stored in id, and its upload starts right away.
                                                while (position < pathSize) {
                                                    val imageItem = ImageItem()
                                                    imageItem.path = files[position].absolutePath
                                                    val fileBean = com.zalnovio.cbds.module.red.bean.FileBean()
                                                    fileBean.imageItem = imageItem
                                                    fileBean.path = ""
                                                    fileBean.type = 0
                                                    fileBean.id = files[position].absolutePath
                                                    fileBean.status = 0
                                                    selectFiles.add(0, fileBean)
                                                    presenter.updateFile("img", files[position].absolutePath)
                                                    position++
                                                }
                                                maxCount = 1
                                                fileType = 0
                                                mUpdateData()
                                            }
                                        }
                                    }
                                }, Consumer<Throwable> { it.printStackTrace() })



                        } else {
                            val image = list[0];

                            //事先对视频的时长进行过滤
                            if (image.duration > 1000 * 15) {
                                // A clip longer than 15000 ms is not added; the trim screen is
                                // opened with its uri instead.
                                CommonVideoTrimActivity.call(
                                    this@CreatePresentActivity,
                                    image.videoImageUri
                                )

                            } else {
                                // A short clip replaces the whole list: the video entry goes at
                                // index 0, then the placeholder, and then its upload starts.
                                selectFiles.clear()
                                this.maxCount = 1
                                this.fileType = 1

                                val fileBean = FileBean()

                                fileBean.imageItem = image

                                fileBean.path = ""
                                fileBean.type = 0
                                fileBean.id = image.videoImageUri
                                fileBean.status = 0
                                selectFiles.add(0, fileBean)


                                selectFiles.add(getDefaultData())

                                presenter.updateFile(
                                    "video",
                                    image.videoImageUri
                                )

                                mUpdateData()
                            }

                        }


                    }

                }
            }

    }

    /**
     * Branches are tried in order: request code 104 first, then result codes 101, 102 and 103 from
     * any request. Each accepted file is inserted at index 0 with status 0, the grid is refreshed
     * and the upload is started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            requestCode == 104 -> {
                // A null Intent, as from a cancelled capture, leaves the list unchanged.
                if (data == null) {
                    return
                }
                // A blank path is ignored. Otherwise the video replaces everything in the list and
                // is followed by a fresh placeholder.
                val path = data.getStringExtra("video-file-path")
                if (!StringUtils.isTrimEmpty(path)) {
                    this.fileType = 1
                    this.maxCount = 1

                    //清除以前的数据
                    selectFiles.clear()

                    val image = ImageItem()
                    image.path = path
                    image.isSelect = true
                    image.isVideo = true


                    val fileBean = FileBean()

                    fileBean.imageItem = image
                    fileBean.status = 0
                    fileBean.path = ""
                    fileBean.id = path
                    fileBean.type = 1

                    //将当前的数据加到列表首位
                    selectFiles.add(0, fileBean)

                    selectFiles.add(getDefaultData())

                    mUpdateData();

                    presenter.updateFile("video", path)

                }
            }

            // An image result is inserted in front of the current entries without clearing them,
            // so the existing placeholder stays where it is.
            resultCode == 101 -> {
                this.maxCount = 1
                this.fileType = 0
                // In this branch a missing Intent throws instead of returning.
                if (data == null) {
                    throw NullPointerException()
                }
                val path = data.getStringExtra("path")
                val image = ImageItem()
                image.path = path
                image.isSelect = true
                image.isVideo = false


                val fileBean = FileBean()

                fileBean.imageItem = image

                fileBean.status = 0
                fileBean.path = ""
                fileBean.id = path
                fileBean.type = 0


                //将当前的数据加到列表首位
                selectFiles.add(0, fileBean)

                mUpdateData();

                presenter.updateFile("img", path)
            }

            // A video url result clears the list first, then adds the video and a new placeholder.
            resultCode == 102 -> {
                this.fileType = 1
                this.maxCount = 1
                if (data == null) {
                    throw NullPointerException()
                }

                val path = data.getStringExtra("url")

                //列表中只能有一个视频，所以需要清除数据
                selectFiles.clear()

                val image = ImageItem()
                image.path = path
                image.isVideo = true


                val fileBean = FileBean()

                fileBean.imageItem = image
                fileBean.status = 0
                fileBean.path = ""
                fileBean.id = path
                fileBean.type = 1

                //将当前的数据加到列表首位
                selectFiles.add(0, fileBean)

                selectFiles.add(getDefaultData())

                mUpdateData();

                presenter.updateFile("video", path)
            }

            // Only shows a toast; the list is left unchanged.
            resultCode == 103 -> ToastUtils.showShort("请检查相关权限~")

            else -> {}
        }
    }


    /**
     * Dispatches presenter results by tag. For "uploadFile", mode tells an image from a video. The
     * new FileBean carries resp.sign in id, resp.link in path and status 1, and
     * adapter.updateItemData gets it together with selectFiles, which is how tvSend later finds a
     * first entry with status 1.
     */
    override fun onSuccess(
        tag: String?,
        mode: String?,
        isCache: Boolean,
        entity: Any?
    ) {
        super.onSuccess(tag, mode, isCache, entity)

        when (tag) {

            "caibin/shop/gift/addOrEdit" -> {
                finish()
            }

            "uploadFile" -> {
                val resp = entity as PushFileResp
                if (mode.equals("video")) {
                    val imageItem = ImageItem()
                    imageItem.path = resp.sign
                    imageItem.isVideo = true


                    val fileBean = com.zalnovio.cbds.module.red.bean.FileBean()

                    fileBean.id = resp.sign
                    fileBean.path = resp.link
                    fileBean.status = 1
                    fileBean.type = 1

                    fileBean.imageItem

                    adapter.updateItemData(fileBean, selectFiles)

                } else {
                    val imageItem = ImageItem()
                    imageItem.path = resp.sign
                    imageItem.isVideo = true


                    val fileBean = com.zalnovio.cbds.module.red.bean.FileBean()

                    fileBean.id = resp.sign
                    fileBean.path = resp.link
                    fileBean.status = 1
                    fileBean.type = 0

                    fileBean.imageItem

                    adapter.updateItemData(fileBean, selectFiles)
                }
            }
        }
    }

    /**
     * Pushes the whole selectFiles list to the adapter; it is called after each change that
     * rebuilds the list or inserts an entry.
     */
    fun mUpdateData() {
        adapter.updateData(selectFiles)
    }


    var isDoorsill: Boolean = false


    /**
     * EFFECTIVE and ASSIGN are the values that type takes, and PICTURE and VIDEO match the values
     * that fileType is set to.
     */
    companion object {

        // 0-图文 ,1-视频
        const val PICTURE = 0
        const val VIDEO = 1

        const val DEFAULT = -1
        const val STORE = 2
        const val GOODS = 3
        const val GIFT = 4


        const val EFFECTIVE = 1
        const val ASSIGN = 2


    }

}
