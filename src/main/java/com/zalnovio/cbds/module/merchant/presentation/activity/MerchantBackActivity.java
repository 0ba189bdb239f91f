/*
 * Shows a merchant dashboard: a header with the shop's avatar, name and status, four counters for
 * today's orders and amounts, and a two-column grid of four menu entries. onCreate builds the
 * grid, then asks the presenter for statistics. The result arrives in SuccessData, which fills the
 * header and counters and stores shopId. The order and coupon entries then pass that shopId on
 * when tapped.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantBackContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantBackPresenter;
import com.zalnovio.cbds.module.store.view.plug.PlugsHomeActivity;
import com.zalnovio.cdbs.domain.bean.response.merchant.MerchantBack_item;
import com.zalnovio.cdbs.domain.bean.response.merchant.UserStatisticsBean;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.GridSpacingItemDecoration;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.widgets.other.image.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:商家后台
 */
@Route(path = "/merchant/back")
public class MerchantBackActivity extends CBBaseTitleBackActivity implements MerchantBackContract.View {
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.back_head_image)
    CircleImageView backHeadImage;
    @BindView(R.id.back_name)
    TextView backName;
    @BindView(R.id.back_type)
    TextView backType;
    @BindView(R.id.back_today_order)
    SuperTextView backTodayOrder;
    @BindView(R.id.back_today_write_off)
    SuperTextView backTodayWriteOff;
    @BindView(R.id.back_today_order_sum)
    SuperTextView backTodayOrderSum;
    @BindView(R.id.back_today_write_off_sum)
    SuperTextView backTodayWriteOffSum;
    @BindView(R.id.merchant_back_recycle)
    RecyclerView merchantBackRecycle;

    BackRecycleAdapter mAdapter;
    /**
     * Menu entries in display order. The click handler maps positions 0 to 3 to this order, so
     * reordering the entries means changing the switch too.
     */
    List<MerchantBack_item> message_items=new ArrayList<>();
    /**
     * Created with this view when the field is initialized, so it already exists when onCreate
     * calls getMechantStatistics.
     */
    MerchantBackPresenter mPresenter = new MerchantBackPresenter(this);
    /**
     * Stays 0 until SuccessData sets it from the response's shop. Entries 1 and 2 read it at click
     * time, so a tap before the data arrives passes 0.
     */
    private long shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the bound views in that
        // content.
        setContentView(R.layout.activity_merchant_back);
        ButterKnife.bind(this);
        setDarkStatusBar();
        inflateBaseView();
        setTitleTxt("商家后台");

        // The grid is built before the statistics request, so the menu can be used while the data
        // loads.
        initRecycleView();
        mPresenter.getMechantStatistics();
    }

    private void initRecycleView() {
        merchantBackRecycle.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new BackRecycleAdapter();
        merchantBackRecycle.setAdapter(mAdapter);
        // A span count of 2 matches the GridLayoutManager, and the spacing is 10dp converted to
        // pixels for the screen density.
        merchantBackRecycle.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(10), false));

        message_items.add(new MerchantBack_item(R.mipmap.me_my_shop,"店铺管理"));
        message_items.add(new MerchantBack_item(R.mipmap.merchant_order,"订单管理"));
        message_items.add(new MerchantBack_item(R.mipmap.merchant_coupon,"优惠券管理"));

        message_items.add(new MerchantBack_item(R.mipmap.ic_shop_plug,"营销裂变系统"));


        mAdapter.setNewData(message_items);
        mAdapter.notifyDataSetChanged();

        // The switch works on adapter position rather than on the item, so it depends on the add
        // order above. Positions 0 and 3 don't use shopId.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            switch (position){
             case 0:
                 Navigation.navigateToShopEdit();
                 break;
             case 1:
                 Navigation.navigateToMerchantOrder(shopId,0);
                 break;
             case 2:
                 Navigation.navigateToMerchantCoupon(shopId);

                 break;
             case 3:
                 // Starts PlugsHomeActivity directly with an Intent instead of going through
                 // Navigation.
                 startActivity(new Intent(MerchantBackActivity.this,PlugsHomeActivity.class));
                 break;
            }
        });
    }

    /**
     * Reads bean.getShop() and bean.getStatics() without checks, so both must be present in the
     * response.
     */
    @Override
    public void SuccessData(UserStatisticsBean bean) {
        shopId=bean.getShop().getId();
        Glide.with(getContext()).load(bean.getShop().getHeadImage()).into(backHeadImage);
        backName.setText(bean.getShop().getName());
        backType.setText(bean.getStatics().getStatusStr());

        // Appending "" turns the count into text, so an order count of 5 shows as "5".
        backTodayOrder.setCenterTopString(bean.getStatics().getTodayOrderNum()+"");

        // Amounts are prefixed with "¥ ", so a pay money of 12.5 shows as "¥ 12.5".
        backTodayOrderSum.setCenterTopString("¥ "+bean.getStatics().getTodayPayMoney());

        // The write-off views show the income count and income money from the statistics.
        backTodayWriteOff.setCenterTopString(bean.getStatics().getTodayIncomeNum()+"");

        backTodayWriteOffSum.setCenterTopString("¥ "+bean.getStatics().getTodayIncomeMoney());

    }


    /**
     * Binds each MerchantBack_item to item_merchant_back_center, putting its icon resource into
     * item_image and its title into item_title.
     */
    class BackRecycleAdapter extends BaseQuickAdapter<MerchantBack_item, BaseViewHolder> {

        public BackRecycleAdapter() {
            super(R.layout.item_merchant_back_center);
        }

        @Override
        protected void convert(BaseViewHolder helper, MerchantBack_item item) {
            ImageView leftimage = helper.getView(R.id.item_image);

            TextView title = helper.getView(R.id.item_title);


            leftimage.setImageResource(item.getLeftRes());

            title.setText(item.getTitle());

        }
    }
}
