/*
 * Shows one of two result layouts chosen by type. The success layout lists the amounts, the
 * current time, the buyer's name and the phone. The failure layout shows msg. The data comes from
 * router injection and saved state; onCreate binds the views, restyles the toolbar, and then
 * builds the layout. The button calls Navigation.navigateToMerchantOrder with shopId on success,
 * or Navigation.navigateToScanQr on failure.
 */
package com.zalnovio.cbds.module.me.presentation.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalnovio.cbds.R;
import com.zalnovio.cbds.utils.comm.StatusBarUtil;
import com.zalnovio.cdbs.domain.router.Navigation;
import com.zalnovio.libs.common.activity.CBBaseTitleBackActivity;

import icepick.State;

import java.text.SimpleDateFormat;

@Route(path = "/card/business")
public class BusinessSucceseActivity extends CBBaseTitleBackActivity {
    @BindView(R.id.card_succese_image)
    ImageView cardSucceseImage;

    @BindView(R.id.card_succese_type)
    TextView cardSucceseType;

    @BindView(R.id.card_succese_btn)
    TextView cardSucceseBtn;

    @BindView(R.id.card_succese_tisi)
    TextView cardSucceseTisi;

    //交易金额
    @BindView(R.id.tvTradeAmount)
    TextView tvTradeAmount;
    //交易时间
    @BindView(R.id.tvTime)
    TextView tvTime;
    //实付金额
    @BindView(R.id.tvPayAmount)
    TextView tvPayAmount;
    //买单人名字
    @BindView(R.id.tvName)
    TextView tvName;
    //手机号码
    @BindView(R.id.tvPhone)
    TextView tvPhone;

    /**
     * type picks the layout in initView: 0 for success and 1 for failure. Any other value leaves
     * both panels as the layout file sets them and gives the button no listener.
     */
    @Autowired
    @State
    int type;
    @Autowired
    @State
    long shopId;
    @Autowired
    @State
    String msg;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @Autowired
    @State
    String userName;
    @Autowired
    @State
    String phone;
    @Autowired
    @State
    int couponType;
    @Autowired
    @State
    double tradeAmount;
    @Autowired
    @State
    double payAmount;

    /**
     * initView must run after ButterKnife.bind because it writes to the bound fields. findViews
     * looks its views up directly, so it only needs the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_succese);
        ButterKnife.bind(this);
        findViews();
        inflateBaseView();
        initView();
    }


    /**
     * Restyles the shared toolbar. The status bar and toolbar background get the same color, the
     * back icon is swapped, and the more icon is hidden. These views are found by id, so the
     * layout must contain those toolbar ids.
     */
    private void findViews() {
        StatusBarUtil.setStatusBarMode(this, false, R.color.FA5C55);
        RelativeLayout rlToolbarRoot = findViewById(R.id.rlToolbarRoot);
        ImageView ivInfoMore = findViewById(R.id.ivInfoMore);
        ImageView ivInfoBack = findViewById(R.id.ivInfoBack);
        TextView TvInfoTitle = findViewById(R.id.tvInfoTitle);
        ivInfoBack.setImageResource(R.mipmap.ic_pay_back);
        ivInfoMore.setVisibility(View.GONE);
        rlToolbarRoot.setBackgroundColor(getResources().getColor(R.color.FA5C55));
        TvInfoTitle.setText("核销详情");
        TvInfoTitle.setTextColor(getResources().getColor(R.color.white));
        ivInfoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon acts like the system back button.
                onBackPressed();
            }
        });
    }

    private void initView() {

        switch (type) {
            case 0:
                // The time shown is when this screen is built, as a numeric date and time to the
                // second.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // format takes the boxed long as a Number and uses the device's default time zone.
                String date = simpleDateFormat.format(System.currentTimeMillis());
                llRoot.setVisibility(View.VISIBLE);
                rlRoot.setVisibility(View.GONE);
                setTitleTxt("核销成功");
                cardSucceseImage.setImageResource(R.mipmap.ic_finish_ok);
                // The double is turned into text by concatenation. For example, 12.5 shows as
                // "12.5元", and a whole 12 shows as "12.0元", not "12元".
                tvTradeAmount.setText(tradeAmount + "元");
                tvTime.setText(date);
                tvPayAmount.setText(payAmount + "元");
                // A name or phone missing from the Intent is null, and setText(null) shows an
                // empty field.
                tvName.setText(userName);
                tvPhone.setText(phone);
                cardSucceseType.setText("核销成功");
                cardSucceseBtn.setText("查看订单");
                cardSucceseTisi.setVisibility(View.GONE);
                // The lambda reads shopId when it is clicked, so a value restored later would be
                // the one used.
                cardSucceseBtn.setOnClickListener(v -> Navigation.navigateToMerchantOrder(shopId,1));
                break;
            case 1:
                llRoot.setVisibility(View.GONE);
                rlRoot.setVisibility(View.VISIBLE);
                setTitleTxt("核销失败");
                cardSucceseTisi.setVisibility(View.VISIBLE);
                // msg is only shown in the failure case; in the success case the hint view is
                // hidden.
                cardSucceseTisi.setText(msg);
                cardSucceseImage.setImageResource(R.mipmap.ic_finish_failed);
                cardSucceseType.setText("核销失败");
                cardSucceseBtn.setText("重新扫码");
                cardSucceseBtn.setOnClickListener((View.OnClickListener) v -> Navigation.navigateToScanQr());
                break;
        }

    }
}
