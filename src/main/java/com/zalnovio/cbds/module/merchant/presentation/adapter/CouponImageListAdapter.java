/*
 * Shows picked coupon images in a grid of at most 9, with an extra add tile while fewer than 9 are
 * present and adding is enabled. Tapping the add tile opens a multi-image picker and compresses
 * the chosen files with Luban on an IO thread. Then, on the main thread, it appends each file and
 * asks the presenter to upload it. The presenter reports back through setImageProgress and
 * setImageStatus, keyed by image path. map keeps each path's status and progressMap the progress
 * bar currently bound to it, and both lose the entry when an image is deleted.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantAddCouponPresenter;
import com.zalnovio.cbds.utils.style.WeChatPresenter;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.progress.CircleProgressBar;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import top.zibin.luban.Luban;

public class CouponImageListAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {


    /**
     * View type of the trailing add tile, and also the type reported for any position past the
     * data.
     */
    public final int ITEM_ADD = 0;
    public final int ITEM_IMAGE = 1;


    private MerchantAddCouponPresenter publishPresenter;
    /**
     * When false, the add tile is not counted and delete buttons are hidden, which makes the grid
     * read-only.
     */
    private boolean flag = true;
    /**
     * Upload status per image path. -1 is set when an upload starts; 1 and 2 end the progress
     * display, and 2 also shows the failed label.
     */
    private Map<String, Integer> map;
    /**
     * The progress bar currently showing each path's upload, so progress can be set without
     * rebinding the row.
     */
    private Map<String, CircleProgressBar> progressMap;

    public CouponImageListAdapter(MerchantAddCouponPresenter publishPresenter) {
        super(R.layout.adapter_shop_image, new ArrayList<>());
        this.publishPresenter = publishPresenter;
        map = new HashMap<>();
        progressMap = new HashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        if (mData == null)
            return ITEM_ADD;
        // A position at or past the data size is the add tile. An item whose URI is empty is also
        // shown as an add tile.
        return mData.size() > position && !TextUtils.isEmpty(mData.get(position).getVideoImageUri()) ? ITEM_IMAGE : ITEM_ADD;
    }

    @Override
    public int getItemCount() {
        if (mData == null || mData.size() < 1)
            return flag ? 1 : 0;
        else
            return (mData.size() < 9 && flag) ? mData.size() + 1 : mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        if (helper.getItemViewType() == ITEM_ADD) {
            helper.getView(R.id.ll_delete).setVisibility(View.GONE);

            helper.itemView.setOnClickListener(v -> {
                // Limits the picker to the remaining slots; for example, 6 images already present
                // leaves 3.
                int maxCount = mData != null ? (9 - mData.size()) : 9;
                ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                        .setMaxCount(maxCount)//设置选择的最大数
                        .setColumnCount(4)//设置列数
                        .mimeTypes(MimeType.ofImage())//设置要加载的文件类型
                        .filterMimeTypes(MimeType.GIF)//设置要过滤的文件类型
                        .showCamera(true)//显示拍照
                        .setShieldList(new ArrayList<>(mData))//过滤掉已选原图
                        .setPreview(true) //开启预览功能
                        .pick((Activity) mContext, imageItems -> {
                            if (imageItems != null && imageItems.size() > 0) {
                                List<String> paths = new ArrayList<>();
                                for (ImageItem it : imageItems) {
                                    paths.add(it.getVideoImageUri());
                                }
                                // 压缩后加入列表并上传
                                Flowable.just(paths).observeOn(Schedulers.io()).map(list -> Luban.with(mContext).load(list).get())
                                        .observeOn(AndroidSchedulers.mainThread()).subscribe(files -> {
                                    if (files != null && files.size() > 0) {
                                        for (int i = 0; i < files.size(); i++) {
                                            ImageItem o = new ImageItem();
                                            o.setPath(files.get(i).getAbsolutePath());
                                            // Marking the path -1 before addData makes the new row
                                            // bind with a visible progress bar that
                                            // setImageProgress can reach.
                                            map.put(o.getVideoImageUri(), -1);
                                            addData(o);
                                            // i is the index within this batch of compressed
                                            // files, not the position in the grid.
                                            publishPresenter.upload(o.getVideoImageUri(), i);
                                        }
                                    }
                                }, Throwable::printStackTrace);
                            }
                        });
            });
        } else {
            GlideImageLoader.loadHead(mContext, helper.getView(R.id.iv_select_pic), item.getVideoImageUri(), R.mipmap.icon_image_error, R.mipmap.error_picture, false);
            if (flag) {
                helper.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.ll_delete).setVisibility(View.GONE);
            }
            helper.getView(R.id.ll_delete).setOnClickListener(v -> {
                // The position is read at click time rather than bind time, so earlier removals do
                // not cause the wrong item to be removed.
                remove(helper.getLayoutPosition());
                // item is the one bound when the listener was set; its URI keys the presenter's
                // removal and both map entries.
                String imageUri = item.getVideoImageUri();
                publishPresenter.removeImage(imageUri);
                map.remove(imageUri);
                progressMap.remove(imageUri);
            });
            helper.getView(R.id.iv_select_pic).setOnClickListener(v -> {
                ArrayList<String> urls = new ArrayList<>();
                for (ImageItem imageItem : mData) {
                    urls.add(imageItem.getVideoImageUri());
                }
                // The preview starts on this tile's current position within the full URI list.
                ImagePicker.preview((Activity) mContext, new WeChatPresenter(), urls, helper.getLayoutPosition(), null);
            });
            CircleProgressBar boundBar = helper.getView(R.id.circle_progress);
            // The holder may be recycled from another image, so any mapping still pointing at this
            // bar is dropped before the bar is reused.
            progressMap.values().removeAll(Collections.singleton(boundBar));
            boundBar.setVisibility(View.GONE);
            helper.getView(R.id.tv_failed).setVisibility(View.GONE);
            Integer imageStatus = map.get(item.getVideoImageUri());
            if (imageStatus != null) {
                if (imageStatus == 1 || imageStatus == 2) {
                    CircleProgressBar viewById = helper.getView(R.id.circle_progress);
                    viewById.setVisibility(View.GONE);
                    TextView failed = helper.getView(R.id.tv_failed);
                    if (imageStatus == 1) {
                        failed.setVisibility(View.GONE);
                    }
                    if (imageStatus == 2) {
                        failed.setVisibility(View.VISIBLE);
                    }
                } else {
                    CircleProgressBar viewById = helper.getView(R.id.circle_progress);
                    viewById.setVisibility(View.VISIBLE);
                    progressMap.put(item.getVideoImageUri(), viewById);
                }
            }

        }

    }


    /**
     * Rebinds every row so that both the add tile and the delete buttons follow the new setting.
     */
    public void setAddItem(boolean addItem) {
        this.flag = addItem;
        notifyDataSetChanged();
    }

    /**
     * Scans every item because the path is the only key. For each match, it updates the registered
     * bar directly, or rebinds the row when no bar is registered or the percent is over 100. For
     * example, 45 with a registered bar calls setProgress(45), while 101 triggers
     * notifyItemChanged.
     */
    public void setImageProgress(int percent, String path) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getVideoImageUri().equals(path)) {
                if (progressMap.get(path) != null && percent <= 100) {
                    Objects.requireNonNull(progressMap.get(path)).setProgress(percent);
                } else {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Records the status and rebinds each matching row, so convert shows or hides the progress bar
     * and the failed label.
     */
    public void setImageStatus(int status, String path) {
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getVideoImageUri().equals(path)) {
                map.put(path, status);
                notifyItemChanged(i);
            }
        }
    }
}
