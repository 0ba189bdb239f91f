/*
 * Screen behind route "/mall/earn" that promotes one product: it asks the presenter for promotion
 * info on itemId, shows the earnings, prices, coupon and editable share text, and lets the user
 * pick pictures to share or save. The presenter owns the share-target, copy-target and picture
 * lists, and the three adapters display those same lists. Toggling a PicData's select flag
 * therefore changes what the share and save paths read back through getSelectPics. PicAdapter's
 * Glide loads cache a Bitmap on each PicData. Sharing and saving use those cached bitmaps, and can
 * swap the first one for a snapshot of the share layout with a QR code of the share URL.
 */
package com.zalnovio.cbds.module.mall.presentation.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.mall.mvp.PromotionProfitContract;
import com.zalnovio.cbds.module.mall.mvp.PromotionProfitPresenter;
import com.zalnovio.cbds.module.mall.presentation.widget.CenterDialog;
import com.zalnovio.cbds.module.mall.presentation.widget.RoundBackgroundColorSpan;
import com.zalnovio.cdbs.domain.bean.response.mall.MallPromotionProfit;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.ClipBoardUtils;
import com.zalnovio.libs.util.QRCodeUtil;
import com.zalnovio.libs.util.ShareUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

@Route(path = "/mall/earn")
public class PromotionProfitActivity extends CBBaseTitleBackActivity implements PromotionProfitContract.View {

    @BindView(R.id.rc_share_out)
    RecyclerView rcShareOut;
    @BindView(R.id.rc_pic)
    RecyclerView rcPic;
    @BindView(R.id.tv_profit)
    TextView tvProfit;
    @BindView(R.id.tv_label_title)
    TextView tvLabelTitle;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_generate_code)
    TextView tvGenerateCode;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.rl_share_generate_image)
    RelativeLayout rlShareGenerateImage;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.et_edit)
    EditText etEdit;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @BindView(R.id.tv_chose_num)
    TextView tvChoseNum;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;
    @BindView(R.id.tv_edit_title)
    TextView tvEditTitle;
    @BindView(R.id.tv_now_price)
    TextView tvNowPrice;
    @BindView(R.id.iv_share_pic)
    ImageView ivSharePic;

    /**
     * The product id comes from the route extra (ARouter) and is kept across recreation (Icepick).
     * onCreate passes it to reqPromotionInfo.
     */
    @Autowired
    @State
    long itemId;

    private PromotionProfitPresenter mPresenter;
    private ShareAdapter mShareAdapter;
    private PicAdapter mPicAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mall_activity_promotion_profit);

        ButterKnife.bind(this);

        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt("分享赚");

        // The presenter must exist before the adapters are built below, because each adapter's
        // no-arg constructor reads one of mPresenter's lists.
        mPresenter = new PromotionProfitPresenter(this);

        rcShareOut.setLayoutManager(new GridLayoutManager(this, 2));
        mShareAdapter = new ShareAdapter();
        rcShareOut.setAdapter(mShareAdapter);

        rcPic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPicAdapter = new PicAdapter();
        rcPic.setAdapter(mPicAdapter);

        // The results arrive in promotionProfitGet, which refreshes the text views and the picture
        // grid.
        mPresenter.reqPromotionInfo(itemId);

        mShareAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The ShareData is looked up on the main thread before the worker starts, so the
            // worker only uses this captured object.
            PromotionProfitPresenter.ShareData shareData = mPresenter.getShareDatas().get(position);
            //分享
            new Thread(() -> {
                // getSelectBitmaps waits on a latch for work posted to the UI thread, so it runs
                // here on a separate thread.
                List<Bitmap> bitmaps = getSelectBitmaps();
                // A null result means nothing is selected, and a toast was already shown. An empty
                // list means that no selected picture has a loaded bitmap yet.
                if (bitmaps == null || bitmaps.size() == 0) return;
                showLoading();
                ShareUtils.multiImgShare(shareData.shareType, this, bitmaps, new ShareUtils.OnShareListener() {
                    @Override
                    public void shareSuccess() {
                        dismissLoading();
                    }

                    @Override
                    public void shareFailed() {
                        dismissLoading();
                    }

                    @Override
                    public void shareCanceled() {
                        dismissLoading();
                    }

                    @Override
                    public void onLinkCopy() {

                    }
                });
            }).start();
        });

        // Flipping select changes the presenter's selected set. chooseNum then recounts it, and
        // notifyItemChanged rebinds the cell so its check mark follows the flag.
        mPicAdapter.setOnItemClickListener((adapter, view, position) -> {
            PromotionProfitPresenter.PicData picData = mPresenter.getPics().get(position);
            picData.select = !picData.select;
            chooseNum();
            adapter.notifyItemChanged(position);
        });

        // While a finger is down, the parent is told not to intercept, so the multi-line edit text
        // can scroll its own content. ACTION_UP hands interception back. Returning false lets the
        // EditText handle the touch as usual.
        etEdit.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This clears any loading indicator still showing when the user comes back, for example
        // after a share flow that ended without calling back.
        dismissLoading();
    }

    /**
     * 获取已经选中的图片
     */
    private ArrayList<Uri> getSelectUris() {
        if (mPresenter.getSelectPics().size() <= 0) {
            ToastUtils.showLong("请选择图片");
            return null;
        }
        ArrayList<Uri> uriArray = new ArrayList<>();
        for (int i = 0; i < mPresenter.getSelectPics().size(); i++) {
            // Only index 0 can become the QR composite. The other selected pictures are always
            // loaded from their pic source.
            if (i == 0) {
                //生成二维码并加入图片列表
                if (tvGenerateCode.isSelected()) {
                    Bitmap bitmap = QRCodeUtil.createQRCode(mPresenter.getShareUrl(), 400);
                    ivQrcode.setImageBitmap(bitmap);
                    // view2Bitmap renders rlShareGenerateImage after ivQrcode was just given the
                    // new code. insertImage stores that bitmap as a new MediaStore image and
                    // returns its Uri as a string.
                    Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), ImageUtils.view2Bitmap(rlShareGenerateImage), null, null));
                    uriArray.add(uri);
                } else {
                    // Glide delivers the drawable in a callback, so this Uri is added to uriArray
                    // when the load finishes, not necessarily before the method returns.
                    Glide.with(this).load(mPresenter.getSelectPics().get(i).pic).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), ImageUtils.drawable2Bitmap(resource), null, null));
                            uriArray.add(uri);
                        }
                    });
                }
            } else {
                Glide.with(this).load(mPresenter.getSelectPics().get(i).pic).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), ImageUtils.drawable2Bitmap(resource), null, null));
                        uriArray.add(uri);
                    }
                });
            }
        }
        return uriArray;
    }

    /**
     * 获取已经选中的图片
     */
    private List<Bitmap> getSelectBitmaps() {
        if (mPresenter.getSelectPics().size() <= 0) {
            ToastUtils.showLong("请选择图片");
            return null;
        }
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        // With tvGenerateCode selected, index 0 is replaced by a snapshot of rlShareGenerateImage;
        // otherwise each selected picture adds its cached bitmap. A null cached bitmap means the
        // Glide load has not finished, and that picture is skipped. For example, 3 selected
        // pictures with one still loading give a list of 2.
        for (int i = 0; i < mPresenter.getSelectPics().size(); i++) {
            if (i == 0) {
                //生成二维码并加入图片列表
                if (tvGenerateCode.isSelected()) {
                    Bitmap bitmap = QRCodeUtil.createQRCode(mPresenter.getShareUrl(), 400);
                    // This method runs on a worker thread when called from a share click, so the
                    // view updates and the capture are posted to the main thread, and this thread
                    // waits for them.
                    final Bitmap[] composite = new Bitmap[1];
                    CountDownLatch latch = new CountDownLatch(1);
                    runOnUiThread(() -> {
                        ivQrcode.setImageBitmap(bitmap);
                        // The composite shows the first selected picture's cached bitmap. That
                        // bitmap stays null until its Glide load has completed.
                        ivSharePic.setImageBitmap(mPresenter.getSelectPics().get(0).bitmap);
                        composite[0] = ImageUtils.view2Bitmap(rlShareGenerateImage);
                        latch.countDown();
                    });
                    try {
                        // If this thread is interrupted, the wait ends early and the interrupt
                        // flag is set again. composite[0] may still be null then, and nothing is
                        // added for index 0.
                        latch.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    if (composite[0] != null) bitmaps.add(composite[0]);
                } else {
                    if (mPresenter.getSelectPics().get(i).bitmap != null) bitmaps.add(mPresenter.getSelectPics().get(i).bitmap);
                }
            } else {
                if (mPresenter.getSelectPics().get(i).bitmap != null) bitmaps.add(mPresenter.getSelectPics().get(i).bitmap);
            }
        }
        return bitmaps;
    }

    /**
     * The count is read straight from the presenter's selected list. It is redrawn after each
     * toggle and after the promotion data arrives.
     */
    private void chooseNum() {
        // The span covers the count between "已选" and "张". For example, "已选3张" has length 4, so
        // the span [2,3) colors the "3".
        SpannableString spannableString = new SpannableString("已选" + mPresenter.getSelectPics().size() + "张");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF6D22"));
        spannableString.setSpan(colorSpan, 2, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvChoseNum.setText(spannableString);
    }

    @Override
    public void promotionProfitGet(MallPromotionProfit bean) {
        // PicAdapter was built on the list that mPresenter.getPics() returns. notifyDataSetChanged
        // therefore shows whatever that list now holds, without passing new data.
        mPicAdapter.notifyDataSetChanged();

        tvProfit.setText("奖励收益预估:¥" + bean.getEarnAmount());
        tvIntroduce.setText(bean.getIntroText());

        etEdit.setText(bean.getShareText());

        SpannableString spannableString = new SpannableString(bean.getTitle());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLabelTitle.setText(spannableString);

        SpannableString nowPrice = new SpannableString("现价：¥" + bean.getOriPrice());
        // "现价：¥" has four characters, so index 3 is the "¥". For "现价：¥99" (length 6), the span
        // [3,6) strikes through "¥99".
        nowPrice.setSpan(new StrikethroughSpan(), 3, nowPrice.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvNowPrice.setText(nowPrice);

        SpannableString coupon = new SpannableString("券 " + bean.getCouponAmount());
        // Index 0 ("券") gets the rounded badge. [1,length) colors the space and the amount, so "券
        // 5" (length 3) colors indices 1 and 2.
        coupon.setSpan(new RoundBackgroundColorSpan(
                Color.parseColor("#FA5537"), ContextCompat.getColor(this, R.color.white)), 0,
                1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        coupon.setSpan(new ForegroundColorSpan(Color.parseColor("#CB1A12")), 1, coupon.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCoupon.setText(coupon);

        SpannableString spannableString1 = new SpannableString("券后价 ¥" + bean.getCouponAfterPrice());
        // In "券后价 ¥" the space is at index 3, the "¥" at 4 and the price from 5. With "券后价 ¥19.9"
        // (length 9), [0,2) sets "券后" to 12dp, [3,5) sets the space and "¥" to 10dp, and [5,9)
        // sets "19.9" to 18dp.
        spannableString1.setSpan(new AbsoluteSizeSpan(12, true), 0, 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(10, true), 3, 5,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString1.setSpan(new AbsoluteSizeSpan(18, true), 5,
                spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Grey covers [0,2) and red covers index 3 to the end, which matches the size spans above.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#9E9E9E")), 0, 2,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#CB1A12")), 3,
                spannableString1.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvCouponPrice.setText(spannableString1);

        chooseNum();
    }

    @OnClick({R.id.tv_copy, R.id.tv_generate_code, R.id.tv_save})
    public void onViewClicked(View view) {
        // tv_copy opens the copy dialog, tv_generate_code toggles whether index 0 becomes the QR
        // composite, and tv_save writes the selected images to MediaStore.
        switch (view.getId()) {
            case R.id.tv_copy:
                new CenterDialog(this) {

                    @Override
                    protected void initData() {
                        TextView viewById = findViewById(R.id.tv_copy_content);
                        viewById.setText(etEdit.getText().toString());
                        RecyclerView rcCopy = findViewById(R.id.rc_copy);
                        rcCopy.setLayoutManager(new GridLayoutManager(PromotionProfitActivity.this, 2));
                        CopyAdapter copyAdapter = new CopyAdapter();
                        rcCopy.setAdapter(copyAdapter);

                        copyAdapter.setOnItemClickListener((adapter, view, position) -> {
                            // The dialog closes before the target app opens. shareType 1 and 2
                            // open an app, and any other type does nothing. An exception from
                            // ShareUtils becomes a toast asking the user to check that the app is
                            // installed.
                            dismiss();
                            try {
                                PromotionProfitPresenter.CopyData copyData = mPresenter.getCopyDatas().get(position);
                                switch (copyData.shareType) {
                                    case 1: {//微信
                                        ShareUtils.openWeChat(PromotionProfitActivity.this);
                                    }
                                    break;
                                    case 2: {//QQ
                                        ShareUtils.openQQ(PromotionProfitActivity.this);
                                    }
                                    break;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showLong("请检查是否安装应用");
                            }
                        });
                    }

                    @Override
                    protected int getLayoutId() {
                        return R.layout.dialog_promotion_copy;
                    }
                }.show();
                // The text is copied as soon as the dialog is shown, so it is already on the
                // clipboard whichever target the user picks.
                ClipBoardUtils.copyText(etEdit.getText().toString());
                break;
            case R.id.tv_generate_code:
                tvGenerateCode.setSelected(!tvGenerateCode.isSelected());
                break;
            case R.id.tv_save:
                // Here getSelectBitmaps runs on the main thread, where runOnUiThread runs its
                // action inline. The latch is therefore released before await is reached.
                List<Bitmap> bitmaps = getSelectBitmaps();
                if (bitmaps == null || bitmaps.size() == 0) return;
                showLoading();
                // The MediaStore inserts run on a new thread, and each bitmap becomes a separate
                // gallery image. The toast follows the loop once every insert call has returned.
                new Thread(() -> {
                    for (Bitmap bit : bitmaps) {
                        MediaStore.Images.Media.insertImage(getContentResolver(), bit, null, null);
                    }
                    dismissLoading();
                    ToastUtils.showLong("图片已保存");
                }).start();
                break;
        }
    }

    /**
     * setCompoundDrawables uses a drawable's bounds, so the bounds are first set to its minimum
     * size. Only the top slot is filled, and the other three are cleared.
     */
    public void setTextTopDrawable(Context context, TextView view, int drawable) {
        Drawable img_off = ContextCompat.getDrawable(context, drawable);
        img_off.setBounds(0, 0, img_off.getMinimumWidth(), img_off.getMinimumHeight());
        view.setCompoundDrawables(null, img_off, null, null);
    }

    /**
     * This is the grid of share targets, and its positions match mPresenter.getShareDatas(), which
     * the click listener in onCreate indexes. Each cell's root view is itself a TextView, showing
     * the label with its icon above.
     */
    class ShareAdapter extends BaseQuickAdapter<PromotionProfitPresenter.ShareData, BaseViewHolder> {

        public ShareAdapter(int layoutResId, @Nullable List<PromotionProfitPresenter.ShareData> data) {
            super(layoutResId, data);
        }

        public ShareAdapter() {
            this(R.layout.item_web_promotion_share, mPresenter.getShareDatas());
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionProfitPresenter.ShareData item) {
            TextView itemView = (TextView) helper.itemView;
            itemView.setText(item.shareString);
            setTextTopDrawable(mContext, itemView, item.shareDrawable);
        }
    }

    /**
     * This lists the targets in the copy dialog, in the order of mPresenter.getCopyDatas(). The
     * title is tinted for shareType 1 or 2, and other types keep the color the layout gives.
     */
    class CopyAdapter extends BaseQuickAdapter<PromotionProfitPresenter.CopyData, BaseViewHolder> {

        public CopyAdapter(int layoutResId, @Nullable List<PromotionProfitPresenter.CopyData> data) {
            super(layoutResId, data);
        }

        public CopyAdapter() {
            this(R.layout.item_web_promotion_copy, mPresenter.getCopyDatas());
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionProfitPresenter.CopyData item) {
            helper.setImageResource(R.id.iv_copy_image, item.shareDrawable);
            helper.setText(R.id.tv_copy_title, item.shareString);
            switch (item.shareType) {
                case 1: {//微信
                    helper.setTextColor(R.id.tv_copy_title, Color.parseColor("#4DCD70"));
                }
                break;
                case 2: {//QQ
                    helper.setTextColor(R.id.tv_copy_title, Color.parseColor("#30A5DD"));
                }
                break;
            }
        }
    }

    /**
     * This is the horizontal picture strip. Positions match mPresenter.getPics(), which the click
     * listener indexes to toggle selection.
     */
    class PicAdapter extends BaseQuickAdapter<PromotionProfitPresenter.PicData, BaseViewHolder> {

        public PicAdapter(int layoutResId, @Nullable List<PromotionProfitPresenter.PicData> data) {
            super(layoutResId, data);
        }

        public PicAdapter(@Nullable List<PromotionProfitPresenter.PicData> data) {
            this(R.layout.item_web_promotion_pic, data);
        }

        public PicAdapter() {
            this(mPresenter.getPics());
        }

        @Override
        protected void convert(BaseViewHolder helper, PromotionProfitPresenter.PicData item) {
            View select = helper.getView(R.id.iv_select);
            select.setSelected(item.select);

            ImageView imageView = helper.getView(R.id.iv_pic);
            // The tag records which item this view is currently bound to. A Glide result that
            // arrives after the view has been recycled for another item is then not drawn into it.
            imageView.setTag(R.id.iv_pic, item);
            Glide.with(mContext).load(item.pic).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (imageView.getTag(R.id.iv_pic) == item) imageView.setImageDrawable(resource);
                    // The bitmap is cached on the item even when the view has moved on, because
                    // sharing and saving read PicData.bitmap rather than the view.
                    item.bitmap = ImageUtils.drawable2Bitmap(resource);
                }
            });
        }
    }

}
