/*
 * Shows a merchant's shop verification screen: it asks MerchantAuditPresenter for the current
 * audit and labels the business licence and shop front documents as rejected, under review or
 * passed. The fields type3/type4, url3/url4 and needImage1-5 hold per-slot state that the audit
 * callback, the click handler and the image pipeline all read and write. A tap on an empty slot
 * asks for permissions, offers camera or gallery, compresses the chosen file with Luban and
 * uploads it through the presenter. A tap on a filled slot opens a full-screen preview. Submitting
 * passes the needImage flags to the presenter, and a successful post runs initView again, which
 * fetches the audit again.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.Manifest;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAuditContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAuditPresenter;
import com.zalnovio.cbds.module.merchant.presentation.dialog.SelectDialog;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantAuditBean;
import com.zalnovio.cdbs.domain.bean.response.user.UserInfo;
import com.zalnovio.libs.common.activity.CBBaseActivity;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import icepick.State;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Registered under this ARouter path; the generated syringe reads a UserInfo extra named
 * "userInfo" into the autowired field below.
 */
@Route(path = "/merchant/authentication")
public class AuthenticationActivity extends CBBaseActivity implements MerchantAuditContract.View {


    /**
     * Bound by ButterKnife in onCreate; item group 2 holds the licence status labels and group 3
     * the shop front labels, which pair with type3 and type4.
     */
    @BindView(R.id.tv_authentication_tisi)
    TextView tvAuthenticationTisi;
    @BindView(R.id.authentication_item_text)
    TextView authenticationItemText;
    @BindView(R.id.authentication_item_tisi)
    TextView authenticationItemTisi;
    @BindView(R.id.authentication_item)
    ConstraintLayout authenticationItem;
    @BindView(R.id.authentication_item_text2)
    TextView authenticationItemText2;
    @BindView(R.id.authentication_item_name2)
    TextView authenticationItemName2;
    @BindView(R.id.authentication_item_tisi2)
    TextView authenticationItemTisi2;
    @BindView(R.id.authentication_item2)
    ConstraintLayout authenticationItem2;
    @BindView(R.id.authentication_shopfacade_image)
    ImageView authenticationShopfacadeImage;
    /**
     * Delete buttons become visible when the server rejected that document or after a new image is
     * picked, and tapping one clears its slot.
     */
    @BindView(R.id.authentication_businesslicense_image_delect)
    ImageView authenticationBusinesslicenseImageDelect;
    @BindView(R.id.authentication_front_image)
    ImageView authenticationFrontImage;
    @BindView(R.id.authentication_front_image_delect)
    ImageView authenticationFrontImageDelect;
    @BindView(R.id.authentication_back_image)
    ImageView authenticationBackImage;
    @BindView(R.id.authentication_back_image_delect)
    ImageView authenticationBackImageDelect;
    @BindView(R.id.authentication_item_image_layout)
    LinearLayout authenticationItemImageLayout;
    @BindView(R.id.authentication_item_name3)
    TextView authenticationItemName3;
    @BindView(R.id.authentication_item_text3)
    TextView authenticationItemText3;
    @BindView(R.id.authentication_item_tisi3)
    TextView authenticationItemTisi3;
    @BindView(R.id.authentication_item3)
    ConstraintLayout authenticationItem3;
    @BindView(R.id.authentication_item_name4)
    TextView authenticationItemName4;
    @BindView(R.id.authentication_item_text4)
    TextView authenticationItemText4;
    @BindView(R.id.authentication_item_tisi4)
    TextView authenticationItemTisi4;
    @BindView(R.id.authentication_item4)
    ConstraintLayout authenticationItem4;
    @BindView(R.id.authentication_publish_layout)
    LinearLayout authenticationPublishLayout;
    @BindView(R.id.authentication_publish_btn)
    TextView authenticationPublishBtn;
    @BindView(R.id.authentication_shopfacade_image_delect)
    ImageView authenticationShopfacadeImageDelect;
    @BindView(R.id.authentication_businesslicense_image)
    ImageView authenticationBusinesslicenseImage;
    @BindView(R.id.authentication_shopInside_image)
    ImageView authenticationShopInsideImage;
    @BindView(R.id.authentication_shopInside_image_delect)
    ImageView authenticationShopInsideImageDelect;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Created in onCreate and used by SelectImage to request permissions before the picker opens.
     */
    private RxPermissions rxPermissions;
    /**
     * Kept as a field so the dialog callback can dismiss the dialog after it launches the picker.
     */
    SelectDialog selectDialog;
    /**
     * Licence slot state: 0 means empty, so a tap opens the picker; 1 (rejected or newly picked)
     * and 2 (under review or passed) make a tap open the preview instead.
     */
    private int type3;
    private int type4 = 0;
    /**
     * Server link or local compressed path of the licence image, used by the preview; null makes
     * the audit callback show the add placeholder.
     */
    private String url3;
    /**
     * Same role for the shop front image; the first audit result overwrites it.
     */
    private String url4 = "";
    /**
     * Flags handed to the presenter on submit. Status 0 sets all five; other statuses change only
     * flags 3 and 4, so flags 1, 2 and 5 keep their values (false, false and true on a fresh
     * screen).
     */
    private boolean needImage1;
    private boolean needImage2;
    private boolean needImage3;
    private boolean needImage4;
    private boolean needImage5 = true;
    /**
     * Folder for camera shots, named CAMERA under the external storage root, with a trailing
     * separator; passed to ImagePicker.takePhoto.
     */
    String PicSaveFilePath = Environment.getExternalStorageDirectory().toString() + File.separator + "CAMERA" + File.separator;
    /**
     * Filled from the route extra and kept across recreation by Icepick; it may be null, and
     * initView then shows an empty name.
     */
    @Autowired
    @State
    UserInfo userInfo;
    /**
     * Created in onCreate with this activity as its view; it must exist before initView runs,
     * because initView calls it right away.
     */
    MerchantAuditPresenter merchantAuditPresenter;
    @BindView(R.id.tv_auth_sumbit)
    TextView tvAuthSumbit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Binding has to follow setContentView so the @BindView ids resolve against the inflated
        // layout.
        ButterKnife.bind(this);
        TextView tvCommToolbarTitle = findViewById(R.id.tvCommToolbarTitle);
        // The shared toolbar's back area behaves like the system back button.
        findViewById(R.id.rlCommToolbarBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        tvCommToolbarTitle.setText("店铺认证");
        // The presenter and the permission helper are built before initView because initView calls
        // the presenter at once.
        merchantAuditPresenter = new MerchantAuditPresenter(this);
        rxPermissions = new RxPermissions(this);
        initView();
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    /**
     * Resets the header and requests the audit; the answer arrives in getAuditDataSuccese.
     * postPhotoSuccese also runs this, so the screen redraws after a submit.
     */
    private void initView() {
        tvStatus.setTextColor(getResources().getColor(R.color.color_FFF08B));
        // The submit text stays hidden; submitting goes through the publish button.
        tvAuthSumbit.setVisibility(View.GONE);
        merchantAuditPresenter.getShopAudit();
        // The head image loads only when there is a non-empty link, with map_boy as placeholder
        // and error image; otherwise ivHead is left untouched.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadImage())) {
            GlideImageLoader.loadHead(getContext(), ivHead, userInfo.getHeadImage(), R.mipmap.map_boy, R.mipmap.map_boy, true);
        }
        tvName.setText(userInfo != null ? userInfo.getNickName() : "");
        // Hidden until an audit with a status other than 0 shows it again.
        authenticationItemText.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void postPhotoSuccese() {
        initView();
    }

    @Override
    public void getAuditDataSuccese(MechantAuditBean mechantAuditBean) {
        // A null audit leaves the screen unchanged.
        if (mechantAuditBean == null) {
            return;
        }
        tvPushTime.setVisibility(View.VISIBLE);
        tvPushTime.setText("提交时间 : " + DateUtil.cgetEventDisplayDate(mechantAuditBean.getTime()));
        // The nested document parts are read without null checks, so the response must include
        // each of them.
        url3 = mechantAuditBean.getBusinessLicense().getLink();
        url4 = mechantAuditBean.getShopFacade().getLink();
        // For example, status 2 shows the submit layout and status 1 hides it; only 0 and 2 allow
        // a submit.
        authenticationPublishLayout.setVisibility(mechantAuditBean.getStatus() == 0 || mechantAuditBean.getStatus() == 2 ? View.VISIBLE : View.GONE);
        authenticationItemText.setVisibility(mechantAuditBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
        authenticationItemText2.setVisibility(mechantAuditBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
        authenticationItemText3.setVisibility(mechantAuditBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
        authenticationItemText4.setVisibility(mechantAuditBean.getStatus() == 0 ? View.GONE : View.VISIBLE);
        // A null link falls back to the add placeholder; Glide accepts either the resource id or
        // the string.
        Glide.with(getContext()).load(url3 == null ? R.mipmap.merchant_add : url3).into(authenticationBusinesslicenseImage);
        Glide.with(getContext()).load(url4 == null ? R.mipmap.merchant_add : url4).into(authenticationShopfacadeImage);
        // A delete button shows when its document's result is 0; status 0 below hides them all
        // again.
        authenticationBackImageDelect.setVisibility(mechantAuditBean.getIdCardBack().getResult() == 0 ? View.VISIBLE : View.GONE);
        authenticationFrontImageDelect.setVisibility(mechantAuditBean.getIdCardFront().getResult() == 0 ? View.VISIBLE : View.GONE);
        authenticationBusinesslicenseImageDelect.setVisibility(mechantAuditBean.getBusinessLicense().getResult() == 0 ? View.VISIBLE : View.GONE);
        authenticationShopfacadeImageDelect.setVisibility(mechantAuditBean.getShopFacade().getResult() == 0 ? View.VISIBLE : View.GONE);
        authenticationShopInsideImageDelect.setVisibility(mechantAuditBean.getShopInside().getResult() == 0 ? View.VISIBLE : View.GONE);
        if (mechantAuditBean.getStatus() == 1 || mechantAuditBean.getStatus() == 2) {
            tvStatus.setText("" + mechantAuditBean.getRemark());
            // Hands the current server links to the presenter at indexes 0 and 1, the same indexes
            // initImage uses when it uploads the licence and the shop front.
            merchantAuditPresenter.putImage(0, url3);
            merchantAuditPresenter.putImage(1, url4);
            // Result 0: a tap previews, the visible delete button lets the user clear the slot,
            // and needImage3 is set for the next submit.
            if (mechantAuditBean.getBusinessLicense().getResult() == 0) {
                type3 = 1;//不通过
                needImage3 = true;
                authenticationItemText2.setText("(不通过)");
                authenticationItemTisi2.setVisibility(View.VISIBLE);
                authenticationItemTisi2.setText(mechantAuditBean.getBusinessLicense().getDetail() + "");
                authenticationItemText2.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (mechantAuditBean.getBusinessLicense().getResult() == -1) {
                type3 = 2;//审核中
                needImage3 = false;
                authenticationItemText2.setText("(审核中)");
                authenticationItemTisi2.setVisibility(View.GONE);
                authenticationItemText2.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                type3 = 2;//通过
                needImage3 = false;
                authenticationItemTisi2.setVisibility(View.GONE);
                authenticationItemText2.setText("(已通过)");
                authenticationItemText2.setTextColor(getResources().getColor(R.color.color_pass));
            }
            // Same three cases for the shop front, using type4, needImage4 and the group 3 labels.
            if (mechantAuditBean.getShopFacade().getResult() == 0) {
                type4 = 1;//不通过
                needImage4 = true;
                authenticationItemText3.setText("(不通过)");
                authenticationItemTisi3.setVisibility(View.VISIBLE);
                authenticationItemTisi3.setText(mechantAuditBean.getShopFacade().getDetail() + "");
                authenticationItemText3.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (mechantAuditBean.getShopFacade().getResult() == -1) {
                type4 = 2;
                needImage4 = false;
                authenticationItemTisi3.setVisibility(View.GONE);
                authenticationItemText3.setText("(审核中)");
                authenticationItemText3.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else {
                type4 = 2;//通过
                needImage4 = false;
                authenticationItemTisi3.setVisibility(View.GONE);
                authenticationItemText3.setText("(已通过)");
                authenticationItemText3.setTextColor(getResources().getColor(R.color.color_pass));
            }
        } else if (mechantAuditBean.getStatus() == 0) {
            tvStatus.setText("" + mechantAuditBean.getRemark());

            tvAuthenticationTisi.setText("请提交以下材料：");
            needImage1 = true;
            needImage2 = true;
            needImage3 = true;
            needImage4 = true;
            needImage5 = true;

            // These override the visibilities set above from each document's result, so no delete
            // button shows on an empty form.
            authenticationBackImageDelect.setVisibility(View.GONE);
            authenticationFrontImageDelect.setVisibility(View.GONE);
            authenticationBusinesslicenseImageDelect.setVisibility(View.GONE);
            authenticationShopfacadeImageDelect.setVisibility(View.GONE);
            authenticationShopInsideImageDelect.setVisibility(View.GONE);
        } else if (mechantAuditBean.getStatus() == 3) {
            tvStatus.setText("" + mechantAuditBean.getRemark());
            tvAuthenticationTisi.setText("已提交材料：");
            if (mechantAuditBean.getBusinessLicense().getResult() == 1) {
                type3 = 2;
                needImage3 = false;
                authenticationItemTisi2.setVisibility(View.GONE);
                authenticationItemText2.setText("(已通过)");
                authenticationItemText2.setTextColor(getResources().getColor(R.color.color_pass));
            }
            if (mechantAuditBean.getShopFacade().getResult() == 1) {
                type4 = 2;
                needImage4 = false;
                authenticationItemTisi3.setVisibility(View.GONE);
                authenticationItemText3.setText("(已通过)");
                authenticationItemText3.setTextColor(getResources().getColor(R.color.color_pass));
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @OnClick({R.id.authentication_businesslicense_image, R.id.authentication_businesslicense_image_delect, R.id.authentication_shopInside_image, R.id.authentication_shopInside_image_delect, R.id.authentication_shopfacade_image, R.id.authentication_shopfacade_image_delect, R.id.authentication_front_image, R.id.authentication_front_image_delect, R.id.authentication_back_image, R.id.authentication_back_image_delect, R.id.authentication_publish_btn})
    public void onViewClicked(View view) {
        // Image taps open the picker when the slot type is 0 and the preview otherwise. Delete
        // taps reset the slot to 0, restore the placeholder and tell the presenter to drop path 2
        // (licence) or 3 (shop front).
        switch (view.getId()) {
            case R.id.authentication_businesslicense_image:
                // For example, after a rejection type3 is 1, so a tap previews; a tap on delete
                // sets it to 0, and the next tap opens the picker.
                if (type3 == 0) {
                    SelectImage(authenticationBusinesslicenseImage, authenticationBusinesslicenseImageDelect);
                } else {
                    IntentBigImage(authenticationBackImage, url3);
                }
                break;
            case R.id.authentication_businesslicense_image_delect:
                type3 = 0;
                Glide.with(getContext()).load(R.mipmap.merchant_add).into(authenticationBusinesslicenseImage);
                authenticationBusinesslicenseImageDelect.setVisibility(View.GONE);
                merchantAuditPresenter.delectPath(2);
                break;
            case R.id.authentication_shopfacade_image:
                if (type4 == 0) {
                    SelectImage(authenticationShopfacadeImage, authenticationShopfacadeImageDelect);
                } else {
                    IntentBigImage(authenticationBackImage, url4);
                }
                break;
            case R.id.authentication_shopfacade_image_delect:
                type4 = 0;
                Glide.with(getContext()).load(R.mipmap.merchant_add).into(authenticationShopfacadeImage);
                authenticationShopfacadeImageDelect.setVisibility(View.GONE);
                merchantAuditPresenter.delectPath(3);
                break;
            case R.id.authentication_publish_btn:
                // Submits with the flags built by the audit callback.
                merchantAuditPresenter.postShopPhoto(needImage1, needImage2, needImage3, needImage4, needImage5);
                break;
        }
    }

    /**
     * Opens a one-image full-screen preview at index 0 with drag-to-close, a 300 ms zoom and no
     * download button; a null or empty path does nothing.
     */
    private void IntentBigImage(ImageView view, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ImagePreview.getInstance()
                .setContext(this)
                .setIndex(0)
                .setImage(path)
                .setEnableDragClose(true)
                .setZoomTransitionDuration(300)
                .setShowDownButton(false)
                .start();
    }

    /**
     * Requests camera and storage read access, then shows SelectDialog. Choice 1 takes a photo
     * saved under PicSaveFilePath; choice 2 opens the gallery for a single non-GIF image. Either
     * result goes to initImage with the same two views, which tell it which slot to fill.
     */
    private void SelectImage(ImageView ImageView3, ImageView ImageViewDelect) {
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        selectDialog = new SelectDialog(new SelectDialog.SelectCallBack() {
                            @Override
                            public void oncallback(int i) {
                                switch (i) {
                                    case 1:
                                        ImagePicker.takePhoto(AuthenticationActivity.this, PicSaveFilePath, new OnImagePickCompleteListener() {
                                            @Override
                                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                initImage(ImageView3, ImageViewDelect, items);
                                            }
                                        });
                                        // The dialog closes right after the picker launches; the
                                        // picked images arrive later through the listener.
                                        selectDialog.dismiss();
                                        break;
                                    case 2:
                                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                                .showCamera(false)
                                                .setMaxCount(1)//设置最大选择图片数目
                                                .setColumnCount(4)//展示的列数
                                                .mimeTypes(MimeType.ofImage())//只展示图片
                                                .filterMimeTypes(MimeType.GIF)//过滤掉gif格式的图片
                                                .pick(AuthenticationActivity.this, new OnImagePickCompleteListener() {
                                                    @Override
                                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                        initImage(ImageView3, ImageViewDelect, items);
                                                    }
                                                });
                                        selectDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        selectDialog.show(getSupportFragmentManager(), "selectDialog");

                    } else {
                        // On denial nothing opens; the toast points the user to system settings.
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                    }
                });
    }

    /**
     * Compresses the picked images with Luban off the main thread, then on the main thread shows
     * each result, reveals its delete button and uploads it. The slot is found by comparing
     * delete-view identity: the licence uploads at index 0 and the shop front at index 1. The slot
     * type becomes 1, so the next tap previews. Null or empty input does nothing.
     */
    final void initImage(ImageView ImageView3, ImageView ImageViewDelect, ArrayList<ImageItem> items) {
        if (items != null && items.size() > 0) {
            List<String> mSelected = new ArrayList<>();
            for (ImageItem item : items) {
                // Each item's getVideoImageUri value is what Luban compresses.
                mSelected.add(item.getVideoImageUri());
            }
            Flowable.just(mSelected)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(List<String> list) throws Exception {
                            return Luban.with(getContext()).load(list).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(List<File> files) throws Exception {
                            // If compression yields no files, the slot and its state stay as they
                            // were.
                            if (files == null || files.size() <= 0) {
                                return;
                            }
                            // The gallery caps picks at one, so usually one file arrives; with
                            // more, each later file overwrites the view and url and is uploaded to
                            // the same index.
                            for (int i = 0; i < files.size(); i++) {
                                ImageItem item = new ImageItem();
                                item.setPath(files.get(i).getAbsolutePath());
                                Glide.with(getContext()).load(item.getVideoImageUri()).into(ImageView3);
                                ImageViewDelect.setVisibility(View.VISIBLE);
                                // Reference equality against the bound delete views decides which
                                // slot's state and upload index apply.
                                if (authenticationBusinesslicenseImageDelect == ImageViewDelect) {
                                    type3 = 1;
                                    url3 = item.getVideoImageUri();
                                    merchantAuditPresenter.upload(item.getVideoImageUri(), 0);
                                } else if (authenticationShopfacadeImageDelect == ImageViewDelect) {
                                    type4 = 1;
                                    url4 = item.getVideoImageUri();
                                    merchantAuditPresenter.upload(item.getVideoImageUri(), 1);
                                }
                            }

                        }
                    }, throwable -> ToastUtils.showLong("图片处理失败，请重试"));
        }
    }

}
