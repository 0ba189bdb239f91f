/*
 * Builds a multi-type mall list whose rows are MallItem objects. The constructor maps each item
 * type to a layout. GOOD rows show the title with a badge, the prices and a picture. HOT rows host
 * a nested four-column grid of hot search chips. INTRO rows show a line of text. Taps on a good's
 * container go through onItemChildClick, which runs a login check and then opens the good's detail
 * page.
 */
package com.zalnovio.cbds.module.mall.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.BillUtil;
import com.zalnovio.cdbs.common.util.cache.UserCacheUtil;
import com.zalnovio.cdbs.domain.bean.response.mall.MallGood;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.widgets.glide.GlideImageLoader;
import com.zalnovio.libs.widgets.other.image.RoundImageView;

public class MallAdapter extends BaseMultiItemQuickAdapter<MallItem, BaseViewHolder>
        implements BaseQuickAdapter.OnItemChildClickListener {

    public MallAdapter() {
        // Starts with no data, so rows have to be supplied later through the adapter's
        // data-setting methods.
        super(null);
        // Every value that MallItem.getItemType can return is mapped to a layout here, which is
        // how each row gets inflated with the right view.
        addItemType(MallItem.MallItemType.INTRO, R.layout.mall_item_intro);
        addItemType(MallItem.MallItemType.GOOD, R.layout.mall_item_good);
        addItemType(MallItem.MallItemType.HOT, R.layout.mall_item_hot);

        setOnItemChildClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallItem item) {
        switch (item.getItemType()) {
            case MallItem.MallItemType.GOOD:
                // Registering the container is what sends taps on a good row to onItemChildClick.
                helper.addOnClickListener(R.id.good_item_container);

                MallGood good = item.getGood();
                TextView tvName = helper.getView(R.id.good_item_tv_name);
                // seller type 0 shows the Taobao badge, anything else the Tmall one
                tvName.setText(new SpanUtils().appendImage(good.getSellerType() == 0
                        ? R.mipmap.taobao : R.mipmap.tianmao, 2)
                        .append("  ").append(good.getTitle()).create());
                // The shop and count fields are set to empty text on every bind, so a recycled row
                // never shows stale values in them.
                helper.setText(R.id.good_item_tv_shop, "");
                helper.setText(R.id.good_item_tv_original, "原价¥" + BillUtil.Tof2(good.getOriPrice()));
                helper.setText(R.id.good_item_tv_coupon, good.getCouponAmount() + "元券");
                helper.setText(R.id.good_item_tv_return, "返" + good.getEarnAmount());
                TextView tvPrice = helper.getView(R.id.good_item_tv_price);
                tvPrice.setText("券后价¥" + BillUtil.Tof2(good.getCouponAfterPrice()));
                helper.setText(R.id.good_item_tv_count, "");

                RoundImageView ivGood = helper.getView(R.id.good_item_iv);
                GlideImageLoader.load(mContext, ivGood, good.getPictUrl(), 0, R.mipmap.icon_image_error);
                break;
            case MallItem.MallItemType.HOT:
                RecyclerView rvHot = helper.getView(R.id.mall_item_hot_rv);
                rvHot.setNestedScrollingEnabled(false);
                // Each bind of a HOT row creates a new layout manager and a new adapter for the
                // nested grid, so nothing is carried over from a previous binding.
                rvHot.setLayoutManager(new GridLayoutManager(mContext, 4));
                // Passing true gives odd-position chips the white background.
                HotSearchAdapter adapter = new HotSearchAdapter(true);
                adapter.setNewData(item.getHotSearch());
                rvHot.setAdapter(adapter);
                break;
            case MallItem.MallItemType.INTRO:
                helper.setText(R.id.mall_intro_tv, item.getIntro());
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Navigation only happens when this check returns true; otherwise the tap does nothing
        // more here.
        if (UserCacheUtil.checkIsLoginWithJump(null)) {
            MallItem item = getItem(position);
            if (item != null) {
                switch (item.getItemType()) {
                    case MallItem.MallItemType.GOOD:
                        // Only GOOD rows navigate, passing the good's item id and picture URL;
                        // taps on other row types are ignored.
                        Navigation.navigateToGoodDetail(item.getGood().getItemId(), item.getGood().getPictUrl());
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
