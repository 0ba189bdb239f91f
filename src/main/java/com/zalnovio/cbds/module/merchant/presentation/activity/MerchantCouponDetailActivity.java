/*
 * Shows one merchant coupon's details, looked up by couponId. onCreate builds the presenter with
 * that id, binds the views, registers for events and calls initView, which sets up three lists and
 * requests the detail from the presenter. The contract's view callbacks take the outcome:
 * SuccessData fills the header, status, lists and optional media list and keeps the bean for the
 * edit button, while errorData swaps the main layout for an error layout. A
 * RefreshCouponDetailEvent repeats the request, so the screen reloads in place.
 */
package com.zalnovio.cbds.module.merchant.presentation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.module.merchant.mvp.MerchantCouponDetailContract;
import com.zalnovio.cbds.module.merchant.mvp.MerchantCouponDetailPresenter;
import com.zalnovio.cbds.module.merchant.presentation.adapter.AuthenticationPicAdapter;
import com.zalnovio.cdbs.domain.bean.response.merchant.MechantCouponDetailBean;
import com.zalnovio.cdbs.domain.event.merchant.RefreshCouponDetailEvent;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.FlowLayoutManager;
import com.zalnovio.cdbs.mvpbase.widgets.recycleview.SpaceItemDecoration;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;
import com.zalnovio.libs.util.DoubleUtil;
import com.zalnovio.libs.widgets.utils.img.CustomRoundedCornersTransformation;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/merchant/coupon/detail")
public class MerchantCouponDetailActivity extends CBBaseTitleBackActivity implements MerchantCouponDetailContract.View {
    /**
     * Created in onCreate with the couponId value held at that moment; a long is passed by value,
     * so later changes to the field do not reach it.
     */
    MerchantCouponDetailPresenter mPresenter;
    @BindView(R.id.tv_coupon_status)
    TextView tvCouponStatus;
    @BindView(R.id.item_card_pic)
    ImageView itemCardPic;
    @BindView(R.id.item_card_name)
    TextView itemCardName;
    @BindView(R.id.item_card_payAmount)
    TextView itemCardPayAmount;
    @BindView(R.id.item_card_tradeAmount)
    TextView itemCardTradeAmount;
    @BindView(R.id.item_card_getAmount)
    TextView itemCardGetAmount;
    @BindView(R.id.item_card_desc)
    TextView itemCardDesc;
    @BindView(R.id.item_card_edit)
    RelativeLayout itemCardEdit;
    @BindView(R.id.card_first_recycleview)
    RecyclerView cardFirstRecycleview;
    @BindView(R.id.card_first_layout)
    LinearLayout cardFirstLayout;
    @BindView(R.id.card_second_recycleview)
    RecyclerView cardSecondRecycleview;
    @BindView(R.id.card_second_layout)
    LinearLayout cardSecondLayout;
    @BindView(R.id.card_third_recycleview)
    RecyclerView cardThirdRecycleview;
    @BindView(R.id.card_third_layout)
    LinearLayout cardThirdLayout;
    @BindView(R.id.card_fourth_recycleview)
    RecyclerView cardFourthRecycleview;
    @BindView(R.id.card_fourth_layout)
    LinearLayout cardFourthLayout;
    /**
     * Filled from the launching intent and written to and read from saved state under the same key
     * "couponId", so it survives recreation.
     */
    @Autowired
    @State
    long couponId;
    @BindView(R.id.main_layout)
    RelativeLayout mainLayout;
    @BindView(R.id.tisi)
    TextView tisi;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    CouponDetail_First_Adapter mFirst_Adapter;
    CouponDetail_Second_Adapter mSecond_Adapter;
    CouponDetail_Third_Adapter mThird_Adapter;

    /**
     * The last non-null bean given to SuccessData; the edit click passes it on, so it stays null
     * until a load succeeds.
     */
    private MechantCouponDetailBean mechantCouponDetailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_coupon_detail);
        // couponId has to hold its final value before this line, because the presenter receives a
        // copy of the primitive.
        mPresenter=new MerchantCouponDetailPresenter(this, couponId);
        // Binding looks views up by id, so it has to follow setContentView; initView needs the
        // bound views, so it has to come after this.
        ButterKnife.bind(this);
        inflateBaseView();
        setDarkStatusBar();
        // Registered here and unregistered in onDestroy, so refresh events only reach a live
        // screen.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        setTitleTxt("查看优惠券");
        // Starts loading the detail; the outcome comes back through SuccessData or errorData.
        mPresenter.getMechantCouponDetail();
        FlowLayoutManager layoutManager=new FlowLayoutManager();
       mFirst_Adapter=new CouponDetail_First_Adapter();
        cardFirstRecycleview.setLayoutManager(layoutManager);
        cardFirstRecycleview.setAdapter(mFirst_Adapter);
       mSecond_Adapter=new CouponDetail_Second_Adapter();
        cardSecondRecycleview.setLayoutManager(new LinearLayoutManager(this));
        cardSecondRecycleview.setAdapter(mSecond_Adapter);
        mThird_Adapter = new CouponDetail_Third_Adapter();
        cardThirdRecycleview.setLayoutManager(new LinearLayoutManager(this));
        cardThirdRecycleview.setAdapter(mThird_Adapter);

        // Hands over the stored bean, which reflects the most recent successful load.
        itemCardEdit.setOnClickListener(view->{
            Navigation.navigateToMerchantCouponEdit(mechantCouponDetailBean);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because the reload ends up changing views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshCouponDetailEvent(RefreshCouponDetailEvent event){
        mPresenter.getMechantCouponDetail();
    }


    @Override
    public void SuccessData(MechantCouponDetailBean mechantCouponDetailBean) {
        // A null bean changes nothing, so the layouts keep their previous visibility and content.
        if(mechantCouponDetailBean!=null){
            mainLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            this.mechantCouponDetailBean=mechantCouponDetailBean;
            // The second section is visible only when the coupon type is 1 and hidden for every
            // other type.
            cardSecondLayout.setVisibility(mechantCouponDetailBean.getType()==1?View.VISIBLE : View.GONE);
            String couponStatus = "";
            // Values 0 to 4 each map to a fixed label; any other value leaves the label empty.
            int status = mechantCouponDetailBean.getStatus();
            switch (status) {
                case 0:
                    couponStatus = "未到上架时间";
                    break;
                case 1:
                    couponStatus = "在售";
                    break;
                case 2:
                    couponStatus = "下架";
                    break;
                case 3:
                    couponStatus = "过期";
                    break;
                case 4:
                    couponStatus = "审核中";
                    break;
            }
            tvCouponStatus.setText(couponStatus);

            // The two title parts are joined with no separator between them.
            itemCardName.setText(mechantCouponDetailBean.getPreTitle() + mechantCouponDetailBean.getTitle());
            itemCardPayAmount.setText("售价 ¥" + DoubleUtil.getString(mechantCouponDetailBean.getPayAmount().doubleValue()));
            itemCardTradeAmount.setText("抵用 ¥" + DoubleUtil.getString(mechantCouponDetailBean.getTradeAmount().doubleValue()));
            itemCardGetAmount.setText("佣金 ¥" + DoubleUtil.getString(mechantCouponDetailBean.getDivideAmount().doubleValue()));
            // For example, sell 3 and surplus 7 give "已售3/剩余7".
            itemCardDesc.setText("已售" + mechantCouponDetailBean.getSell() + "/剩余" + mechantCouponDetailBean.getSurplus());

            // The icon is loaded with rounded corners of 5dp, converted to pixels for the
            // transformation, and fades in over the image view.
            Glide.with(getContext())
                    .load(mechantCouponDetailBean.getIcon())
                    .apply(new RequestOptions()
                            .transform(new CustomRoundedCornersTransformation(ConvertUtils.dp2px(5f),0)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(itemCardPic);

            // setNewData replaces the whole list, so nothing from an earlier load is left in the
            // first two sections.
            mFirst_Adapter.setNewData(mechantCouponDetailBean.getRules());
            mFirst_Adapter.notifyDataSetChanged();
            mSecond_Adapter.setNewData(mechantCouponDetailBean.getDetail());
            mSecond_Adapter.notifyDataSetChanged();
            // The third section gets at most two entries: the expiry date if it is set, and the
            // joined notes if the list is non-empty. For example, notes ["a","b"] give
            // "使用规则：a\nb".
            List<String> list=new ArrayList<>();
            list.clear();
            if(mechantCouponDetailBean.getExpiryDate()!=null){
                list.add("有效期："+mechantCouponDetailBean.getExpiryDate());
            }
            if(mechantCouponDetailBean.getNote()!=null&&mechantCouponDetailBean.getNote().size()!=0){
                list.add("使用规则："+join(mechantCouponDetailBean.getNote()));
            }

            mThird_Adapter.setNewData(list);
            mThird_Adapter.notifyDataSetChanged();

            // Without media, the fourth list keeps whatever it showed before. With media, each
            // call builds a new adapter; the spacing decoration is added only once.
            if(mechantCouponDetailBean.getMedia()!=null){
                AuthenticationPicAdapter authenticationAdapter=new AuthenticationPicAdapter();
                // The adapter is bound to the list before the layout manager and adapter are set
                // on it.
                authenticationAdapter.bindToRecyclerView(cardFourthRecycleview);
                cardFourthRecycleview.setLayoutManager(new LinearLayoutManager(this));
                cardFourthRecycleview.setAdapter(authenticationAdapter);
                if(cardFourthRecycleview.getItemDecorationCount()==0){
                    cardFourthRecycleview.addItemDecoration(new SpaceItemDecoration(15));
                }
                authenticationAdapter.setNewData(mechantCouponDetailBean.getMedia());
                authenticationAdapter.notifyDataSetChanged();
            }

        }

    }


    /**
     * Shows each rule as plain text in a flow layout.
     */
    class CouponDetail_First_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CouponDetail_First_Adapter() {
            super(R.layout.adapter_first_detail_layout);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.flow_text,item);

        }
    }
    /**
     * Prefixes each detail line with a bullet "• ".
     */
    class CouponDetail_Second_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CouponDetail_Second_Adapter() {
            super(R.layout.adapter_second_detail_layout);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.text,"• "+item);

        }
    }

    /**
     * Uses the same item layout as the second adapter and differs from it only by the "* " prefix.
     */
    class CouponDetail_Third_Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public CouponDetail_Third_Adapter() {
            super(R.layout.adapter_second_detail_layout);
        }
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.text,"* "+item);

        }
    }


    /**
     * The empty-string concatenation turns a null message into the text "null".
     */
    @Override
    public void errorData(String s) {
        mainLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        tisi.setText(""+s);
    }



    /**
     * With more than two items, every item is followed by a newline, including the last:
     * ["a","b","c"] gives "a\nb\nc\n". With two or fewer, items are separated by a newline:
     * ["a","b"] gives "a\nb". An empty list gives "".
     */
    private String join(List<String> stringList){
        StringBuffer stringBuffer=new StringBuffer();
        for (String  item: stringList){
            if(stringList.size()>2){
                stringBuffer.append(item+"\n");
            }else {
                // The separator is added only once the buffer holds text, so a leading empty item
                // adds none: ["","b"] gives "b".
                stringBuffer.append((stringBuffer.length()>0?"\n":"")+item);
            }
        }
        return  stringBuffer.toString();
    }
}
