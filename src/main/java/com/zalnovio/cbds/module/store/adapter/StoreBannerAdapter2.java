/*
 * Feeds Banner items into a banner carousel using layout_store_banner2, loading every banner's
 * image with GlideUtils.defaultBanner2 into a ResizableImageView whatever the banner's type. The
 * constructor also keeps a Context and a width alongside the data.
 */
package com.zalnovio.cbds.module.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.store.bean.Banner;
import com.zalnovio.cbds.ui.wedgit.ResizableImageView;
import com.zalnovio.cbds.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StoreBannerAdapter2 extends BannerAdapter<Banner, StoreBannerAdapter2.StoreBannerViewHolder> {


    public StoreBannerAdapter2(List<Banner> data, Context context, int w) {
        super(data);
        this.context = context;
        this.w = w;

    }

    private int h;
    private int w;
    private Context context;

    @Override
    public StoreBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_store_banner2, parent, false);
        return new StoreBannerViewHolder(view);
    }

    @Override
    public void onBindView(StoreBannerViewHolder holder, Banner data, int position, int size) {

        // Uses the holder's own context rather than the stored one, and checks no type, so every
        // banner goes through the same loader.
        GlideUtils.defaultBanner2(holder.itemView.getContext(), holder.ivBannerImg, data.getImg());

    }

    static class StoreBannerViewHolder extends RecyclerView.ViewHolder {

        ResizableImageView ivBannerImg;

        StoreBannerViewHolder(View itemView) {
            super(itemView);
            // The generic findViewById casts to ResizableImageView, so the ivBannerImg view in
            // layout_store_banner2 must be of that type or construction throws ClassCastException.
            ivBannerImg = itemView.findViewById(R.id.ivBannerImg);
        }
    }
}
