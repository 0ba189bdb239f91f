/*
 * Shows a grid of up to 12 picked images plus a trailing add tile, and tracks each image's upload
 * state. Tapping the add tile opens the multi-image picker and compresses the chosen files off the
 * main thread. The compressed images are appended and ShopPresenter is asked to upload each one.
 * Upload callbacks come back through setImageStatus and setImageProgress, keyed by each item's
 * getVideoImageUri value. map holds the status that convert reads when binding, and progressMap
 * holds the bar currently showing each uploading image. setAddItem switches between editable and
 * read-only mode.
 */
package com.zalnovio.cbds.module.shop.presentation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.shop.mvp.ShopPresenter;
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

public class ShopImageListAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {
    public final int ITEM_ADD = 0;
    public final int ITEM_IMAGE = 1;
    /**
     * Receives the upload and remove requests for every image added or deleted here.
     */
    private ShopPresenter publishPresenter;
    /**
     * True means editable: the add tile is counted and delete buttons are shown.
     */
    private boolean flag = true;
    /**
     * Status per image key: -1 once added, then whatever setImageStatus reports. Statuses 1 and 2
     * hide the progress bar, and 2 also shows the failed label.
     */
    private Map<String,Integer> map;
    /**
     * The progress bar bound to each image that is still uploading, so progress can be set without
     * rebinding the row.
     */
    private Map<String,CircleProgressBar> progressMap;

    public ShopImageListAdapter(ShopPresenter publishPresenter) {
        super(R.layout.adapter_shop_image, new ArrayList<>());
        this.publishPresenter = publishPresenter;
        map = new HashMap<>();
        progressMap = new HashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the data, or an item with an empty image key, is the add tile. For
        // example, with 3 images, position 3 is the add tile.
        return mData == null ? ITEM_ADD : mData.size() > position && !TextUtils.isEmpty(mData.get(position).getVideoImageUri()) ? ITEM_IMAGE : ITEM_ADD;
    }

    @Override
    public int getItemCount() {
        // The add tile takes one extra slot only while editable and under 12 images. Five images
        // give 6 rows and 12 give 12. Read-only mode gives exactly the image count, or 0 when
        // empty.
        return mData == null || mData.size() < 1 ? (flag ? 1 : 0) : mData.size() < 12 && flag ? mData.size() + 1 : mData.size();
    }


    @Override
    protected void convert(BaseViewHolder helper, ImageItem item) {
        if (helper.getItemViewType() == ITEM_ADD) {
            helper.getView(R.id.ll_delete).setVisibility(View.GONE);
            helper.itemView.setOnClickListener(v -> {
                // Limits the pick to the free slots, so 4 existing images allow 8 more. Items
                // already in the list are shielded from being picked again.
                int maxCount = mData == null ? 12 : (12 - mData.size());
                ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                        .setMaxCount(maxCount)//设置选择的最大数
                        .setColumnCount(4)//设置列数
                        .mimeTypes(MimeType.ofImage())//设置要加载的文件类型，可指定单一类型
                        .filterMimeTypes(MimeType.GIF)//设置要过滤的文件类型
                        .showCamera(true)//显示拍照
                        .setShieldList(new ArrayList<>(mData))//设置屏蔽指定文件，已经选择过的文件不在选择
                        .setPreview(true)//显示预览图标
                        .pick((Activity) mContext, newList -> {
                            // Cancelling, or picking nothing, adds nothing.
                            if (newList == null || newList.size() <= 0) {
                                return;
                            } else {
                                List<String> uris = new ArrayList<>();
                                for(ImageItem imageItem : newList){
                                    uris.add(imageItem.getVideoImageUri());
                                }
                                // 压缩后再逐张上传
                                Flowable.just(uris)
                                        .observeOn(Schedulers.io())
                                        .map(array -> Luban.with(mContext)
                                                .load(array)
                                                .get())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(files -> {
                                            // Runs on the main thread after Luban has compressed
                                            // the paths on an io thread. Each compressed file
                                            // becomes a new item marked -1, so convert shows its
                                            // progress bar. It is appended and passed to upload
                                            // with its index in this batch, not its adapter
                                            // position. A compression error is only printed, and
                                            // none of the batch is added.
                                            if(files!=null && files.size()>0){
                                                for (int i = 0; i < files.size(); i++) {
                                                    ImageItem imageItem = new ImageItem();
                                                    imageItem.setPath(files.get(i).getAbsolutePath());
                                                    map.put(imageItem.getVideoImageUri(),-1);
                                                    addData(imageItem);
                                                    publishPresenter.upload(imageItem.getVideoImageUri(),i);
                                                }
                                            }
                                        }, throwable -> throwable.printStackTrace());
                            }
                        });
            });
        } else {
            // Image rows load the thumbnail with placeholder and error images. The delete button
            // shows only in editable mode.
            GlideImageLoader.loadHead(mContext, (ImageView) helper.getView(R.id.iv_select_pic), item.getVideoImageUri(), R.mipmap.icon_image_error, R.mipmap.error_picture, false);
            if(flag){
                helper.getView(R.id.ll_delete).setVisibility(View.VISIBLE);
            }else{
                helper.getView(R.id.ll_delete).setVisibility(View.GONE);
            }
            helper.getView(R.id.ll_delete).setOnClickListener(v -> {
                // The position is read at click time, not bind time, so earlier removals can't
                // shift it onto the wrong row. The presenter and both maps then drop the image by
                // its key.
                int pos = helper.getLayoutPosition();
                remove(pos);
                String fileName = item.getVideoImageUri();
                publishPresenter.removeImage(fileName);
                map.remove(fileName);
                progressMap.remove(fileName);
            });
            // Opens a full-screen preview of all current images, starting at the tapped one. Zoom
            // animates over 300 ms, dragging closes it and there is no download button.
            helper.getView(R.id.iv_select_pic).setOnClickListener(v -> {
                ArrayList<String> paths = new ArrayList<>();
                for(ImageItem imageItem : mData){
                    paths.add(imageItem.getVideoImageUri());}
                ImagePreview.getInstance()
                        // 上下文
                        .setContext(mContext)
                        // 设置从第几张开始看（索引从0开始）
                        .setIndex(helper.getLayoutPosition())
                        // 图片路径列表
                        .setImageList(paths)
                        .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                        // 设置放大缩小动画时长，单位/毫秒
                        .setZoomTransitionDuration(300)
                        // 设置是否显示下载按钮
                        .setShowDownButton(false)
                        .setEnableDragClose(true)
                        // 开始预览
                        .start();
            });
            CircleProgressBar boundBar = helper.getView(R.id.circle_progress);
            // A recycled holder may still be registered for another image. Removing that mapping
            // first stops the other image's progress updates from moving this bar.
            progressMap.values().removeAll(Collections.singleton(boundBar));
            boundBar.setVisibility(View.GONE);
            helper.getView(R.id.tv_failed).setVisibility(View.GONE);
            // With no stored status, the row shows neither progress nor failure. The local flag
            // below holds the status and shadows the field.
            Integer status = map.get(item.getVideoImageUri());
            if(status!=null){
                int flag = status;
                CircleProgressBar progressBar = helper.getView(R.id.circle_progress);
                if(flag==1||flag==2){
                    progressBar.setVisibility(View.GONE);
                    TextView failed = helper.getView(R.id.tv_failed);
                    if(flag==1){
                        failed.setVisibility(View.GONE);
                    }
                    if(flag==2){
                        failed.setVisibility(View.VISIBLE);
                    }
                }else {
                    // Any other status, such as -1, shows the bar and registers it so
                    // setImageProgress can update it directly.
                    progressBar.setVisibility(View.VISIBLE);
                    progressMap.put(item.getVideoImageUri(),progressBar);
                }
            }
        }
    }

    /**
     * Rebinds every row so the add tile and delete buttons follow the new mode.
     */
    public void setAddItem(boolean b) {
        flag = b;
        notifyDataSetChanged();
    }

    /**
     * Updates every row whose key matches. With no registered bar, or a value over 100, the row is
     * rebound so convert reapplies its status. Otherwise the bar is set in place: 40 sets 40
     * without a rebind.
     */
    public void setImageProgress(int progress,String videoImageUri){
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).getVideoImageUri().equals(videoImageUri)){
                if(progressMap.get(videoImageUri)==null||progress>100){
                    notifyItemChanged(i);
                }else {
                    Objects.requireNonNull(progressMap.get(videoImageUri)).setProgress(progress);
                }
            }
        }
    }

    /**
     * Stores the status before rebinding, since convert reads it from map to choose between the
     * bar and the failed label.
     */
    public void setImageStatus(int status,String videoImageUri){
        for(int i=0;i<mData.size();i++){
            if(mData.get(i).getVideoImageUri().equals(videoImageUri)){
                map.put(videoImageUri,status);
                notifyItemChanged(i);
            }
        }
    }

}
