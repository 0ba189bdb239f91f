/*
 * Runs the shop-opening screen where a leader submits a business licence photo and a shop facade
 * photo for review. On creation it asks the presenter for the current audit. getAuditDataSuccese
 * then sets visibility, labels and the per-image state fields from the audit status and from each
 * image's result. Tapping an image either picks a new one (camera or gallery, after a permission
 * check), compresses it with Luban and hands it to the presenter for upload in slot 0 or 1, or
 * previews the current URL full screen. The submit button either posts the photos with the need
 * flags and shopType, or, once the shop is open, goes to shop editing. A successful post shows a
 * dialog whose confirmation reloads the audit.
 */
package com.zalnovio.cbds.module.leader.presentation;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.leader.mvp.LeaderOpenShopContract;
import com.zalnovio.cbds.module.leader.mvp.LeaderOpenShopPresenter;
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.utils.DateUtil;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.dialog.LeaderTextDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Implements the contract view so the presenter can call back into getAuditDataSuccese and
 * postPhotoSuccese.
 */
@Route(path = "/leader/open/shop")
public class LeaderOpenShopActivity extends CBBaseTitleBackActivity implements LeaderOpenShopContract.View {
    @BindView(R.id.type)
    SuperTextView type;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.businesslicense_image)
    ImageView businesslicenseImage;
    @BindView(R.id.businesslicense_image_delect)
    ImageView businesslicenseImageDelect;
    @BindView(R.id.businesslicense_text)
    TextView businesslicenseText;
    @BindView(R.id.storephotos_image)
    ImageView shopfacadeImage;
    @BindView(R.id.storephotos_image_delect)
    ImageView shopfacadeImageDelect;
    @BindView(R.id.storephotos_text)
    TextView shopfacadeText;
    @BindView(R.id.advise)
    TextView advise;
    @BindView(R.id.publish_layout)
    LinearLayout publishLayout;
    @BindView(R.id.authentication_publish_btn)
    TextView publishBtn;
    @BindView(R.id.tisi)
    TextView tisi;
    @BindView(R.id.businesslicense_tisi)
    TextView businesslicenseTisi;
    @BindView(R.id.storephotos_tisi)
    TextView shopfacadeTisi;
    /**
     * Created in onCreate. In every call made here, slot 0 is the business licence and slot 1 is
     * the shop facade.
     */
    private LeaderOpenShopPresenter mPresente;

    /**
     * Read only by the submit button's click handler. It becomes 1 only for audit status 3, at the
     * same moment the button text changes.
     */
    private int publishBtnType = 0;//提交材料0   店铺已开启1
    /**
     * Created in onCreate and used by SelectImage, so it exists before any image tap can reach it.
     */
    private RxPermissions rxPermissions;

    /**
     * Filled from the "shopType" intent extra. A value of 0 is replaced with 1 in onCreate, and
     * the value is passed to postShopPhoto on submit.
     */
    @Autowired
    int shopType;


    /**
     * Uses the same 0/1/2 meaning as shopfacadeImagetype. It starts at 0, and only 0 lets a tap
     * pick a new image; 1 and 2 open the preview instead.
     */
    private int businesslicenseImagetype;
    private int shopfacadeImagetype = 0;//可选择图片0   已选择/不通过1   审核中/已通过2
    /**
     * Holds either the link from the audit or the URI of the locally compressed file after a pick.
     * The preview shows whichever it holds.
     */
    private String businesslicenseurl;//营业执照
    private String shopfacadeurl = "";//门头照片
    /**
     * Together with needstorephotosImage, sent to postShopPhoto. Unlike the facade flag, this one
     * starts false until the audit sets it.
     */
    private boolean needbusinesslicenseImage;//营业执照
    private boolean needstorephotosImage = true;//门头照片

    /**
     * Camera captures go into a "CAMERA" folder under the external storage root. The path is
     * computed when the activity is constructed.
     */
    String PicSaveFilePath = Environment.getExternalStorageDirectory().toString() + File.separator
            + "CAMERA" + File.separator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_open_shop);
        // Views must be bound before any of them is touched below.
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        setTitleTxt("开店");
        rxPermissions = new RxPermissions(this);
        mPresente = new LeaderOpenShopPresenter(this);
        // The audit result comes back through getAuditDataSuccese.
        mPresente.getShopAudit();
        // Default shop-type label. onActivityResult may replace it.
        type.setRightString("商家店");
        // A missing or zero extra leaves shopType at 0. A zero seen here becomes 1 before it can
        // reach postShopPhoto.
        if (shopType == 0) {
            shopType = 1;
        }
    }


    /**
     * Kept as a field so the picker callback can dismiss it. A new one is created on each
     * permitted image tap.
     */
    SelectDialog selectDialog;

    /**
     * Maps the audit onto the screen; a null result changes nothing. The publish layout is visible
     * for statuses 0, 2 and 3, and advise for 0 and 2. For example, status 1 hides the publish
     * layout and advise but shows the time and both status labels.
     */
    @Override
    public void getAuditDataSuccese(MechantAuditBean resulte) {
        if (resulte != null) {

            publishLayout.setVisibility(resulte.getStatus() == 0 ||
                    resulte.getStatus() == 2 ||
                    resulte.getStatus() == 3 ? View.VISIBLE : View.GONE);
            // Both the licence and facade objects are dereferenced without checks, so the audit
            // must carry both.
            businesslicenseurl = resulte.getBusinessLicense().getLink();
            shopfacadeurl = resulte.getShopFacade().getLink();

            businesslicenseText.setVisibility(resulte.getStatus() == 0 ? View.GONE : View.VISIBLE);
            shopfacadeText.setVisibility(resulte.getStatus() == 0 ? View.GONE : View.VISIBLE);

            time.setVisibility(resulte.getStatus() == 0 ? View.GONE : View.VISIBLE);
            advise.setVisibility(resulte.getStatus() == 0 ||
                    resulte.getStatus() == 2 ? View.VISIBLE : View.GONE);

            // A null link shows the merchant_add placeholder instead of a remote image.
            Glide.with(getContext()).load(businesslicenseurl == null ? R.mipmap.merchant_add : businesslicenseurl).into(businesslicenseImage);
            Glide.with(getContext()).load(shopfacadeurl == null ? R.mipmap.merchant_add : shopfacadeurl).into(shopfacadeImage);

            // A delete icon shows only when that image's result is 0. The status 0 case below
            // hides both icons again.
            businesslicenseImageDelect.setVisibility(resulte.getBusinessLicense().getResult() == 0 ? View.VISIBLE : View.GONE);
            shopfacadeImageDelect.setVisibility(resulte.getShopFacade().getResult() == 0 ? View.VISIBLE : View.GONE);

            // setCompoundDrawables draws nothing without bounds, so each drawable gets its
            // intrinsic minimum size. drawableWait holds ic_pass and is used for passed labels;
            // drawablePass holds ic_wait and is used for under-review labels.
            Drawable drawableWait = getResources().getDrawable(R.mipmap.ic_pass);
            drawableWait.setBounds(0, 0, drawableWait.getMinimumWidth(), drawableWait.getMinimumHeight());
            Drawable drawableOpen = getResources().getDrawable(R.mipmap.ic_open);
            drawableOpen.setBounds(0, 0, drawableOpen.getMinimumWidth(), drawableOpen.getMinimumHeight());
            Drawable drawablePass = getResources().getDrawable(R.mipmap.ic_wait);
            drawablePass.setBounds(0, 0, drawablePass.getMinimumWidth(), drawablePass.getMinimumHeight());

            // Any status outside 0 to 3 matches no case, leaving only the generic visibility
            // settings above.
            switch (resulte.getStatus()) {
                case 0://未交资料
                    // Only in this state can the shop type be changed. Both images become
                    // required, and the image types keep their earlier values (0 by default), so
                    // taps pick images.
                    type.setEnabled(true);
                    publishBtnType = 0;
                    tisi.setText("请提交以下材料：");
                    needbusinesslicenseImage = true;
                    needstorephotosImage = true;
                    businesslicenseImageDelect.setVisibility(View.GONE);
                    shopfacadeImageDelect.setVisibility(View.GONE);
                    break;
                case 1://审核中
                    type.setEnabled(false);
                    // DateUtil.getDay formats the audit time for the submission-time label.
                    time.setText("提交时间：" + DateUtil.getDay(resulte.getTime()));
                    tisi.setText("已提交材料：");
                    // Type 2 makes both taps preview only. The publish layout is already hidden,
                    // and the need flags are left unchanged.
                    businesslicenseImagetype = 2;
                    shopfacadeImagetype = 2;

                    businesslicenseTisi.setVisibility(View.GONE);
                    shopfacadeTisi.setVisibility(View.GONE);

                    businesslicenseText.setCompoundDrawables(drawablePass, null, null, null);
                    businesslicenseText.setText("审核中");
                    businesslicenseText.setTextColor(getResources().getColor(R.color.gray));

                    shopfacadeText.setCompoundDrawables(drawablePass, null, null, null);
                    shopfacadeText.setText("审核中");
                    shopfacadeText.setTextColor(getResources().getColor(R.color.gray));

                    break;
                case 2://待重审
                    type.setEnabled(false);
                    publishBtnType = 0;
                    time.setText("提交时间：" + DateUtil.getDay(resulte.getTime()));
                    tisi.setText("已提交材料：");

                    // Seeds presenter slots 0 and 1 with the links already on file. The delete
                    // buttons later clear these slots through delectPath.
                    mPresente.putImage(0, businesslicenseurl);
                    mPresente.putImage(1, shopfacadeurl);

                    // A result of 0 is shown as "not passed". The image gets type 1, so taps
                    // preview and the delete icon is the way to replace it. It is marked as needed
                    // for resubmission, and the detail text appears as the hint. Any other result
                    // gets type 2, is not needed, and is labelled as passed.
                    if (resulte.getBusinessLicense().getResult() == 0) {
                        businesslicenseImagetype = 1;
                        needbusinesslicenseImage = true;
                        businesslicenseText.setCompoundDrawables(drawableOpen, null, null, null);
                        businesslicenseText.setText("不通过");

                        businesslicenseText.setTextColor(getResources().getColor(R.color.colorPrimary));
                        businesslicenseTisi.setVisibility(View.VISIBLE);
                        businesslicenseTisi.setText("" + resulte.getBusinessLicense().getDetail());
                        businesslicenseTisi.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        businesslicenseImagetype = 2;
                        needbusinesslicenseImage = false;
                        businesslicenseTisi.setVisibility(View.GONE);
                        businesslicenseText.setCompoundDrawables(drawableWait, null, null, null);
                        businesslicenseText.setText("已通过");
                        businesslicenseText.setTextColor(getResources().getColor(R.color.color_pass));

                    }
                    // Same rule as the licence branch above, applied to the facade image and its
                    // hint.
                    if (resulte.getShopFacade().getResult() == 0) {
                        shopfacadeImagetype = 1;
                        needstorephotosImage = true;
                        shopfacadeText.setCompoundDrawables(drawableOpen, null, null, null);
                        shopfacadeText.setTextColor(getResources().getColor(R.color.colorPrimary));

                        shopfacadeText.setText("不通过");
                        shopfacadeTisi.setVisibility(View.VISIBLE);
                        shopfacadeTisi.setText("" + resulte.getShopFacade().getDetail());
                        shopfacadeTisi.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        shopfacadeImagetype = 2;
                        needstorephotosImage = false;
                        shopfacadeTisi.setVisibility(View.GONE);
                        shopfacadeText.setCompoundDrawables(drawableWait, null, null, null);
                        shopfacadeText.setText("已通过");
                        shopfacadeText.setTextColor(getResources().getColor(R.color.color_pass));
                    }

                    break;
                case 3://已通过
                    // The button now leads to the shop rather than submitting. Only images whose
                    // result is 1 are relabelled here; others keep whatever state earlier calls
                    // left.
                    type.setEnabled(false);
                    publishBtnType = 1;
                    publishBtn.setText("店铺已开启，去看看");
                    time.setText("提交时间：" + DateUtil.getDay(resulte.getTime()));
                    tisi.setText("已提交材料：");
                    // The status label is made visible explicitly alongside the passed styling.
                    if (resulte.getBusinessLicense().getResult() == 1) {
                        businesslicenseImagetype = 2;
                        needbusinesslicenseImage = false;
                        businesslicenseTisi.setVisibility(View.GONE);
                        businesslicenseText.setCompoundDrawables(drawableWait, null, null, null);
                        businesslicenseText.setVisibility(View.VISIBLE);
                        businesslicenseText.setText("已通过");
                        businesslicenseText.setTextColor(getResources().getColor(R.color.color_pass));

                    }
                    if (resulte.getShopFacade().getResult() == 1) {
                        shopfacadeImagetype = 2;
                        needstorephotosImage = false;
                        shopfacadeTisi.setVisibility(View.GONE);
                        shopfacadeText.setCompoundDrawables(drawableWait, null, null, null);
                        shopfacadeText.setText("已通过");
                        shopfacadeText.setVisibility(View.VISIBLE);
                        shopfacadeText.setTextColor(getResources().getColor(R.color.color_pass));
                    }
                    break;
            }

        }

    }

    /**
     * Handles only request code 1014 and reads its "tag" extra. The merchant-shop tag updates the
     * type row's label, the personal-shop tag goes to shop editing, and any other tag is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1014) {
            if (data != null) {
                String tag = data.getStringExtra("tag");
                switch (tag) {
                    case "商家店":
                        type.setRightString(tag);
                        break;
                    case "个人店":
                        Navigation.navigateToShopEdit();

                        break;
                }
            }
        }

    }

    /**
     * ButterKnife routes clicks on these six views here.
     */
    @OnClick({R.id.businesslicense_image, R.id.businesslicense_image_delect,
            R.id.storephotos_image, R.id.storephotos_image_delect, R.id.authentication_publish_btn,
            R.id.type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.businesslicense_image:
                // Type 0 opens the picker; types 1 and 2 preview the current URL full screen.
                if (businesslicenseImagetype == 0) {
                    SelectImage(businesslicenseImage, businesslicenseImageDelect);
                } else {
                    IntentBigImage(businesslicenseurl);
                }
                break;
            case R.id.businesslicense_image_delect:
                // Resetting to 0 lets the next tap pick again. The placeholder returns, and
                // presenter slot 0 is cleared so the removed image is no longer held there.
                businesslicenseImagetype = 0;
                Glide.with(getContext()).load(R.mipmap.merchant_add).into(businesslicenseImage);
                businesslicenseImageDelect.setVisibility(View.GONE);
                mPresente.delectPath(0);

                break;
            case R.id.storephotos_image:

                if (shopfacadeImagetype == 0) {
                    SelectImage(shopfacadeImage, shopfacadeImageDelect);


                } else {
                    IntentBigImage(shopfacadeurl);

                }
                break;
            case R.id.storephotos_image_delect:
                // Same reset as the licence delete, applied to the facade image and presenter slot
                // 1.
                shopfacadeImagetype = 0;
                Glide.with(getContext()).load(R.mipmap.merchant_add).into(shopfacadeImage);
                shopfacadeImageDelect.setVisibility(View.GONE);
                mPresente.delectPath(1);

                break;

            case R.id.authentication_publish_btn:
                // In mode 0, posts with the current need flags and shopType. Otherwise it opens
                // shop editing and closes this screen so it does not remain behind it.
                if (publishBtnType == 0) {
                    mPresente.postShopPhoto(needbusinesslicenseImage, needstorephotosImage, shopType);

                } else {
                    Navigation.navigateToShopEdit();
                    finish();
                }

                break;
            case R.id.type:
                // Opens the leader select screen, where the shop type is chosen.
                Navigation.navigateToLeaderSelect();
                break;
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must confirm. Confirming reloads the audit, and
     * the screen re-renders from the new status.
     */
    @Override
    public void postPhotoSuccese() {

        LeaderTextDialog.with(this)
                .title("提交成功")
                .message("我们将在3个工作日内完成审核谢谢！")
                .cancelable(false)
                .onYes(new LeaderTextDialog.OnEditDialogClickListener() {
                    @Override
                    public void onEditDialog(String input) {
                        mPresente.getShopAudit();
                    }
                })
                .show();

    }

    /**
     * Shows a single-image list starting at index 0, with drag-to-close, a 300 ms zoom transition
     * and no download button.
     */
    private void IntentBigImage(String imagePath) {
        List<String> images = new ArrayList<>();
        images.clear();
        images.add(imagePath);
        ImagePreview.getInstance()
                .setContext(LeaderOpenShopActivity.this)
                .setIndex(0)
                .setImageList(images)
                .setEnableDragClose(true)
                .setZoomTransitionDuration(300)
                .setShowDownButton(false)
                .start();

    }

    /**
     * Requests camera and storage-read permissions together, and any denial produces the toast.
     * When granted, a selection dialog opens: position 1 captures a photo into PicSaveFilePath,
     * and position 2 picks one gallery image, excluding GIFs. Both paths feed initImage with the
     * same image view and delete icon, and these identify the slot. Any other position does
     * nothing and leaves the dialog open.
     */
    private void SelectImage(ImageView imageView, ImageView imageDelect) {
        rxPermissions
                .request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {

                        selectDialog = new SelectDialog(new SelectDialog.SelectCallBack() {

                            @Override
                            public void oncallback(int position) {
                                switch (position) {
                                    case 1:
                                        ImagePicker.takePhoto(LeaderOpenShopActivity.this, PicSaveFilePath, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                initImage(imageView, imageDelect, items);
                                            }
                                        });
                                        // The dialog is dismissed right after launching the
                                        // camera. The result arrives later through the listener.
                                        selectDialog.dismiss();
                                        break;
                                    case 2:
                                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                                .showCamera(false)//不显示拍照按钮
                                                .setMaxCount(1)//最大选择图片数量
                                                .setColumnCount(4)//列数
                                                .mimeTypes(MimeType.ofImage())//只显示图片
                                                .filterMimeTypes(MimeType.GIF)//过滤gif格式
                                                .pick(LeaderOpenShopActivity.this, new OnImagePickCompleteListener() {
                                                    @Override
                                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                        initImage(imageView, imageDelect, items);
                                                    }
                                                });
                                        // Dismissed after launching the gallery picker, as with
                                        // the camera branch.
                                        selectDialog.dismiss();
                                        break;
                                }


                            }

                        });
                        selectDialog.show(getSupportFragmentManager(), "selectDialog");

                    } else {
                        /*若有多个权限，只要权限组内有其中一个权限被拒绝，granted值就是false*/
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                    }
                });
    }


    /**
     * Ignores a null or empty list. Compresses the picked files with Luban off the main thread,
     * then back on the main thread shows each result and uploads it to the matching slot. Any
     * failure in compression or handling shows a retry toast.
     */
    final void initImage(ImageView imageView, ImageView imageDelect, ArrayList<ImageItem> items) {
        if (items != null && items.size() > 0) {

            List<String> paths = new ArrayList<>();
            for (ImageItem item : items) {
                paths.add(item.getVideoImageUri());
            }
            // observeOn(Schedulers.io()) makes the blocking Luban get() run on an IO thread, and
            // the second observeOn returns to the main thread for the view updates.
            Flowable.just(paths)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(getContext()).load(list).get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(list -> {
                        if (list != null && list.size() > 0) {
                            // The gallery picker allows one image, so this usually runs once. With
                            // several files, each is uploaded and the last one wins on the view
                            // and the stored URL.
                            for (int i = 0; i < list.size(); i++) {
                                // Wrapping the compressed file path in an ImageItem yields the URI
                                // form that Glide loads and the presenter uploads.
                                ImageItem itemNew = new ImageItem();
                                itemNew.setPath(list.get(i).getAbsolutePath());

                                Glide.with(getContext()).load(itemNew.getVideoImageUri()).into(imageView);
                                imageDelect.setVisibility(View.VISIBLE);

                                // The slot is chosen by reference identity of the delete view
                                // passed in: the licence view maps to slot 0 and the facade view
                                // to slot 1. Type 1 makes the next tap preview instead of picking.
                                if (businesslicenseImageDelect == imageDelect) {
                                    businesslicenseImagetype = 1;
                                    businesslicenseurl = itemNew.getVideoImageUri();
                                    mPresente.upload(itemNew.getVideoImageUri(), 0);

                                } else if (shopfacadeImageDelect == imageDelect) {
                                    shopfacadeImagetype = 1;
                                    shopfacadeurl = itemNew.getVideoImageUri();
                                    mPresente.upload(itemNew.getVideoImageUri(), 1);
                                }

                            }
                        }
                    }, throwable -> ToastUtils.showLong("图片处理失败，请重试"));
        }
    }


}
