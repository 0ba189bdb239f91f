/*
 * Binds nearby-merchant entries, pulling the shop, region and location parts of each bean into one
 * row. Optional data decides what is visible: the per-capita price with its divider, the distance
 * and the activity block each appear only when their value exists. The name and description fall
 * back to fixed placeholder text. The shop's head image is loaded with Glide into the row's image
 * view.
 */
package com.zalnovio.cbds.module.merchant.presentation.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantListBean;

public class NearMerchantAdapter extends BaseQuickAdapter<MechantListBean, BaseViewHolder> {

    public NearMerchantAdapter() {
        super(R.layout.adapter_nearmerchant_layout);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MechantListBean item) {
        // A null shop name is replaced with the placeholder "匿名店铺".
        baseViewHolder.setText(R.id.item_main_name,item.getShop().getName()!=null?item.getShop().getName():"匿名店铺");

        // The price and its divider are shown and hidden together, and only for a non-null,
        // non-empty value; for example "58" is shown as "¥ 58/人".
        if (item.getShop().getPerCapitaConsumption()!=null && !item.getShop().getPerCapitaConsumption().equals("")){
            baseViewHolder.setVisible(R.id.line,true);
            baseViewHolder.setVisible(R.id.item_main_money,true);
            baseViewHolder.setText(R.id.item_main_money,"¥ "+item.getShop().getPerCapitaConsumption()+"/人");
        }else{
            baseViewHolder.setVisible(R.id.item_main_money,false);
            baseViewHolder.setVisible(R.id.line,false);
        }
        baseViewHolder.setText(R.id.item_main_city,""+item.getRegion().getRegionName());
        // An empty autograph falls back to "暂无简介".
        baseViewHolder.setText(R.id.item_main_desc,!item.getShop().getAutograph().equals("")?item.getShop().getAutograph():"暂无简介");

        // The distance is shown as given with an "m" suffix, so 350 shows as "350m"; a null
        // distance hides the view.
        if (item.getLocation().getDistance()!=null){
            baseViewHolder.setVisible(R.id.item_main_distance,true);
            baseViewHolder.setText(R.id.item_main_distance,item.getLocation().getDistance()+"m");
        }else{
            baseViewHolder.setVisible(R.id.item_main_distance,false);
        }

        baseViewHolder.setVisible(R.id.item_main_activity_layout,item.getShop().getActivity()!=null);

        Glide.with(mContext).load(item.getShop().getHeadImage()).into((ImageView) baseViewHolder.getView(R.id.item_main_image));

        baseViewHolder.setVisible(R.id.item_main_activity_layout,item.getShop().getActivity()!=null);
        // The description is written only when an activity exists; otherwise the layout stays
        // hidden and keeps its old text.
        if (item.getShop().getActivity()!=null) {
            baseViewHolder.setText(R.id.item_main_activity_desc, "" + item.getShop().getActivity().getDescription());
        }


    }
}
