/*
 * Lets the user create or edit a membership card. The screen parses an existing card from the
 * intent, if there is one, and fills the form. On submit it builds one EditVipCardReq and sends it
 * through UserPresenterImpl. The cover is either a colour (type 1) chosen in a ColorPickerPopup or
 * a picture (type 2) taken by camera or picked from the gallery, then uploaded through
 * RedPresenterImpl, with the returned link kept in path. Coupon and gift ids come from
 * SelectTicActivity through onActivityResult and fall back to the lists passed in the intent.
 * Results of both network calls arrive in onSuccess, keyed by tag.
 */
package com.zalnovio.cbds.module.user.view

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.zalnovio.cbds.R
import com.zalnovio.cbds.annotation.LayoutResId
import com.zalnovio.cbds.base.BaseActivity
import com.zalnovio.cbds.module.circle.presentation.activity.CommonCameraActivity
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog
import com.zalnovio.cbds.module.red.bean.FileBean
import com.zalnovio.cbds.module.red.bean.PushFileResp
import com.zalnovio.cbds.module.red.presenter.RedPresenterImpl
import com.zalnovio.cbds.module.user.adapter.SeTicAdapter
import com.zalnovio.cbds.module.user.bean.AddVipCardList
import com.zalnovio.cbds.module.user.bean.EditVipCardReq
import com.zalnovio.cbds.module.user.bean.ItemTicket
import com.zalnovio.cbds.module.user.presenter.UserPresenterImpl
import com.zalnovio.cbds.utils.GlideUtils
import com.zalnovio.cbds.utils.comm.Toast
import com.zalnovio.cbds.utils.style.WeChatPresenter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.OnImagePickCompleteListener

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_edit_vip_card.*

import top.defaults.colorpicker.ColorPickerPopup
import top.zibin.luban.Luban

@LayoutResId(R.layout.activity_edit_vip_card)
class EditVipCardActivity : BaseActivity() {

    /**
     * Card being edited, parsed from the STR_ID extra. Null means create mode, which changes the
     * title and button text and leaves req.id null.
     */
    var mData: AddVipCardList? = null
    lateinit var adapter: SeTicAdapter
    /**
     * Chosen cover kind, 1 for colour and 2 for picture; it decides whether the submit reads
     * saveColor or path.
     */
    var type = 1
    lateinit var selectDialog: SelectDialog
    private var maxCount = 1
    /**
     * Link returned by the last finished upload, set in onSuccess. It stays empty until then, so a
     * picture cover falls back to the card's stored image.
     */
    var path = ""
    /**
     * Images chosen this session, newest first; each entry is inserted at index 0 and uploaded at
     * once.
     */
    lateinit var selectFiles: ArrayList<FileBean>
    lateinit var presenter: RedPresenterImpl
    lateinit var userPresent: UserPresenterImpl

    /**
     * Null until SelectTicActivity returns. While null, the submit sends the intent's old lists
     * instead; setData also fills giftIds for an existing card.
     */
    var couponIds: ArrayList<String>? = null
    var giftIds: ArrayList<String>? = null

    lateinit var mRxPermission: RxPermissions

    var colorDialog: ColorPickerPopup? = null
    /**
     * Hex of the colour picked this session. Empty means none was picked, so the submit falls back
     * to the card's stored colour.
     */
    var saveColor = ""
    var initColor = Color.RED

    /**
     * Ids passed in the intent as STR_LIST_1 and STR_LIST_2; they stay empty lists when those
     * extras are missing.
     */
    var oldCouponIds = arrayListOf<String>()
    var oldGiftIds = arrayListOf<String>()

    /**
     * Order matters: setData, called from initData, needs mData and adapter from initView, and
     * initDialog must set the default colour before setData can replace it.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
        initEvent()
    }


    private fun initView() {
        var data = intent.getStringExtra("STR_ID")

         oldCouponIds = intent.getStringArrayListExtra("STR_LIST_1") ?: oldCouponIds
         oldGiftIds = intent.getStringArrayListExtra("STR_LIST_2") ?: oldGiftIds

        if (!TextUtils.isEmpty(data)) {
            mData = JSON.parseObject(data, AddVipCardList::class.java)
        }

        if (mData != null) {
            setBaseTitle("会员卡编辑")
            tvSend.setText("编辑")
        } else {
            setBaseTitle("会员卡创建")
            tvSend.setText("创建")
        }

        adapter = SeTicAdapter()
        // rvContent is a synthetic view lookup, so the adapter and layout manager are attached
        // only when it is found.
        rvContent?.let {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManager(this)
        }
    }

    private fun initData() {
        mRxPermission = RxPermissions(this)
        selectFiles = arrayListOf()
        presenter = RedPresenterImpl(this, javaClass.name)
        userPresent = UserPresenterImpl(this, javaClass.name)
        initDialog()
        mData?.let {
            setData(it)
        }
    }

    private fun setData(mData: AddVipCardList) {
        // coverType 2 shows the picture row and loads coverData as an image. Any other value is
        // treated as a colour, so coverData must then be readable by Color.parseColor.
        if (mData.coverType == 2) {
            type = 2
            llColorRoot.visibility = (View.GONE)
            rlPictureRoot.visibility = (View.VISIBLE)
            ivAve.setImageResource(R.mipmap.ic_present_un)
            ivRandom.setImageResource(R.mipmap.ic_present_se)
            GlideUtils.defaultBanner(this, ivPicture, mData.coverData)
        } else {
            type = 1
            llColorRoot.visibility = (View.VISIBLE)
            rlPictureRoot.visibility = (View.GONE)
            ivAve.setImageResource(R.mipmap.ic_present_se)
            ivRandom.setImageResource(R.mipmap.ic_present_un)

            setColorPicker(mData.coverData)
        }

        sView.isChecked = mData.isIsDisplay

        etTitle.setText(mData.title)
        val gifts = mData.gifts
        val arr = arrayListOf<String>()
        // Maps each gift's type to the adapter's dataType (0 gives 2, anything else gives 1) and
        // collects the ids. A non-null giftIds makes the submit send these ids rather than
        // oldGiftIds, while couponIds stays null and falls back to oldCouponIds.
        for (item in gifts) {
            if (item.type == 0) {
                item.dataType = 2
            } else {
                item.dataType = 1
            }
            arr.add(item.id)
        }
        giftIds = arr
        adapter.data = gifts
    }

    private fun initEvent() {
        rlSelectData.setOnClickListener {
            val intent = Intent(this, SelectTicActivity::class.java)
            // The chosen tickets come back with result code 2001, handled in onActivityResult.
            startActivityForResult(intent, 1005)
        }

        tvSend.setOnClickListener {
            // With no card (create mode) the same request is sent without an id.
            (mData ?: AddVipCardList()).let {
                val req = EditVipCardReq()

                req.id = mData?.id?.toString()
                if (couponIds != null) {
                    req.couponIdList = (couponIds)
                } else {
                    req.couponIdList = (oldCouponIds)
                }
                if (giftIds != null) {
                    req.giftIdList = (giftIds)
                } else {
                    req.giftIdList = (oldGiftIds)
                }

                // Cover data comes first from this session's pick, else from the stored card, but
                // only if its cover kind matches. Example: editing a picture card (coverType 2),
                // tapping the colour row and submitting without picking leaves saveColor empty and
                // skips the stored image, so coverData is never assigned and the empty check below
                // stops the submit.
                if (type == 1) {
                    req.coverType= (1)
                    if (!TextUtils.isEmpty(saveColor)) {
                        req.coverData = (saveColor)
                    }else{
                        if(it.coverType==1){
                            req.coverData = (it.coverData)
                        }
                    }
                }
                if(type==2){
                    req.coverType= (2)
                    if (!TextUtils.isEmpty(path)) {
                        req.coverData = (path)
                    }else{
                        if(it.coverType==2){
                            req.coverData = (it.coverData)
                        }
                    }
                }
                if (sView.isChecked) {
                    req.isDisplay= (1)
                } else {
                    req.isDisplay= (0)
                }

                // Nothing is sent without cover data; the loading dialog appears only after this
                // check passes.
                if(TextUtils.isEmpty(req.coverData)){
                    Toast.show("颜色或者图片不能为空")
                    return@let
                }

                showDialog()
                req.title= (etTitle.text.toString())
                // Success comes back in onSuccess under the tag caibin/shop/memberCard/addOrEdit.
                userPresent.vipCardAddOrEdit(req)
            }
        }

        ivPicture.setOnClickListener {
            // RxPermissions emits true only when all three permissions are granted; only then does
            // the camera or gallery choice dialog open.
            mRxPermission.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        selectDialog.show(this.supportFragmentManager, "selectDialog")
                    } else {
                        Toast.show("您已拒绝该权限，前往设置打开拍照权限后再试！")
                    }
                }
        }

        llColorRoot.setOnClickListener {
            colorDialog?.show(tvColor, object : ColorPickerPopup.ColorPickerObserver() {
                override fun onColorPicked(color: Int) {
                    // %06X pads to at least six hex digits, and the picked int carries alpha, so
                    // opaque red 0xFFFF0000 becomes "#FFFF0000", an #AARRGGBB string that
                    // Color.parseColor reads back.
                    saveColor = (String.format("#%06X", color))
                    tvColor.setBackgroundColor(color)
                }
            })
        }

        llPicture.setOnClickListener {
            rlPictureRoot.visibility = View.VISIBLE
        }

        // Switching modes changes only type and the visible rows. saveColor and path keep their
        // values, so switching back reuses an earlier pick or upload.
        llColor.setOnClickListener {
            type = 1
            ivAve.setImageResource(R.mipmap.ic_present_se)
            ivRandom.setImageResource(R.mipmap.ic_present_un)
            llColorRoot.visibility = (View.VISIBLE)
            rlPictureRoot.visibility = (View.GONE)
        }

        // Picture mode; tapping ivPicture then starts the permission request and the choice of
        // source.
        llPicture.setOnClickListener {
            type = 2
            ivAve.setImageResource(R.mipmap.ic_present_un)
            ivRandom.setImageResource(R.mipmap.ic_present_se)
            llColorRoot.visibility = (View.GONE)
            rlPictureRoot.visibility = (View.VISIBLE)
        }
    }

    /** The colour picker starts at color (默认颜色), which the colour row shows. */
    private fun setColorPicker(color: String) {
        // Color.parseColor throws IllegalArgumentException for strings it cannot read, so color
        // must be #RRGGBB, #AARRGGBB or a named colour.
        colorDialog = ColorPickerPopup.Builder(this)
                .initialColor(Color.parseColor(color))
                .enableAlpha(true)
                .okTitle("确认")
                .cancelTitle("取消")
                .showIndicator(true)
                .showValue(true)
                .build()
        tvColor.setBackgroundColor(Color.parseColor(color))
    }

    private fun initDialog() {
        // The grey default, for a new card too; setData's colour branch replaces it.
        setColorPicker("#666666")

        // Callback value 1 means camera and 2 means gallery. The dialog is dismissed before either
        // starts, and other values do nothing.
        selectDialog = SelectDialog(object : SelectDialog.SelectCallBack {
            override fun oncallback(i: Int) {
                if (i == 1) {
                    selectDialog.dismiss()
                    takePicture()
                } else if (i == 2) {
                    selectDialog.dismiss()
                    pickPicture()
                }
            }
        })
    }

    private fun takePicture() {
        val intent = Intent(this, CommonCameraActivity::class.java)
        // The camera screen answers with result code 101 and the photo in the path extra, handled
        // in onActivityResult.
        startActivityForResult(intent, 100)
    }


    private fun pickPicture() {
        var selectPaths = arrayListOf<String>()
        for (item in selectFiles) {
            if (item.type == -1) continue
            if (!TextUtils.isEmpty(item.id)) {
                selectPaths.add(item.id)
            }
        }

        // Single image pick: GIF and MP4 are filtered out, at most one item is allowed, and the
        // pick completes as soon as an item is chosen.
        ImagePicker
            .withMulti(WeChatPresenter())
            .showCamera(false)
            .mimeTypes(MimeType.ofAll())
            .filterMimeTypes(MimeType.GIF, MimeType.MP4)
            .setMaxCount(1)
            .setColumnCount(5)
            .setLastImageList(ArrayList<String>())
            .setMaxVideoDuration(150000)
            .setVideoSinglePick(true)//是否是视频单选模式
            .setSinglePickImageOrVideoType(true)
            .setSinglePickWithAutoComplete(true)
            .setPreviewVideo(true)
            .setPreview(true) //是否开启预览功能
            .pick(this, object : OnImagePickCompleteListener {
                override fun onImagePickComplete(list: ArrayList<ImageItem>?) {

                    if (list == null || list.size == 0) {
                        return
                    }
                    // Only the first item is checked, and a video pick ends here without any
                    // upload.
                    val isVideo = list[0].isVideo

                    if (isVideo) {
                        return
                    }

                    val pathList = arrayListOf<String>()

                    for (item in list) {
                        // videoImageUri is the source handed to compression for each picked image.
                        val path = item.videoImageUri
                        pathList.add(path)
                    }

                    // observeOn(Schedulers.io()) before map moves the blocking Luban compression
                    // off the main thread. The results are handled back on the main thread because
                    // they touch selectFiles and the presenter.
                    Flowable.just(pathList)
                        .observeOn(Schedulers.io())
                        .map {
                            return@map Luban.with(this@EditVipCardActivity)
                                .load(it).get()
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer {
                            if (it == null || it.isEmpty()) {
                                return@Consumer
                            }
                            val lastSelects = ArrayList<FileBean>().apply { addAll(selectFiles) }

                            for (i in it.indices) {
                                val item = ImageItem()
                                item.setPath(it[i].absolutePath)
                                val bean = FileBean()
                                var path = ""
                                if (it[i].absolutePath.contains("https")) {
                                    path = it[i].absolutePath.replace("/https", "https")
                                    bean.setPath(path)
                                    bean.setStatus(1)
                                } else if (it[i].absolutePath.contains("http")) {
                                    path = it[i].absolutePath.replace("/http", "http")
                                    bean.setPath(path)
                                    bean.setStatus(1)
                                } else {
                                    path = it[i].absolutePath
                                    bean.setPath("")
                                    bean.setStatus(0)
                                }
                                bean.setImageItem(item)
                                bean.setType(0)
                                bean.setId(path)
                                selectFiles.add(0, bean)
                                // Each compressed file is uploaded, and its answer reaches path
                                // through onSuccess under uploadFile.
                                presenter.updateFile("img", it[i].absolutePath)
                            }
                            maxCount = 1

                        }, Consumer { e ->
                            e.printStackTrace()
                        })
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode alone: 101 is a camera photo, 103 a permission problem and 2001
        // the ticket selection.
        if (resultCode == 101) {
            maxCount = 3
            data?.let {
                val path = it.getStringExtra("path")
                val item = ImageItem().apply {
                    setPath(path)
                    setSelect(true)
                    setVideo(false)
                }

                val item1 = FileBean().apply {
                    setImageItem(item)
                    setStatus(0)
                    setPath("")
                    setId(path)
                    setType(0)
                }
                // The camera photo is uploaded as it is, without the Luban compression used for
                // gallery picks.
                selectFiles.add(0, item1)
                presenter.updateFile("img", path)
            }
        } else if (resultCode == 103) {
            ToastUtils.showShort("请检查相关权限~")
        } else if (resultCode == 2001) {
            data?.let {
                // Both lists replace the fallbacks. If an extra is missing, the field becomes null
                // again and the submit goes back to the intent's old list.
                couponIds = it.getStringArrayListExtra("couponIds")
                giftIds = it.getStringArrayListExtra("giftIds")

                var ticketData = it.getStringExtra("STR_ID")
                // The ticket list in STR_ID replaces the adapter contents; a null parse result
                // leaves them unchanged.
                val list = JSON.parseArray(ticketData, ItemTicket::class.java)
                list?.let {
                    adapter.data = it
                }
            }

        }
    }

    override fun onSuccess(tag: String?, mode: String?, isCache: Boolean, entity: Any?) {
        super.onSuccess(tag, mode, isCache, entity)
        // Each tag marks which request succeeded, and any other tag is ignored here.
        when (tag) {
            "uploadFile" -> {
                val resp = entity as PushFileResp
                // The uploaded link becomes the picture cover sent on submit. A submit made before
                // this arrives uses the stored image or is stopped by the empty check.
                path = resp.link
                GlideUtils.defaultBanner(this, ivPicture, path)
            }
            "caibin/shop/memberCard/addOrEdit" -> {
                //修改成功
                Toast.show("修改成功")
                // Leaves the screen after a successful add or edit, with the same toast text for
                // both.
                onBackPressed()
            }
        }
    }


    companion object {
        /**
         * These match the values 1 (colour) and 2 (picture) used for type and coverType.
         */
        const val COLOR = 1
        const val PICTURE = 2
    }
}
