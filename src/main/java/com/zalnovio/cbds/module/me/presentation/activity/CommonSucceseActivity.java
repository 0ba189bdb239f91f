/*
 * Shows the redemption details of a purchased card: a price and time table, then the shop's name,
 * phone and address, with taps to dial or navigate. onCreate binds the views and builds the
 * presenter from id. initView then asks the presenter for data and sets up the two list adapters.
 * The presenter replies through SucceseGet, which refills both lists and stores the phone,
 * address, coordinates and licence URL that the tap handler reads. Those stored values stay null
 * until SucceseGet has run.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.me.mvp.CommonSucceseContract;
import com.zalnovio.cbds.module.me.mvp.CommonSuccesePresenter;
import com.zalnovio.cbds.module.xmap.view.GDNavigationActivity;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.bean.response.card.MyCardDetailBean;
import com.zalnovio.libs.common.activity.CBBaseActivity;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：核销信息
 */
@Route(path = "/card/common")
public class CommonSucceseActivity extends CBBaseActivity implements CommonSucceseContract.View {
    /**
     * Rows of the price and time table; the same list object is cleared and refilled on every
     * response.
     */
    private List<SecondBean> list=new ArrayList<>();
    /**
     * Shop rows; the tap handler treats position 0 as the phone row and position 1 as the address
     * row.
     */
    private List<ThirdBean> list2=new ArrayList<>();
    CouponDetail_Second_Adapter mSeconde_Adapter;
    CouponDetail_Third_Adapter mThird_Adapter;
    /**
     * Copied from the last response and read later by the tap handler.
     */
    private String phone,address,businessLicense;
    private Double LAN,LNE;
    private CommonSuccesePresenter mPresenter;


    @BindView(R.id.card_detail_third_name)
    TextView cardDetailThirdName;
    @BindView(R.id.card_detail_second_recycleview)
    RecyclerView cardDetailSecondRecycleview;
    @BindView(R.id.card_detail_third_recycleview)
    RecyclerView cardDetailThirdRecycleview;


    /**
     * Filled from the route's "id" extra and kept across recreation through the saved-state
     * Bundle.
     */
    @State
    @Autowired
    long id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_succese);
        ButterKnife.bind(this);

        // The presenter receives a copy of id, so id must be filled before this line; a later
        // change would not reach the presenter.
        mPresenter = new CommonSuccesePresenter(this,id);
        initView();
    }


    private void initView() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.FA5C55);

        RelativeLayout mRlToolbarRoot = findViewById(R.id.rlToolbarRoot);
        ImageView mIvInfoMore = findViewById(R.id.ivInfoMore);
        ImageView mIvInfoBack = findViewById(R.id.ivInfoBack);
        TextView mTvTitle=findViewById(R.id.tvTitle);

        mIvInfoBack.setImageResource(R.mipmap.ic_pay_back);
        mIvInfoMore.setVisibility(View.GONE);
        mRlToolbarRoot.setBackgroundColor(getResources().getColor(R.color.FA5C55));
        mTvTitle.setText("核销信息");
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
        mIvInfoBack.setOnClickListener(v -> onBackPressed());

        // SucceseGet uses both adapters, so the presenter's reply has to arrive after the lines
        // below have created them.
        mPresenter.requestDate();

        cardDetailSecondRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mSeconde_Adapter = new CouponDetail_Second_Adapter();
        cardDetailSecondRecycleview.setAdapter(mSeconde_Adapter);

        cardDetailThirdRecycleview.setLayoutManager(new LinearLayoutManager(this));
        mThird_Adapter = new CouponDetail_Third_Adapter();
        cardDetailThirdRecycleview.setAdapter(mThird_Adapter);
        // The switch uses the row's position in the shop list, not which view was tapped; only the
        // icon registers a child click.
        mThird_Adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (position){
                case 0:
                    // ACTION_DIAL opens the dialer with the stored phone filled in; it does not
                    // place the call.
                    Intent intentPhone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
                    intentPhone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intentPhone);
                    break;
                case 1:
                    Intent intent_map = new Intent(this, GDNavigationActivity.class);
                    // LAN and LNE are boxed Doubles, so these extras are stored as Serializable
                    // values, not as primitive doubles.
                    intent_map.putExtra("ACTION_NAVIGATION_LAT", LAN);
                    intent_map.putExtra("ACTION_NAVIGATION_LNG", LNE);
                    intent_map.putExtra("ACTION_NAVIGATION_ADDRESS", address);
                    startActivity(intent_map);
                    break;
                case 2:
                    // Opens a full-screen preview of the single licence image at original
                    // resolution, with drag-to-close and no download button.
                    ImagePreview
                            .getInstance()
                            .setContext(this)
                            .setIndex(0)
                            .setImage(businessLicense)
                            .setEnableDragClose(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                            .setZoomTransitionDuration(300)
                            .setShowDownButton(false)
                            .start();
                    break;
            }
        });


    }

    @Override
    public void SucceseGet(MyCardDetailBean myCardDetailBean) {
        // The existing list object is cleared and reused instead of being replaced.
        if(list.size()!=0){
            list.clear();
        }
        // Concatenating with "" turns each value into text, so a null value shows as "null". For
        // example, a trade amount of 9.9 gives "9.9元".
        list.add(new SecondBean("单价",""+myCardDetailBean.getTradeAmount()+"元"));
        // The quantity is always shown as 1.
        list.add(new SecondBean("数量","1"));
        list.add(new SecondBean("实付金额",""+myCardDetailBean.getPayAmount()+"元"));
        list.add(new SecondBean("购买时间",""+myCardDetailBean.getPayTime()));
        list.add(new SecondBean("使用时间",""+myCardDetailBean.getConsumeTime()));
        mSeconde_Adapter.setNewData(list);

        cardDetailThirdName.setText(myCardDetailBean.getShop().getName());
        mThird_Adapter.setNewData(list2);
        address=myCardDetailBean.getShop().getAddress();
        phone=myCardDetailBean.getShop().getTelephone();
        if(list2.size()!=0){
            list2.clear();
        }

        // The phone row is added first and the address row second, which matches cases 0 and 1 in
        // the tap handler.
        list2.add(new ThirdBean("商家电话:"+myCardDetailBean.getShop().getTelephone(),R.mipmap.ic_coupon_phone1));
        businessLicense=myCardDetailBean.getShop().getBusinessLicense();

        // Reading the location assumes getLocation() is non-null, as the getShop() calls above
        // assume for the shop.
        LAN=myCardDetailBean.getLocation().getLat();
        LNE=myCardDetailBean.getLocation().getLng();
        list2.add(new ThirdBean(myCardDetailBean.getShop().getAddress()+"",R.mipmap.ic_coupon_location_1));

    }


    /**
     * Binds each row's label to tv_text and its value to tv_detail.
     */
    class CouponDetail_Second_Adapter extends BaseQuickAdapter<SecondBean, BaseViewHolder> {
        public CouponDetail_Second_Adapter() {
            super(R.layout.adapter_card__detail_second);
        }

        @Override
        protected void convert(BaseViewHolder helper, SecondBean item) {
            helper.addOnClickListener(R.id.tv_detail);

            helper.setText(R.id.tv_text,""+item.title);
            helper.setText(R.id.tv_detail,""+item.desc);
            switch (helper.getAdapterPosition()) {

            }

        }
    }
    /**
     * Label and value for one row of the price and time table.
     */
    class SecondBean{
        private String title,desc;
        public SecondBean(String title, String desc){
            this.title=title;
            this.desc=desc;
        }

    }
    /**
     * Each shop row shows text with an icon; tapping the icon reports a child click carrying the
     * row position.
     */
    class CouponDetail_Third_Adapter extends BaseQuickAdapter<ThirdBean, BaseViewHolder> {
        public CouponDetail_Third_Adapter() {
            super(R.layout.adapter_card__detail_third);
        }

        @Override
        protected void convert(BaseViewHolder helper, ThirdBean item) {
            helper.addOnClickListener(R.id.iv_image);

            helper.setText(R.id.tv_text,item.desc);
            helper.setImageResource(R.id.iv_image,item.resId);
        }
    }
    /**
     * Text and drawable resource id for one shop row.
     */
    class ThirdBean{
        private String desc;
        private int resId;
        public ThirdBean(String desc, int resId){
            this.desc=desc;
            this.resId=resId;
        }
    }



}
