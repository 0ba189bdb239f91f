/*
 * Shows a list of image urls, each loaded into its cell with Glide. Tapping an image opens a
 * full-screen preview of the whole list, starting at the tapped position.
 */
package com.zalnovio.cbds.module.circle.presentation.adapter;

import android.view.View;
import android.widget.ImageView;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;

import java.util.List;

public class CircleImgAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {


    public CircleImgAdapter(List<String> data) {
        super(R.layout.circle_img_item, data);
        this.setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Registering the image id routes taps on it to onItemChildClick with the cell's position.
        helper.addOnClickListener(R.id.circle_img_item_iv);
        ImageView imageView = helper.getView(R.id.circle_img_item_iv);
        Glide.with(imageView).load(item).into(imageView);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The preview starts at the tapped position, uses the adapter's full url list, allows
        // drag-to-close, has a 300 ms zoom and hides the download button.
        ImagePreview.getInstance().setContext(mContext).setIndex(position).setImageList(getData()).setEnableDragClose(true).setZoomTransitionDuration(300).setShowDownButton(false).
                start();
    }

}
