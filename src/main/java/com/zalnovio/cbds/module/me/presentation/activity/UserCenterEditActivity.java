/*
 * Shows and edits the user's profile: avatar, nickname, invite-code ID, sex and birthday. onCreate
 * inflates the layout, binds the views, builds a UserCenterPresenter and asks it for the user
 * info; the UserCenterContract.View callbacks setUserCenterInfo and UpdateSuccess both dismiss the
 * loading indicator. Taps on the bound rows go to onViewClicked, which opens an edit dialog, a
 * list dialog, a date picker or a permission-gated image picker. Each path updates the on-screen
 * value right away and then hands the new value to the presenter.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.UserCenterContract;
import com.zalnovio.cbds.module.me.mvp.UserCenterPresenter;
import com.zalnovio.cbds.utils.DateUtil;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.cdbs.domain.bean.response.user.UserCenterInfo;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.dialog.EditDialog;
import com.zalnovio.libs.widgets.dialog.ListDialog;
import com.zalnovio.libs.widgets.other.image.CircleImageView;
import com.zalnovio.libs.widgets.pickerview.builder.TimePickerBuilder;
import com.zalnovio.libs.widgets.pickerview.listener.OnTimeSelectListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path rather
 * than by class.
 */
@Route(path = "/me_my_invite/edit")
public class UserCenterEditActivity extends CBBaseTitleBackActivity implements UserCenterContract.View {
    @BindView(R.id.usercenter_iv_head)
    CircleImageView usercenterIvHead;
    @BindView(R.id.usercenter_tv_name)
    TextView usercenterTvName;
    @BindView(R.id.usercenter_tv_id)
    TextView usercenterTvId;
    @BindView(R.id.usercenter_item)
    RelativeLayout usercenterItem;
    @BindView(R.id.bindphone_item)
    LinearLayout usercenterItem2;
    @BindView(R.id.tv_nickename)
    SuperTextView mItemName;
    @BindView(R.id.tv_sex)
    SuperTextView mItemSex;
    @BindView(R.id.tv_bir)
    SuperTextView mItemBirthday;
    /**
     * Created in onCreate before the first request; every edit path sends its new value through
     * it.
     */
    UserCenterPresenter mPresenter;
    //申请相机权限 储存空间
    private RxPermissions rxPermissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the views up inside it
        // and also wires the row click listeners to onViewClicked.
        setContentView(R.layout.me_layout_usercenter_edit);
        ButterKnife.bind(this);
        inflateBaseView();
        setTitleTxt(R.string.user_info);
        // The presenter is built before requestUserInfo and before any click can reach
        // onViewClicked, because both of them call it.
        mPresenter = new UserCenterPresenter(this);
        rxPermissions = new RxPermissions(this);
        //初始化用户中心数据
        mPresenter.requestUserInfo();
    }

    /**
     * Fills the header and the rows from the fetched info. A null nickname shows the fallback
     * label in both places, while a null invite code still formats and prints the text null after
     * the prefix. Sex and birthday are shown as given, with no fallback.
     */
    @Override
    public void setUserCenterInfo(UserCenterInfo info) {
        dismissLoading();
        Glide.with(this).load(info.getHeadImage()).into(usercenterIvHead);
        usercenterTvName.setText((info.getNickName() != null) ? info.getNickName() : "匿名用户");
        usercenterTvId.setText(String.format("ID：%s", info.getInviteCode()));
        mItemName.setRightString(info.getNickName() != null ? info.getNickName() : "匿名用户");
        mItemSex.setRightString(info.getSexStr());
        mItemBirthday.setRightString(info.getBirthday());

    }

    /**
     * Only clears the loading indicator; the screen already shows the new value, because each edit
     * path updates its row before calling the presenter.
     */
    @Override
    public void UpdateSuccess() {
        dismissLoading();
    }

    /**
     * One handler serves all five bound ids listed in the annotation, and each case below matches
     * one of them.
     */
    @OnClick({R.id.tv_nickename, R.id.bindphone_item, R.id.tv_sex, R.id.tv_bir, R.id.usercenter_item})
    public void onViewClicked(View view) {
        boolean sex;
        switch (view.getId()) {
            case R.id.tv_nickename:
                //修改昵称
                EditDialog.with(getContext())
                        .message(mItemName.getRightString())
                        .onYes(new EditDialog.OnEditDialogClickListener() {
                            @Override
                            public void onEditDialog(String nickname) {
                                // A null result leaves everything unchanged; any non-null string,
                                // even an empty one, is shown and sent.
                                if (nickname != null) {
                                    mItemName.setRightString(nickname);
                                    // The header text is set through post, so it changes from the
                                    // view's message queue after this callback returns, while the
                                    // row changes at once.
                                    usercenterTvName.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            usercenterTvName.setText(nickname);
                                        }
                                    });
                                    // The presenter is called only after both labels have been
                                    // updated locally.
                                    mPresenter.updatenickName(nickname);
                                }
                            }
                        }).show();
                break;
            case R.id.tv_sex:
                //修改性别
                sex = !"男".equals(mItemSex.getRightString());
                // sex is false only when the row reads exactly the first option, so the list opens
                // on position 0 for that value; any other text, including an empty one, opens on
                // position 1.
                ListDialog.with(getContext())
                        .cancelable(true)
                        .title("选择性别")
                        .noBtn()
                        .datas("男", "女")
                        .currSelectPos(sex ? 1 : 0)
                        .listener(new ListDialog.OnItemSelectedListener() {
                            @Override
                            public void onSelect(String item, int position) {
                                // The chosen label itself, not its position, is both displayed and
                                // sent to the presenter.
                                mItemSex.setRightString(item);
                                mPresenter.updateSexStr(item);
                            }
                        })
                        .show();
                break;
            case R.id.tv_bir:
                //修改生日
                Calendar startDate = Calendar.getInstance();
                // The earliest day that can be picked is 1 January 1900; set(y, m, d) leaves the
                // time fields as getInstance gave them.
                startDate.set(1900, Calendar.JANUARY, 1);

                Calendar endDate = Calendar.getInstance();
                // Setting today's year, month and day again leaves endDate equal to now, so the
                // latest day that can be picked is today.
                endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
                TimePickerBuilder builder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The same formatted string is shown and sent, so the row matches what the
                        // presenter receives.
                        mItemBirthday.setRightString(DateUtil.birthdaytime(date));
                        mPresenter.updateBirthday(DateUtil.birthdaytime(date));
                    }
                });
                // The flags show the year, month and day wheels and hide hour, minute and second,
                // and the labels line up with those six wheels. The picker opens on today rather
                // than on the stored birthday.
                builder.setType(new boolean[]{true, true, true, false, false, false})
                        .setTitleText("")
                        .setSubCalSize(14)
                        .setRangDate(startDate, endDate)
                        .setCancelColor(getResources().getColor(R.color.colorAccent))
                        .setSubmitColor(getResources().getColor(R.color.colorAccent))
                        .setLabel("年", "月", "日", "", "", "")
                        .isCenterLabel(false)
                        .isDialog(false)
                        .setDate(Calendar.getInstance())
                        .build()
                        .show();
                break;
            case R.id.usercenter_item:
                // RxPermissions emits one boolean for the pair, true only if both camera and
                // storage read are granted; refusing either one shows a toast and opens nothing.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(granted -> {
                    if (granted) {
                        // Opens the picker with a camera entry and images only, minus GIF,
                        // followed by a square 1:1 crop with a minimum crop margin of 50; the
                        // cropped file is not saved to DCIM.
                        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                                .showCamera(true)
                                .mimeTypes(MimeType.ofImage())
                                .filterMimeTypes(MimeType.GIF)//设置需要过滤掉的资源类型
                                .cropSaveInDCIM(false)
                                .setCropRatio(1, 1)
                                .cropRectMinMargin(50).crop(this, new OnImagePickCompleteListener() {
                            @Override
                            public void onImagePickComplete(ArrayList<ImageItem> items) {
                                // Null or empty results are ignored, and otherwise only the first
                                // item is used: loading is shown, the avatar is previewed from
                                // that item's URI, and the same URI is passed to upload.
                                if (items != null && items.size() > 0) {
                                    showLoading();
                                    Glide.with(UserCenterEditActivity.this).load(items.get(0).getVideoImageUri()).into(usercenterIvHead);
                                    mPresenter.upload(items.get(0).getVideoImageUri());
                                }
                            }
                        });
                    } else {
                        // Shown when the combined request was denied; the user has to enable the
                        // permission in system settings and tap again.
                        ToastUtils.showLong("您已拒绝该权限，前往设置打开拍照权限后再试！");
                    }
                });
        }
    }
}
