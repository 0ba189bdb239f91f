/*
 * Feeds Banner items into a banner carousel: each page inflates layout_store_banner, and binding
 * loads the banner's image into ivBannerImg with one of two GlideUtils loaders chosen by the
 * banner's type string.
 */
package com.zalnovio.cbds.module.store.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.store.bean.Banner;
import com.zalnovio.cbds.utils.GlideUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StoreBannerAdapter extends BannerAdapter<Banner, StoreBannerAdapter.StoreBannerViewHolder> {

    public StoreBannerAdapter(List<Banner> data) {
        super(data);
    }

    @Override
    public StoreBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_store_banner, parent, false);
        return new StoreBannerViewHolder(view);
    }

    @Override
    public void onBindView(StoreBannerViewHolder holder, Banner data, int position, int size) {
        // A null banner or a null or empty type skips loading entirely, leaving the ImageView with
        // whatever it already shows.
        if (data != null && !TextUtils.isEmpty(data.getType())) {
            // Type "5" uses defaultComm; any other non-empty type, such as "1", uses
            // defaultBanner. The comparison is exact, so " 5" goes to defaultBanner.
            if (data.getType().equals("5")) {
                GlideUtils.defaultComm(holder.itemView.getContext(), holder.ivBannerImg, data.getImg());
            } else {
                GlideUtils.defaultBanner(holder.itemView.getContext(), holder.ivBannerImg, data.getImg());
            }
        }
    }

    static class StoreBannerViewHolder extends RecyclerView.ViewHolder {

        ImageView ivBannerImg;

        StoreBannerViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so later bind calls reuse the same reference.
            ivBannerImg = itemView.findViewById(R.id.ivBannerImg);
        }
    }
}
